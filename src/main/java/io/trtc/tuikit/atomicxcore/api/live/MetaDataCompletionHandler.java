/*
 * Receives either a string-keyed metadata map or an error code and description.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.HashMap;

public interface MetaDataCompletionHandler {
      void onSuccess(HashMap<String, String> metaData);
      void onFailure(int code, String desc);
}
