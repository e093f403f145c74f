// Stand-in for a bundled JSON helper (com.bumptech.glide.tlvhz_2): reads a stored game package info.
package com.bumptech.glide;

import org.json.JSONException;
import org.json.JSONObject;

import pkginfo.GamePackageInfo;

public final class tlvhz_2 {
    private tlvhz_2() {}

    /** The info in the JSON text, or null for malformed (or empty) text. */
    public static GamePackageInfo zrclp(String json) {
        try {
            JSONObject o = new JSONObject(json);
            GamePackageInfo info = new GamePackageInfo();
            info.gameId = o.optLong("gameId");
            info.dirName = o.optString("dirName", null);
            info.fileName = o.optString("fileName", null);
            return info;
        } catch (JSONException e) {
            return null;
        }
    }
}
