// Stand-in for the game SDK's package info (package pkginfo): a game's package, stored as JSON.
package pkginfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class GamePackageInfo {
    public long gameId;
    public String dirName;
    public String fileName;

    public String toJson() {
        try {
            return new JSONObject().put("gameId", gameId).put("dirName", dirName).put("fileName", fileName).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
