/*
 * Declares one parameterless getLocation call that returns nothing.
 */
package com.fentedor.mediclientcbd.mvp.presenter;

public interface LocationPresent {
    void getLocation();
}
