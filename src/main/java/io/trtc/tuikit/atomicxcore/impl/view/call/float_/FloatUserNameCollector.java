/*
 * Keeps the floating call window's user name label in step with the participant set. Each emitted
 * LinkedHashSet is walked in insertion order, and the name of the participant whose id equals the
 * inviter avatar view's participant id is written to textUserName.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.float_;

import android.widget.TextView;

import kotlin.coroutines.Continuation;

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class FloatUserNameCollector implements FlowCollector {
    public final FloatCallView floatCallView;

    public FloatUserNameCollector(FloatCallView floatCallView) {
        this.floatCallView = floatCallView;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        LinkedHashSet participants = (LinkedHashSet) value;
        FloatCallView floatCallView = this.floatCallView;
        Iterator it = participants.iterator();
        while (it.hasNext()) {
            CallParticipantInfo participant = (CallParticipantInfo) it.next();
            CallParticipantView callParticipantView = floatCallView.inviterAvatarView;
            // The loop does not stop at a match, so if several entries share that id the last
            // one's name is shown; with no match the label keeps its current text.
            if (Intrinsics.areEqual(participant.getId(), callParticipantView != null ? callParticipantView.getParticipantId() : null)) {
                TextView textView = floatCallView.textUserName;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textUserName");
                    textView = null;
                }
                textView.setText(participant.getName());
            }
        }
        return Unit.INSTANCE;
    }
}
