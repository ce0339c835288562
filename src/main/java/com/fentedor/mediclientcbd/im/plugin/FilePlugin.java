/*
 * Chat input panel entry that opens a file list and sends the chosen file. onClick starts
 * FileListActivity with FILE_CODE (2005). onActivityResult reacts only to an OK result carrying
 * that code with a non-null intent and a callback. It forwards the parcelable "data" extra as a
 * file message.
 */
package com.fentedor.mediclientcbd.im.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatFileMessageData;
import com.fentedor.mediclientcbd.ui.chat.FileListActivity;
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard;

public class FilePlugin implements IPluginModule {

    /**
     * Public, unlike the other plugins' codes, and must differ from them so that each plugin can
     * tell its own result apart.
     */
    public static final int FILE_CODE = 2005;
    private Context mContext;
    private ChatInputKeyBoard.InputViewCallback mInputViewCallback;

    public FilePlugin(Context context, ChatInputKeyBoard.InputViewCallback inputViewCallback) {
        this.mContext = context;
        this.mInputViewCallback = inputViewCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == FILE_CODE && data != null && mInputViewCallback != null) {
            // The extra is handed to onSendFileMessage as read, without a null check of its own.
            ChatFileMessageData chatFileMessageData = data.getParcelableExtra("data");
            mInputViewCallback.onSendFileMessage(chatFileMessageData);
        }
    }

    @Override
    public int obtainIcon() {
        return R.drawable.ic_action_file;
    }

    @Override
    public String obtainTile() {
        return "文件";
    }

    @Override
    public void onClick() {
        ActivityStartUtil.gotoActivityReSult(mContext, FileListActivity.class, null, FILE_CODE);
    }
}
