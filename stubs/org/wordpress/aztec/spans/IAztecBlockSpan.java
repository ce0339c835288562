// Stand-in for the Aztec rich text editor (not served): marks a block span (a paragraph, list or quote) that
// keeps its line even when the line is empty.
package org.wordpress.aztec.spans;

public interface IAztecBlockSpan {
}
