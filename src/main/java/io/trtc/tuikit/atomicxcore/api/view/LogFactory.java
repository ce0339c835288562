/*
 * Supplies the loggers the view classes use; each call returns a new TuikitLogger built from the
 * api and operate arguments only.
 */
package io.trtc.tuikit.atomicxcore.api.view;

import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

public abstract class LogFactory {
    public static TuikitLogger createLogger(String instanceId, String logKey, String api, String operate) {
        return new TuikitLogger(api, operate);
    }
}
