// Stand-in for the Aztec rich text editor (not served): marks heading text (shown larger).
package org.wordpress.aztec.spans;

import android.text.style.RelativeSizeSpan;

public class AztecHeadingSpan extends RelativeSizeSpan {
    public AztecHeadingSpan() {
        super(1.5f);
    }
}
