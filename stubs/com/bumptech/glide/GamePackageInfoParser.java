// Stand-in for a bundled JSON helper (com.bumptech.glide): reads a stored game package info.
package com.bumptech.glide;

import org.json.JSONException;
import org.json.JSONObject;

import pkginfo.GamePackageInfo;

public final class GamePackageInfoParser {
    private GamePackageInfoParser() {}

    /** The info in the JSON text, or null for malformed (or empty) text. */
    public static GamePackageInfo parse(String json) {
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
