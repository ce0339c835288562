// Stand-in for ActivityRouter (not served).
package com.github.mzule.activityrouter.router;

public class RouterMapping_trtcliveroomdemo {
    public static class ExtraTypes {
    }
}
