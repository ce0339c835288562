/*
 * Builds the fixed menus of share targets and performs a share through ShareSDK. Each list entry
 * pairs a label loaded through AppHolder's context, a type code and an icon. doShare reads that
 * code to pick a platform: 1 is Wechat friends, 2 Wechat Moments and 3 Weibo. Any other code,
 * including 5 and 6, which ShareDialog sends to its listener, selects no platform and shares
 * nothing. A share's outcome is reported as a short toast.
 */
package com.zallalio.share;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import holder.AppHolder;
import core.ShareItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareHelper {
    /**
     * 分享项目的种类
     */
    public static List<ShareItem> getAllShareItems() {
        List<ShareItem> list = new ArrayList<>();
        // List order is the order the cells appear in ShareDialog's grid; each call returns a new
        // list, so callers may modify it freely.
        list.add(new ShareItem(getString(R.string.relationship), 5, R.drawable.ic_share_relationship));
        list.add(new ShareItem(getString(R.string.broadcast), 6, R.drawable.ic_share_broadcast));
        list.add(new ShareItem(getString(R.string.wx_friends), 1, R.drawable.ic_share_wx_friends));
        list.add(new ShareItem(getString(R.string.wx_circle), 2, R.drawable.ic_share_wx_circle));
        return list;
    }

    public static List<ShareItem> getRelationshipShareItems() {
        List<ShareItem> list = new ArrayList<>();
        list.add(new ShareItem(getString(R.string.relationship), 5, R.drawable.ic_share_relationship));
        list.add(new ShareItem(getString(R.string.wx_friends), 1, R.drawable.ic_share_wx_friends));
        list.add(new ShareItem(getString(R.string.wx_circle), 2, R.drawable.ic_share_wx_circle));
        return list;
    }

    /**
     * 只分享给微信好友
     */
    public static List<ShareItem> getFriendsOnlyItems() {
        List<ShareItem> list = new ArrayList<>();
        list.add(new ShareItem(getString(R.string.wx_friends), 1, R.drawable.ic_share_wx_friends));
        return list;
    }


    /**
     * 微信好友朋友圈
     */
    public static List<ShareItem> getWechatShareItems() {
        List<ShareItem> list = new ArrayList<>();
        list.add(new ShareItem(getString(R.string.wx_friends), 1, R.drawable.ic_share_wx_friends));
        list.add(new ShareItem(getString(R.string.wx_circle), 2, R.drawable.ic_share_wx_circle));
        return list;
    }

    /**
     * Returns the same two Wechat entries as getWechatShareItems.
     */
    public static List<ShareItem> getWechatPlatformItems() {
        List<ShareItem> list = new ArrayList<>();
        list.add(new ShareItem(getString(R.string.wx_friends), 1, R.drawable.ic_share_wx_friends));
        list.add(new ShareItem(getString(R.string.wx_circle), 2, R.drawable.ic_share_wx_circle));
        return list;
    }

    /**
     * 分享
     */
    public static void doShare(ShareItem shareItem, ShareData data){
        Platform.ShareParams sp = new Platform.ShareParams();

        // Share type 2 becomes an image share; anything else becomes a web page with common title
        // and image URL, with URL and text set per platform below.
        if(data.getShareType() == 2){
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            //公用标题
            sp.setTitle(data.getTitle());
            sp.setImageUrl(data.getImageUrl());
        }

        Platform platform = null;
        switch (shareItem.getType()) {
            case 1: {   //分享到微信好友
                if (sp.getShareType() == Platform.SHARE_IMAGE) {  //这里判断是否分享的是图片
                    // In image mode the ShareData URL, not getImagePath, is passed as the image
                    // path, so an image share must carry its path in the url field.
                    sp.setImagePath(data.getUrl());

                } else {
                    //微信分享的url链接
                    sp.setUrl(data.getUrl());
                    //描述
                    sp.setText(data.getText());
                }

                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            }
            case 2: {  //分享到朋友圈
                if (sp.getShareType() == Platform.SHARE_IMAGE) {
                    sp.setImagePath(data.getUrl());
                } else {
                    sp.setUrl(data.getUrl());
                    sp.setText(data.getText());
                }
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            }
            case 3: {  //分享到微博
                if (sp.getShareType() == Platform.SHARE_IMAGE) {
                    sp.setImagePath(data.getUrl());
                } else {
                    // Weibo receives text and URL joined with no separator, e.g. text "Hi" and URL
                    // "u" give "Hiu"; a null text or URL is joined as the word "null".
                    sp.setText(data.getText() + data.getUrl());
                }

                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                break;
            }
            // Unknown codes leave platform null, so the method returns without sharing or showing
            // a toast.
            default:
                break;
        }

        if(platform != null) {
            // Each call installs a new listener on the platform before sharing, replacing any
            // earlier one, and maps completion, error and cancel to their toasts.
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    showToast(R.string.share_complete);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    showToast(R.string.share_error);

                }

                @Override
                public void onCancel(Platform platform, int i) {
                    showToast(R.string.share_cancel);
                }
            });

            platform.share(sp);
        }
    }

    /**
     * Reads strings through the context held by AppHolder, so AppHolder must be initialised before
     * any list builder runs.
     */
    public static String getString(int stringId){
        return AppHolder.getInstance().getContext().getResources().getString(stringId);
    }

    private static void showToast(int resId) {
        Toast.makeText(AppHolder.getInstance().getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
