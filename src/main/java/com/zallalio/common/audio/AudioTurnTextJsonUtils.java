package com.zallalio.common.audio;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the text out of a speech recogniser result: {"ws":[{"cw":[{"w":"word"},...]},...]} gives
 * the first candidate word of each segment, joined.
 */
class AudioTurnTextJsonUtils {

    static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                if (candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).getString("w"));
                }
            }
        } catch (Exception ignored) {
        }
        return text.toString();
    }
}
