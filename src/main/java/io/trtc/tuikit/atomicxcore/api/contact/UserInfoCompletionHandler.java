/*
 * Receives a list of ContactInfo on success, or a failure code and a description.
 */
package io.trtc.tuikit.atomicxcore.api.contact;

import java.util.List;

public interface UserInfoCompletionHandler {
    void onSuccess(List<ContactInfo> list);
    void onFailure(int code, String desc);
}
