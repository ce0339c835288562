// Stand-in for the Aztec rich text editor (not served): the [caption] shortcode plugin; the stand-in editor's HTML
// conversion keeps shortcodes as text, so the plugin has nothing to add.
package org.wordpress.aztec.plugins.shortcodes;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.plugins.IAztecPlugin;

public class CaptionShortcodePlugin implements IAztecPlugin {
    public CaptionShortcodePlugin(AztecText visualEditor) {
    }
}
