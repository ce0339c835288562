// Stand-in for the Aztec rich text editor (not served): a text format that a toolbar button applies.
package org.wordpress.aztec;

public interface ITextFormat {
}
