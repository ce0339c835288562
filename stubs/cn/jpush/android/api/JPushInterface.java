// Stand-in for JPush (not served): no push service.
package cn.jpush.android.api;

public class JPushInterface {
    public static void init(com.fentedor.mediclientcbd.activity.RegisterActivity registerActivity) {}
    public static void resumePush(com.fentedor.mediclientcbd.activity.RegisterActivity registerActivity) {}
    public static void setDebugMode(boolean b) {}
    public static void setAlias(com.fentedor.mediclientcbd.activity.RegisterActivity registerActivity, java.lang.String s, java.lang.Object /*FIXME*/ o) {}
    public static void init(com.fentedor.mediclientcbd.activity.LoginActivity loginActivity) {}
    public static void resumePush(com.fentedor.mediclientcbd.activity.LoginActivity loginActivity) {}
    public static void setAlias(com.fentedor.mediclientcbd.activity.LoginActivity loginActivity, java.lang.String s, java.lang.Object /*FIXME*/ o) {}
    public static java.lang.Object /*FIXME*/ init(com.fentedor.mediclientcbd.application.MediClientApplication mediClientApplication) { return null; }
    public static void setAlias(com.fentedor.mediclientcbd.application.MediClientApplication mediClientApplication, java.lang.String s, java.lang.Object /*FIXME*/ o) {}
    public static void stopPush(android.app.Activity activity) {}
}
