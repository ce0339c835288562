// Stand-in for the Aztec rich text editor (not served): the inline formats of this editor.
package org.wordpress.aztec;

public enum AztecTextFormat implements ITextFormat {
    FORMAT_BOLD,
    FORMAT_ITALIC,
    FORMAT_UNDERLINE,
    FORMAT_STRIKETHROUGH
}
