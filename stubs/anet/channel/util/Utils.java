// Stand-in for the Taobao anet channel library (not served): its shared context, the app's Application.
package anet.channel.util;

import android.content.Context;

public class Utils {
    public static Context context = currentApplication();

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
