// Stand-in for the Aztec rich text editor (not served): the plugin that hides Gutenberg block comments; the stand-in
// editor's HTML conversion keeps HTML comments as they are, so the plugin has nothing to add.
package org.wordpress.aztec.plugins.wpcomments;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.plugins.IAztecPlugin;

public class HiddenGutenbergPlugin implements IAztecPlugin {
    public HiddenGutenbergPlugin(AztecText visualEditor) {
    }
}
