/*
 * Process-wide holder for an isAVChattting flag and a helper that opens IMChatActivity. The single
 * instance is created lazily through a nested holder class. launchActivity does not start the
 * screen directly: it posts the launch to the IMChatSDKManager handler and uses that manager's
 * context.
 */
package com.fentedor.chat.avchat;

import com.fentedor.chat.avchat.activity.IMChatActivity;
import com.fentedor.chat.common.IMChatSDKManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

public class AVChatProfile {
    /**
     * Changed and read only through the two accessors below; nothing else in this class touches
     * it.
     */
    private boolean isAVChattting = false;
    
    private AVChatProfile() {
    }

    /**
     * Holder-class idiom: InstanceHolder is initialized by class loading on the first getInstance
     * call, so the instance is built once and on demand without explicit locking.
     */
    private static class InstanceHolder {
        public final static AVChatProfile instance = new AVChatProfile();
    }

    public static AVChatProfile getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isAVChattting() { return isAVChattting; }

    public void setAVChattting(boolean isAVChattting) { this.isAVChattting = isAVChattting; }

    public void launchActivity(final AVChatData data, final int source, final String sessionId) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                IMChatActivity.launch(IMChatSDKManager.getInstance().getContext(), data, source, sessionId);
            }
        };
        // Runs 200 milliseconds later; data, source and sessionId are captured by the runnable and
        // passed to IMChatActivity.launch unchanged.
        IMChatSDKManager.getInstance().getHandler().postDelayed(runnable, 200);
    }
}
