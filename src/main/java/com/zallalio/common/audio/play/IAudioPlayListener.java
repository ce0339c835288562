/*
 * Callbacks that receive the Uri on start, stop and completion events.
 */
package com.zallalio.common.audio.play;

import android.net.Uri;

public interface IAudioPlayListener {

    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);

}
