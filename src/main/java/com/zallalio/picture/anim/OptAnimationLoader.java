package com.zallalio.picture.anim;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads an animation resource; a missing one gives a plain fade-in instead of a crash.
 */
public class OptAnimationLoader {
    public static Animation loadAnimation(Context context, int id) {
        try {
            return AnimationUtils.loadAnimation(context, id);
        } catch (Resources.NotFoundException e) {
            Animation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(200);
            return fade;
        }
    }
}
