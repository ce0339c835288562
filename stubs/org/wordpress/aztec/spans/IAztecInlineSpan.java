// Stand-in for the Aztec rich text editor (not served): marks an inline span that is written to HTML as an
// open and a close tag.
package org.wordpress.aztec.spans;

public interface IAztecInlineSpan {
}
