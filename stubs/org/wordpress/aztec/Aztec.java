// Stand-in for the Aztec rich text editor (not served).
package org.wordpress.aztec;

public class Aztec {
}
