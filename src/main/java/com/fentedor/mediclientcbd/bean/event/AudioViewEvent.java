/*
 * Carries a reference to one VoicePlayButton view in a public field.
 */
package com.fentedor.mediclientcbd.bean.event;

import com.fentedor.mediclientcbd.widget.view.VoicePlayButton;

/**
 *语音状态
 */

public class AudioViewEvent {

    public VoicePlayButton audionView;
}
