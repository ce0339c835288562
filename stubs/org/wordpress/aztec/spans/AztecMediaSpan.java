// Stand-in for the Aztec rich text editor (not served): an inserted media item (shown as an image), with the
// attributes it was inserted with; onMediaDeleted() tells the editor's media-deleted listener.
package org.wordpress.aztec.spans;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import org.wordpress.aztec.AztecAttributes;

public class AztecMediaSpan extends ImageSpan {
    private final AztecAttributes attributes;
    private final Runnable onDeleted;

    public AztecMediaSpan(Drawable drawable, AztecAttributes attributes, Runnable onDeleted) {
        super(drawable, attributes.getValue("src") != null ? attributes.getValue("src") : "");
        this.attributes = attributes;
        this.onDeleted = onDeleted;
    }

    public AztecAttributes getAttributes() {
        return attributes;
    }

    public void onMediaDeleted() {
        if (onDeleted != null) {
            onDeleted.run();
        }
    }
}
