// Stand-in for the Aztec rich text editor (not served): told when undo and redo become possible and when they happen.
package org.wordpress.aztec.history;

public interface IHistoryListener {
    void onUndoEnabled();

    void onRedoEnabled();

    void onUndo();

    void onRedo();
}
