/*
 * Reacts to each emitted map of network quality keyed by participant id. It shows the icon set for
 * this participant's quality in networkQualityView, or hides the view when no icon path is set.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import android.view.View;

import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Map;

public final class NetworkQualityCollector implements FlowCollector {

    public final CallParticipantView owner;

    public NetworkQualityCollector(CallParticipantView owner) {
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Map networkQualityMap = (Map) value;
        NetworkQuality networkQuality = (NetworkQuality) networkQualityMap.get(this.owner.participantInfo.getId());
        // When the map has no entry for this participant, the view keeps its current icon and
        // visibility.
        if (networkQuality != null) {
            String iconPath = (String) this.owner.networkQualityIcons.get(networkQuality);
            // loadPath needs an absolute path. A null or empty entry in networkQualityIcons hides
            // the view with GONE.
            if (iconPath != null && iconPath.length() != 0) {
                this.owner.imageLoader.loadPath(this.owner.networkQualityView, iconPath);
                this.owner.networkQualityView.setVisibility(View.VISIBLE);
            } else {
                this.owner.networkQualityView.setVisibility(View.GONE);
            }
        }

        return Unit.INSTANCE;
    }
}
