/*
 * Callback that receives a progress bar's current and maximum values.
 */
package common.numberprogressbar;

public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
