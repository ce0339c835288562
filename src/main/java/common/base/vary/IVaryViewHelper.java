/*
 * Contract a controller uses to inflate layouts by id, show one, and restore the view.
 */
package common.base.vary;

import android.content.Context;
import android.view.View;

/**
 * 变换不同的View layout
 */

public interface IVaryViewHelper {

    View getView();

    View inflate(int layoutId);

    void showLayout(View view);

    void restoreView();

    View getCurrentLayout();

    Context getContext();
}
