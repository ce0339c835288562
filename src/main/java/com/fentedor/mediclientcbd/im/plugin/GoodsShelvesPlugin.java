/*
 * Chat input panel entry for sending a goods item from a shelf. setConversationMsg stores the
 * session id. onClick passes that id to ChattingSelectShelvesActivity under "sessionId" and
 * launches it with request code 2002. onActivityResult then sends the returned ChatGoodsData
 * through onSendGoods.
 */
package com.fentedor.mediclientcbd.im.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.order.ChatGoodsData;
import com.fentedor.mediclientcbd.ui.chat.ChattingSelectShelvesActivity;
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard;

public class GoodsShelvesPlugin implements IPluginModule {

    private static final int SHELVES_CODE = 2002;
    private Context mContext;
    private ChatInputKeyBoard.InputViewCallback mInputViewCallback;
    /**
     * Stays null until setConversationMsg is called, and a null is then put into the bundle as is.
     * Call setConversationMsg before onClick.
     */
    private String sessionId;

    public GoodsShelvesPlugin(Context context, ChatInputKeyBoard.InputViewCallback inputViewCallback) {
        this.mContext = context;
        this.mInputViewCallback = inputViewCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with code 2002, an intent and a callback is handled. Results meant for
        // other plugins' codes fall through.
        if (resultCode == Activity.RESULT_OK && requestCode == SHELVES_CODE && data != null && mInputViewCallback != null) {
            ChatGoodsData shelvesData = data.getParcelableExtra("data");
            // A result without a parcelable under "data" sends nothing.
            if (shelvesData != null) {
                mInputViewCallback.onSendGoods(shelvesData);
            }
        }
    }

    @Override
    public int obtainIcon() {
        return R.drawable.ic_action_shelves;
    }

    @Override
    public String obtainTile() {
        return "货架";
    }

    @Override
    public void onClick() {
        Bundle mInBundle = new Bundle();
        mInBundle.putString("sessionId", sessionId);
        ActivityStartUtil.gotoActivityReSult(mContext, ChattingSelectShelvesActivity.class, mInBundle, SHELVES_CODE);
    }

    /**
     * Updates the id read by the next onClick. Launches that are already running keep the value
     * they were started with.
     */
    public void setConversationMsg(String sessionId) {
        this.sessionId = sessionId;
    }
}
