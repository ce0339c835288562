package com.zallalio.live.ui.audience;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TCFrequeControlTest {

    @Test
    public void letsAtMostCountsThroughPerWindow() {
        TCFrequeControl control = new TCFrequeControl();
        control.init(2, 1);
        assertTrue(control.canTrigger(0));
        assertTrue(control.canTrigger(100));
        assertFalse(control.canTrigger(900));
        // the first trigger leaves the window at 1000 ms
        assertTrue(control.canTrigger(1000));
        assertFalse(control.canTrigger(1050));
    }
}
