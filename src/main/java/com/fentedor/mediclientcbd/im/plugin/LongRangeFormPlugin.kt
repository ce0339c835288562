/*
 * Chat input plugin that opens LongRangeRecordDoctorActivity with the conversation's chat type and
 * session id, and supplies a referral icon with the long-range title.
 */
package com.fentedor.mediclientcbd.im.plugin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.visitrecord.LongRangeRecordDoctorActivity
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard

class LongRangeFormPlugin(
    val mContext: Context,
    val mInputViewCallback: ChatInputKeyBoard.InputViewCallback?
) : IPluginModule {
    /**
     * These start at -1 and empty; setConversationMsg replaces them, and onClick sends whatever is
     * current at tap time.
     */
    private var chatType = -1
    private var sessionId = ""

    override fun onClick() {

        ActivityStartUtil.gotoActivity(
            mContext,
            LongRangeRecordDoctorActivity::class.java,
            Bundle().apply {
                putInt("chatType", chatType)
                // The session id travels under the key formSessionId, not sessionId as in
                // FormPlugin, so readers of this bundle look it up under that key.
                putString("formSessionId", sessionId)
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun obtainIcon(): Int {
        return R.drawable.ic_action_referral
    }

    override fun obtainTile(): String {
        return mContext.getString(R.string.long_range)
    }

    fun setConversationMsg(chatType: Int, sessionId: String) {
        this.chatType = chatType
        this.sessionId = sessionId
    }
}
