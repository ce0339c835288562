package com.fentedor.mediclientcbd.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import java.util.List;

/**
 * Prompts of the order, signing and permission flows, built on MaterialDialog. Every button
 * closes its dialog before running the caller's listener.
 */
public class ShowDialog {

    /** Click of a prompt's confirm button. */
    public interface OnClickListener {
        void onClick(View v);
    }

    /**
     * The doctor is already signed: asks whether to change the signing to this doctor.
     */
    public static void showSignedDialog(Context context, String message, final OnClickListener listener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(message);
        dialog.setNegativeButton("不更改", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("更改签约", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        dialog.show();
    }

    /**
     * Lists the items (one per line) with two buttons, e.g. the insurance reminder before ordering.
     */
    public static void showListIconDialog(Context context, List<String> items, String leftText, String rightText,
                                          View.OnClickListener leftListener, View.OnClickListener rightListener) {
        StringBuilder message = new StringBuilder();
        for (String item : items) {
            if (message.length() > 0) {
                message.append('\n');
            }
            message.append("• ").append(item);
        }
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(message);
        dialog.setNegativeButton(leftText, closing(dialog, leftListener));
        dialog.setPositiveButton(rightText, closing(dialog, rightListener));
        dialog.show();
    }

    /**
     * An order was submitted or paid (the message says which): go on (left button) or back to the
     * home page (right button). It can't be cancelled by touching outside.
     */
    public static void showPaySuccess(Context context, View.OnClickListener goOnListener,
                                      View.OnClickListener homeListener, int messageRes) {
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(messageRes);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeButton("继续", closing(dialog, goOnListener));
        dialog.setPositiveButton("返回首页", closing(dialog, homeListener));
        dialog.show();
    }

    /**
     * Asks before cancelling an order; the listener runs on confirm.
     */
    public static void showOrderCancelDialog(Context context, View.OnClickListener confirmListener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage("确定要取消订单吗？");
        dialog.setNegativeButton("再想想", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", closing(dialog, confirmListener));
        dialog.show();
    }

    /**
     * A needed permission was refused: offers the app's settings page.
     */
    public static void showMissingPermissionDialog(final Activity activity) {
        final MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setTitle("提示");
        dialog.setMessage("当前应用缺少必要权限，请点击“设置”-“权限”打开所需权限。");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
            }
        });
        dialog.show();
    }

    private static View.OnClickListener closing(final MaterialDialog dialog, final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
    }
}
