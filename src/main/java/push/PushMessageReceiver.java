package push;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.fentedor.mediclientcbd.utils.JpushJumpUtils;

/**
 * Told by JPush of a tapped notification: opens what the push names (its route, else the main or
 * the start screen).
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        JpushJumpUtils.jump(context, message.notificationExtras);
    }
}
