// Stand-in for the Aztec rich text editor (not served).
package org.wordpress.aztec.toolbar;

public class RippleToggleButton {
}
