// Stand-in for the Aztec rich text editor (not served): marks preformatted (code) text.
package org.wordpress.aztec.spans;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public class AztecPreformatSpan extends TypefaceSpan {
    public AztecPreformatSpan() {
        super(Typeface.MONOSPACE);
    }
}
