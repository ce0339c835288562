/*
 * Adds a referral action to the chat input: clicking it opens InitiateReferralActivityNew for a
 * result under REFERRAL_CODE. When that screen returns RESULT_OK, the "title", "details" and
 * "router" extras from its result are passed to the input callback, which sends them as a referral
 * message.
 */
package com.fentedor.mediclientcbd.im.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.referral.InitiateReferralActivityNew;
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard;

public class ReferralPlugin implements IPluginModule {

    /**
     * The request code onClick starts with and onActivityResult checks for, so results of other
     * requests are ignored.
     */
    public static final int REFERRAL_CODE = 2004;

    private Context mContext;

    private ChatInputKeyBoard.InputViewCallback mInputViewCallback;

    public ReferralPlugin(Context mContext, ChatInputKeyBoard.InputViewCallback mInputViewCallback) {
        this.mContext = mContext;
        this.mInputViewCallback = mInputViewCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is sent when the screen is cancelled, when the request code differs, when there
        // is no result intent, or when no callback was given; a missing extra arrives as null.
        if (resultCode == Activity.RESULT_OK && requestCode == REFERRAL_CODE && data != null && null != mInputViewCallback) {
            String title = data.getStringExtra("title");
            String content = data.getStringExtra("details");
            String router = data.getStringExtra("router");
            mInputViewCallback.onSendReferralMessage(title, content,router);
        }
    }

    @Override
    public int obtainIcon() {
        return R.drawable.ic_action_referral;
    }

    @Override
    public String obtainTile() {
        return "转诊";
    }

    @Override
    public void onClick() {
        // No extras are passed; the REFERRAL_CODE given here is the code onActivityResult later
        // filters on.
        ActivityStartUtil.gotoActivityReSult(mContext, InitiateReferralActivityNew.class, null, REFERRAL_CODE);
    }
}
