/*
 * Callback that MyAddressSearchAdapter uses to report a tapped address as a City.
 */
package com.zallalio.common.city.adapter;

import com.zallalio.common.city.model.City;

public interface InnerListener {
    void dismiss(int position, City city);

    void locate();
    void locate(boolean isLoactionBtn);
}
