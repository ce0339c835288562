/*
 * A chat input panel that shows a grid of action entries and turns taps into calls on an
 * onChatActionListener. initView inflates the layout and hooks up the grid's item clicks, and
 * initBottomView must then build the adapter that onItemClick reads. Each entry's type chooses the
 * callback. Call, video and team entries first go through applyPermissions, which asks for
 * microphone and then camera access before the callback runs.
 */
package com.fentedor.mediclientcbd.widget.view;

import android.Manifest;
import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResult;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.ChatGridMenuAdapter;
import com.fentedor.mediclientcbd.bean.chat.ChatAction;

import java.util.ArrayList;
import java.util.List;

public class ChatInputBottomView extends LinearLayout implements AdapterView.OnItemClickListener{

    private CustomGridView mGridView;

    private ChatGridMenuAdapter mAdapter;

    /**
     * May stay null; every case checks it first, and a tap then does nothing.
     */
    private onChatActionListener mActionListener;

    /**
     * Requested first by applyPermissions; CAMERA_PERMISSION is requested only after this one is
     * granted.
     */
    private final String[] mVoicePermission =
            new String[] { Manifest.permission.RECORD_AUDIO };

    private static String[] CAMERA_PERMISSION =
            new String[] { Manifest.permission.CAMERA };

    public ChatInputBottomView(Context context) {
        super(context);
        initView(context);
    }

    public ChatInputBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatInputBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout directly, so the returned view is
        // this panel and the grid is found inside it.
        View view = inflate(context, R.layout.chat_input_bottom_layout, this);
        mGridView = (CustomGridView) view.findViewById(R.id.cg_chat_bottom);
        mGridView.setOnItemClickListener(this);
    }

    /**
     * The adapter is set only here, so the grid shows no entries until this is called; a second
     * call replaces the entries.
     */
    public void initBottomView(Context context, boolean isTeam) {
        mAdapter = new ChatGridMenuAdapter(context, addBottomView(isTeam));
        mGridView.setAdapter(mAdapter);
    }

    public void setActionListener(onChatActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null entry is skipped, so an unknown position does nothing.
        ChatAction chatAction = mAdapter.getItem(position);
        if(chatAction != null) {
            // 1 图片, 2 拍照, 3 通话, 4 视频, 5 业务, 6 团队音视频
            switch (chatAction.type) {
                case 1:
                    if (mActionListener != null) {
                        mActionListener.onImageAction();
                    }
                    break;
                case 2:
                    if (mActionListener != null) {
                        mActionListener.onCameraAction();
                    }
                    break;
                case 3:
                    if (mActionListener != null) {
                        // The listener is checked now, but the callback runs later, after both
                        // permission requests succeed.
                        applyPermissions(new PermissionCallback() {
                            @Override
                            public void onSuccess() {
                                mActionListener.onAudioAction();
                            }
                        });
                    }
                    break;
                case 4:
                    if (mActionListener != null) {
                        applyPermissions(new PermissionCallback() {
                            @Override
                            public void onSuccess() {
                                mActionListener.onVideoAction();
                            }
                        });
                    }
                    break;
                case 5:
                    if (mActionListener != null) {
                        mActionListener.onBusinessAction();
                    }
                    break;
                case 6:
                    if (mActionListener != null) {
                        applyPermissions(new PermissionCallback() {
                            @Override
                            public void onSuccess() {
                                mActionListener.onTeamAudioVideo();
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Builds the entries in display order: picture (type 1), then camera (type 2), each with a
     * label and an icon.
     */
    private List<ChatAction> addBottomView(boolean isTeam) {
        List<ChatAction> data = new ArrayList<>();
        ChatAction chatAction = new ChatAction(1, "图片", R.drawable.ic_action_picture);
        data.add(chatAction);
        chatAction = new ChatAction(2, "拍照", R.drawable.ic_action_camera);
        data.add(chatAction);
        return data;
    }

    /**
     * One callback per entry type; the audio, video and team calls arrive only after
     * applyPermissions succeeds.
     */
    public interface onChatActionListener {
        void onCameraAction();

        void onImageAction();

        void onAudioAction();

        void onVideoAction();

        void onTeamAudioVideo();

        void onBusinessAction();
    }

    /**
     * Chains two requests. When the microphone is granted, the camera request is posted as a
     * Runnable to the executor from OkHttpManager's getDelivery(). callback.onSuccess is called
     * only from that request's onGranted, so it needs both grants.
     */
    private void applyPermissions(final PermissionCallback callback) {
        PermissionsManager.getInstance().applyPermission(getContext(), mVoicePermission, new PermissionsResult() {
            @Override
            public void onGranted() {
                OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        PermissionsManager.getInstance().applyPermission(getContext(), CAMERA_PERMISSION, new PermissionsResult() {
                            @Override
                            public void onGranted() {
                                callback.onSuccess();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Lets each action case pass its own listener call into applyPermissions.
     */
    public interface PermissionCallback {
        void onSuccess();
    }
}
