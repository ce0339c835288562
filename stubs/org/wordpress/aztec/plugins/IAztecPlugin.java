// Stand-in for the Aztec rich text editor (not served): something added to the editor through Aztec.addPlugin().
package org.wordpress.aztec.plugins;

public interface IAztecPlugin {
}
