/*
 * Chat input plugin that hands the health-archive action to ForwardManager with the conversation's
 * session id and the code "15", and supplies its icon and title.
 */
package com.fentedor.mediclientcbd.im.plugin

import android.content.Context
import android.content.Intent
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.share.ForwardManager
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard

class HealthArchivePlugin(val mContext: Context,
                          val mInputViewCallback: ChatInputKeyBoard.InputViewCallback?) : IPluginModule {

    private var chatType: Int = -1 //聊天类型
    /**
     * Empty until setConversationMsg is called, and read each time onClick runs.
     */
    private var sessionId: String = ""

    override fun onClick() {
        ForwardManager.getInstance().transfer(mContext, sessionId, "15")
    }

    /**
     * Nothing is handled on return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun obtainIcon(): Int {
        return R.drawable.ic_action_health_archives
    }

    override fun obtainTile(): String {
        return mContext.getString(R.string.health_archives)
    }

    fun setConversationMsg(chatType: Int, sessionId: String) {
        this.chatType = chatType
        this.sessionId = sessionId
    }
}
