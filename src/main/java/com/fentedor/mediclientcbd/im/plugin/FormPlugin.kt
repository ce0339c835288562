/*
 * Chat input plugin that opens FormListActivity, passing the conversation's chat type and session
 * id in a Bundle, and supplies a form icon and title for the plugin panel.
 */
package com.fentedor.mediclientcbd.im.plugin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.form.FormListActivity
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard

class FormPlugin(
    val mContext: Context,
    val mInputViewCallback: ChatInputKeyBoard.InputViewCallback?
) : IPluginModule {
    /**
     * These start at -1 and empty until setConversationMsg is called; onClick reads them when
     * tapped, so the latest values are sent.
     */
    private var chatType = -1
    private var sessionId = ""

    override fun onClick() {

        ActivityStartUtil.gotoActivity(mContext, FormListActivity::class.java, Bundle().apply {
            putInt("chatType", chatType)
            putString("sessionId", sessionId)
        })

    }

    /**
     * Nothing is handled on return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun obtainIcon(): Int {
        return R.drawable.ic_action_form
    }

    override fun obtainTile(): String {
        return mContext.getString(R.string.form)
    }

    fun setConversationMsg(chatType: Int, sessionId: String) {
        this.chatType = chatType
        this.sessionId = sessionId
    }
}
