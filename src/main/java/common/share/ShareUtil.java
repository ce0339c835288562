/*
 * Shares a ShareBean's title, text, image URL and link to WeChat friends, WeChat Moments, QQ or
 * Sina Weibo through ShareSDK. Each share method first checks that the platform's client is valid;
 * if it is not, the method toasts and calls onNotInstalled. Otherwise it builds ShareParams for
 * that platform and registers platformActionListener. That listener wraps each outcome in a
 * Message whose arg1 is SHARE_SUCCESS, SHARE_ERROR or SHARE_CANCEL and sends it through UIHandler
 * to callback, which toasts and calls the matching ShareCallback method.
 */
package common.share;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fentedor.maxim.R;
import com.fentedor.maxim.util.StringUtil;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

public class ShareUtil{

    /**
     * Only the application context is kept, so the helper holds no reference to the caller's
     * Activity.
     */
    private Context mContext;
    private ShareBean bean;
    private ShareCallback shareCallback;
    /**
     * Defaults to false, so no toast appears until setShowToast(true) is called.
     */
    private boolean isShowToast;

    /**
     * A null shareBean turns every share method into a no-op.
     */
    public ShareUtil(Context context, ShareBean shareBean) {
        mContext = context.getApplicationContext();
        bean = shareBean;
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    /**
     * These values go in Message.arg1 to tell callback which outcome arrived.
     */
    public static final int SHARE_SUCCESS = 1;
    public static final int SHARE_ERROR = 2;
    public static final int SHARE_CANCEL = 3;

    private PlatformActionListener platformActionListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            // The outcome is sent on as a Message rather than handled here, so the toasts and
            // ShareCallback calls all happen in callback's handleMessage.
            Message msg = new Message();
            msg.arg1 = SHARE_SUCCESS;
            msg.arg2 = android.R.attr.action;
            msg.obj = platform;
            UIHandler.sendMessage(msg, callback);
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            if (throwable != null) {
                throwable.printStackTrace();
            }
            Message msg = new Message();
            msg.arg1 = SHARE_ERROR;
            msg.arg2 = android.R.attr.action;
            // Only the error text travels in obj; a null throwable gives an empty string.
            msg.obj = throwable != null ? throwable.getMessage() : "";
            UIHandler.sendMessage(msg, callback);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Message msg = new Message();
            msg.arg1 = SHARE_CANCEL;
            msg.arg2 = android.R.attr.action;
            msg.obj = platform;
            UIHandler.sendMessage(msg, callback);
        }
    };

    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Dispatches on arg1; any other value does nothing.
            switch (msg.arg1) {
                case SHARE_SUCCESS: {
                    // 成功
                    showToast(ShareUtil.this.mContext.getString(R.string.share_success));
                    if (shareCallback != null) {
                        shareCallback.onSuccess();
                    }
                    break;
                }
                case SHARE_ERROR: {
                    // The error toast appends the message in brackets, so obj "timeout" yields the
                    // share_error text followed by "[timeout]". A null or empty obj adds nothing.
                    showToast(ShareUtil.this.mContext.getString(R.string.share_error) +
                            (msg.obj == null || StringUtil.isEmpty(msg.obj.toString()) ? "" : "[" + msg.obj.toString() + "]")
                    );
                    if (shareCallback != null) {
                        shareCallback.onError();
                    }
                    break;
                }
                case SHARE_CANCEL: {
                    showToast(ShareUtil.this.mContext.getString(R.string.share_cancel));
                    if (shareCallback != null) {
                        shareCallback.onCancel();
                    }
                    break;
                }
                default:
                    break;
            }
            // Returning false tells the Handler, per Handler.Callback, that the message was not
            // fully handled here.
            return false;
        }
    };


    /**
     * Sends a webpage card to a WeChat chat: the bean's title, text and image form the card, and
     * its URL is the page link.
     */
    public void shareWxFriends() {
        if (bean != null) {
            // 分享到微信好友
            Platform wxfriends = ShareSDK.getPlatform(Wechat.NAME);
            // 判断是否已经安装微信
            if (!wxfriends.isClientValid()) {
                showToast(ShareUtil.this.mContext.getResources().getString(R.string.Installed_wx));
                if (shareCallback != null) {
                    shareCallback.onNotInstalled();
                }
            } else {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);//网页
                sp.setTitle(bean.getTitle());//组成卡标题
                sp.setText(bean.getText());//组成卡内容
                sp.setImageUrl(bean.getImageUrl());//组成卡在微信那显示图片
                sp.setUrl(bean.getUrl());
                wxfriends.setPlatformActionListener(platformActionListener);
                wxfriends.share(sp);
            }
        }
    }

    /**
     * Same as shareWxFriends but targets WeChat Moments, with the same WeChat not-installed
     * message.
     */
    public void shareWxCircle() {
        if (bean != null) {
            // 分享到微信朋友圈
            Platform wxCircle = ShareSDK.getPlatform(WechatMoments.NAME);
            // 判断是否已经安装微信
            if (!wxCircle.isClientValid()) {
                showToast(ShareUtil.this.mContext.getResources().getString(R.string.Installed_wx));
                if (shareCallback != null) {
                    shareCallback.onNotInstalled();
                }
            } else {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);//网页
                sp.setTitle(bean.getTitle());//组成卡标题
                sp.setText(bean.getText());//组成卡内容
                sp.setImageUrl(bean.getImageUrl());//组成卡在微信那显示图片
                sp.setUrl(bean.getUrl());
                wxCircle.setPlatformActionListener(platformActionListener);
                wxCircle.share(sp);
            }
        }
    }

    /**
     * The QQ share sets no share type and passes the link through setTitleUrl instead of setUrl.
     */
    public void shareQQ() {
        if (bean != null) {
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            if (!qq.isClientValid()) {
                showToast(mContext.getString(R.string.Installed_qq));
                if (shareCallback != null) {
                    shareCallback.onNotInstalled();
                }
            } else {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(bean.getTitle());//组成卡标题
                sp.setText(bean.getText());
                sp.setImageUrl(bean.getImageUrl());
                sp.setTitleUrl(bean.getUrl());
                qq.setPlatformActionListener(platformActionListener);
                qq.share(sp);
            }
        }
    }

    /**
     * The Sina Weibo share sends only the text and image URL, with no title or link, and toasts a
     * progress notice before sharing.
     */
    public void shareSina() {
        if (bean != null) {
            Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
            if (!sina.isClientValid()) {
                showToast(mContext.getString(R.string.Installed_sina));
                if (shareCallback != null) {
                    shareCallback.onNotInstalled();
                }
            } else {
                showToast("正在分享，请稍后");
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText(bean.getText());
                sp.setImageUrl(bean.getImageUrl());
                sina.setPlatformActionListener(platformActionListener);
                sina.share(sp);
            }
        }
    }




    /**
     * 描述 显示toast
     *
     * @param toastMsg 需要提示的文本信息
     */
    private void showToast(final String toastMsg) {
        // Every toast in this class passes through here, so isShowToast gates all of them.
        if (isShowToast) {
            Toast.makeText(mContext, toastMsg, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * onNotInstalled is called directly from a share method; the other three are called only after
     * the platform reports back through callback.
     */
    public interface ShareCallback{
        void onSuccess();
        void onError();
        void onCancel();
        void onNotInstalled();
    }
}
