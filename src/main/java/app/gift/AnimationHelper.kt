/*
 * Builds ObjectAnimators for a horizontal slide and for a vertical slide combined with a fade-out,
 * and chains two of them in an AnimatorSet that starts at once.
 */
package app.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.view.View

object AnimationHelper {

    fun createTranslationAnimator(
        view: View,
        fromX: Float,
        toX: Float,
        duration: Int,
        interpolator: TimeInterpolator
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "translationX", fromX, toX).apply {
            this.interpolator = interpolator
            this.duration = duration.toLong()
        }
    }

    /**
     * Alpha always runs from 1 to 0, whatever the offsets. No interpolator is set here, and
     * duration and delay arrive as Int milliseconds widened to Long.
     */
    fun createFadeSlideAnimator(
        view: View,
        fromY: Float,
        toY: Float,
        duration: Int,
        startDelay: Int
    ): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("translationY", fromY, toY),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        ).apply {
            this.startDelay = startDelay.toLong()
            this.duration = duration.toLong()
        }
    }

    /**
     * The returned set has already been started, so callers keep it only to cancel it or add
     * listeners.
     */
    fun playSequentially(animator1: ObjectAnimator, animator2: ObjectAnimator): AnimatorSet {
        return AnimatorSet().apply {
            play(animator1).before(animator2)
            start()
        }
    }
}
