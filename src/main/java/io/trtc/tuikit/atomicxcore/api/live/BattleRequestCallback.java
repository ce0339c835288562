/*
 * Delivers battle info and a String-to-error-code map, or a code and message.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.Map;

public interface BattleRequestCallback {

    void onSuccess(BattleInfo battleInfo, Map<String, Integer> requestErrorCodeMap);

    void onError(int code, String message);
}
