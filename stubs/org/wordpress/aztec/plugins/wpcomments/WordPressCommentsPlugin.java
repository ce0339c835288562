// Stand-in for the Aztec rich text editor (not served): the plugin for WordPress comment markers (<!--more-->, <!--nextpage-->);
// the markers are kept as HTML comments by the editor's HTML conversion, so the plugin has nothing to add.
package org.wordpress.aztec.plugins.wpcomments;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.plugins.IAztecPlugin;

public class WordPressCommentsPlugin implements IAztecPlugin {
    public WordPressCommentsPlugin(AztecText visualEditor) {
    }
}
