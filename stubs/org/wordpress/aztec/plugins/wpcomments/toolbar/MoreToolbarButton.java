// Stand-in for the Aztec rich text editor (not served): the "read more" marker button of the WordPress comments plugin;
// this stand-in puts no button in the toolbar, so the editor keeps the markers it is given and adds none.
package org.wordpress.aztec.plugins.wpcomments.toolbar;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.plugins.IAztecPlugin;

public class MoreToolbarButton implements IAztecPlugin {
    public MoreToolbarButton(AztecText visualEditor) {
    }
}
