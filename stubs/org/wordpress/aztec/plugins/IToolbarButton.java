// Stand-in for the Aztec rich text editor (not served): a button plugin that puts itself in the toolbar.
package org.wordpress.aztec.plugins;

import android.view.KeyEvent;
import android.view.ViewGroup;

import org.wordpress.aztec.toolbar.AztecToolbar;
import org.wordpress.aztec.toolbar.IToolbarAction;

public interface IToolbarButton extends IAztecPlugin {
    IToolbarAction getAction();

    /** Adds the button's view to the toolbar's button row. */
    void inflateButton(ViewGroup parent);

    /** Runs when the button (the view with the action's button id) is tapped. */
    void toggle();

    boolean matchesKeyShortcut(int keyCode, KeyEvent event);

    void setButtonEnabled(AztecToolbar toolbar, boolean enabled);
}
