/*
 * Displays a file message with its name, formatted size, type icon and a ring progress bar, and
 * opens the file in an in-app viewer on tap. bindData reads the file details from the message's
 * extend JSON. For messages with status 1 it registers a progress callback that drives the ring. A
 * tap requests storage permissions, then opens the local copy if there is one, else the remote
 * URL. A long press shows an options dialog whose selection forwards the message.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.common.file.FileTypeUtil;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.widget.progressbar.RingProgressBar;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatFileMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatFileProgressCallback;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;
import com.fentedor.mediclientcbd.ui.hybridweb.MultiFormatFileViewerActivity;
import com.fentedor.mediclientcbd.ui.share.ForwardManager;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class ChatViewHolderFile extends ChatBaseItemHolder {
    private ImageView ivFileIcon;
    private RingProgressBar mProgressBar;
    private TextView tvFileName, tvFileDetails;
    /**
     * Parsed file details of the current item, kept for the click handler; null when the extend
     * JSON yields nothing.
     */
    private ChatFileMessageData mFileMessageData;

    public ChatViewHolderFile(Context context, ViewGroup parent, ChatMessageAdapter adapter) {
        super(context, parent, adapter);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_bg_left_white;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_bg_right_white;
    }

    @Override
    public void bindData(ChatMessageData itemData, int position) {
        super.bindData(itemData, position);
        ChatFileMessageData messageData = JsonUtil.getObject(itemData.getExtend(), ChatFileMessageData.class);
        mFileMessageData = messageData;
        // When parsing yields null, the name, size and icon views are not reset, so they keep what
        // a previous binding set.
        if (messageData != null) {
            tvFileName.setText(messageData.getFileName());
            tvFileDetails.setText(FileUtil.FormetFileSize(mFileMessageData.getLength()));
            ivFileIcon.setImageResource(FileTypeUtil.getFileTypeImageId(getContext(), mFileMessageData.getFileName()));
        }
        //文件消息
        if (itemData.getStatus() == 1) {
            mProgressBar.setProgress(0);
            itemData.setProgressCallback(new ChatFileProgressCallback() {
                @Override
                public void onProgress(int progress) {
                    // The holder may be rebound to another message while the transfer runs. This
                    // reference check drops updates that belong to the old message.
                    if (mMessageData != itemData) {
                        return;
                    }
                    // Below 100 the ring is shown with that value, and 100 or more hides it. For
                    // example, 40 shows a ring at 40, and 100 removes it.
                    if (progress < 100) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(progress);
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isShowSendingStatus() {
        return false;
    }

    @Override
    protected void inflateContentView() {
        ivFileIcon = findViewById(R.id.iv_image);
        mProgressBar = findViewById(R.id.mProgress);
        tvFileName = findViewById(R.id.tv_title);
        tvFileDetails = findViewById(R.id.tv_message_body);
        // The long-press dialog is built once per holder from the im_function_file array, and
        // showOptionDialog reuses it.
        createLongOptionDialog(CommonUtil.getArray(getContext(), R.array.im_function_file));
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // The local copy is preferred over the remote attach when both exist.
        String url = !TextUtils.isEmpty(mMessageData.getLocalAttach())
                ? mMessageData.getLocalAttach()
                : mMessageData.getAttach();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        if (mFileMessageData != null) {
            bundle.putString("name", mFileMessageData.getFileName());
            bundle.putLong("length", mFileMessageData.getLength());
        }
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // The viewer opens only after both storage permissions are granted; denial does nothing.
        PermissionUtil.applyPermissiomNew(getContext(), permissions, getContext().getResources().getString(R.string.permission_message), new PermissionUtil.OnPermissionCallback() {
            @Override
            public void onDenied(boolean isAlwaysDenied, String[] deniedPermissions) {
            }

            @Override
            public void onGranted(String[] grantedPermissions) {
                MultiFormatFileViewerActivity.openFile(getContext(), url, mFileMessageData != null ? mFileMessageData.getFileName() : null);
            }
        });
    }

    @Override
    public void onOptionsClick(int position, Object option) {
        // Any option forwards the current message; position and option are not checked.
        ForwardManager.getInstance().forwardMessage(getContext(), mMessageData);
    }

    @Override
    protected void onItemLongClick(View v) {
        super.onItemLongClick(v);
        showOptionDialog();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_file;
    }
}
