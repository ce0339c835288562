/*
 * Callbacks reporting text inserted at or deleted from a position.
 */
package com.fentedor.mediclientcbd.im.ait;

public interface AitTextChangeListener {
    void onTextAdd(String content, int start, int lengthAfter);
    void onTextDelete(int start, int lengthBefore);
}
