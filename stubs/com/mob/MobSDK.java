// Stand-in for MobSDK (not served).
package com.mob;

public class MobSDK {
    public static java.lang.Object /*FIXME*/ init(android.app.Application application) { return null; }
}
