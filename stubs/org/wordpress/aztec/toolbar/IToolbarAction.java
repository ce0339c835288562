// Stand-in for the Aztec rich text editor (not served): what a toolbar button does; its button id names the button's view.
package org.wordpress.aztec.toolbar;

import androidx.annotation.IdRes;

public interface IToolbarAction {
    @IdRes
    int getButtonId();
}
