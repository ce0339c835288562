package com.zallalio.common.widget.passwordview;

import android.content.Context;

public class Util {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
