/*
 * Binds one participant tile in the team call grid. inflate sets each tile's height to a third of
 * the device width and caches its child views. refresh shows a default avatar, loads the real one
 * asynchronously, chooses between the video surface and the avatar from the item's state, and
 * wires the click through to the item's listener. updateVolume shows or hides the speaking
 * indicator, and getSurfaceView hands the surface container to callers.
 */
package com.fentedor.chat.team.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentedor.chat.R;
import com.fentedor.chat.common.IMChatSDKManager;
import com.fentedor.chat.helper.user.NimUIKitImpl;
import com.fentedor.chat.sdk.SimpleCallback;
import com.fentedor.chat.team.data.TeamAVChatItem;
import com.fentedor.chat.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.fentedor.chat.widget.recyclerview.holder.BaseViewHolder;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class TeamAVChatItemViewHolder extends TeamAVChatItemViewHolderBase {

    private ImageView avatarImage;
    private ImageView ivAudio;
    private ViewGroup surfaceView;

    private View mView;

    /**
     * Holds the item most recently bound. The avatar callback compares against it, so a late
     * result for an item this recycled holder no longer shows is dropped instead of overwriting
     * the current avatar.
     */
    private TeamAVChatItem boundData;

    public ViewGroup getSurfaceView() {
        return surfaceView;
    }

    public TeamAVChatItemViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflate(BaseViewHolder holder) {
        // For example, a device 1080 px wide gives tiles 360 px tall.
        holder.getConvertView().getLayoutParams().height =  AppUtil.getDeviceWidth(IMChatSDKManager.getInstance().getContext()) / 3;
        mView = holder.getConvertView();
        avatarImage = holder.getView(R.id.avatar_image);
        ivAudio = holder.getView(R.id.ivAudio);
        surfaceView = holder.getView(R.id.surface);
    }

    @Override
    protected void refresh( final TeamAVChatItem data, final int position) {
        // avatar
        boundData = data;
        // The default image is set first so a recycled tile never keeps the previous participant's
        // avatar while the lookup runs.
        avatarImage.setImageResource(R.drawable.ic_default_doctor);
        NimUIKitImpl.getUserInfoProvider().getUserInfoAsync(data.account, new SimpleCallback<UserInfo>() {
            @Override
            public void onResult(boolean success, UserInfo result) {
                if (success && boundData == data) {
                    ImageLoaderHelper.displayImage(result.getAvatar(), avatarImage, R.drawable.ic_default_doctor);
                }
            }
        });
        // States 0, 2 and 3 show the avatar; state 1 shows the surface only when video is live.
        // Any other state value leaves whatever visibility the previous binding set.
        if (data.state == 0) { // 等候连接
            surfaceView.setVisibility(View.INVISIBLE);
            avatarImage.setVisibility(View.VISIBLE);
        } else if (data.state == 1) { // 通话中
            if (data.videoLive) { // 视频状态
                surfaceView.setVisibility(View.VISIBLE);
                avatarImage.setVisibility(View.GONE);
            } else { // 音频状态
                avatarImage.setVisibility(View.VISIBLE);
                surfaceView.setVisibility(View.GONE);
            }
        } else if (data.state == 2 || data.state == 3) {
            surfaceView.setVisibility(View.GONE);
            avatarImage.setVisibility(View.VISIBLE);
        }
        // A new listener is made on every bind and captures the position at bind time. When the
        // item has no listener, the click is ignored.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data.getOnItemCllickListener()!=null){
                    data.getOnItemCllickListener().onItemClick(position);
                }
            }
        });
    }

    public void updateVolume(int volume) {
        MaxLog.d("TAG","volume:"+volume);
        // The indicator appears only above 5, so a volume of 5 hides it and 6 shows it.
        if(volume>5){
            ivAudio.setVisibility(View.VISIBLE);
        }else {
            ivAudio.setVisibility(View.GONE);
        }
    }

    public interface onItemCllickListener{
        void onItemClick(int position);
    }
}
