/*
 * Declares getStarDoc, one paged request taking a state, coordinates, address parts and a flag.
 */
package com.fentedor.mediclientcbd.mvp.presenter;

public interface HomeStarPresent {

    /**
     * 明星点评
     */
    void getStarDoc(int state, String longtitude, String latitude, String city, String district, String street, boolean flag, int page);

}
