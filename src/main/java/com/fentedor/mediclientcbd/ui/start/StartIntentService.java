package com.fentedor.mediclientcbd.ui.start;

import android.content.Context;

/**
 * Work of the start screen done at each start: fetches the start page's advertising image, which
 * StartModel caches under "start_data" for StartPresenter.checkLocal to show on the next start.
 */
public class StartIntentService {

    public static void start(Context context) {
        new StartModel().getAdvertising();
    }
}
