// Stand-in for the Aztec rich text editor (not served): joins an editor and its toolbar and hands the listeners and
// plugins to them.
package org.wordpress.aztec;

import org.wordpress.aztec.history.IHistoryListener;
import org.wordpress.aztec.plugins.IAztecPlugin;
import org.wordpress.aztec.plugins.IToolbarButton;
import org.wordpress.aztec.toolbar.AztecToolbar;
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener;

public class Aztec {
    private final AztecText visualEditor;
    private final AztecToolbar toolbar;

    private Aztec(AztecText visualEditor, AztecToolbar toolbar, IAztecToolbarClickListener toolbarClickListener) {
        this.visualEditor = visualEditor;
        this.toolbar = toolbar;
        toolbar.setEditor(visualEditor);
        toolbar.setToolbarListener(toolbarClickListener);
    }

    public static Aztec with(AztecText visualEditor, AztecToolbar toolbar, IAztecToolbarClickListener toolbarClickListener) {
        return new Aztec(visualEditor, toolbar, toolbarClickListener);
    }

    public AztecText getVisualEditor() {
        return visualEditor;
    }

    public AztecToolbar getToolbar() {
        return toolbar;
    }

    public Aztec setOnImeBackListener(AztecText.OnImeBackListener listener) {
        visualEditor.setOnImeBackListener(listener);
        return this;
    }

    public Aztec setOnImageTappedListener(AztecText.OnImageTappedListener listener) {
        visualEditor.setOnImageTappedListener(listener);
        return this;
    }

    public Aztec setOnMediaDeletedListener(AztecText.OnMediaDeletedListener listener) {
        visualEditor.setOnMediaDeletedListener(listener);
        return this;
    }

    public Aztec setHistoryListener(IHistoryListener listener) {
        visualEditor.setHistoryListener(listener);
        return this;
    }

    /** Adds the plugin; a toolbar button plugin also gets its button in the toolbar. */
    public Aztec addPlugin(IAztecPlugin plugin) {
        if (plugin instanceof IToolbarButton) {
            toolbar.addButton((IToolbarButton) plugin);
        }
        return this;
    }
}
