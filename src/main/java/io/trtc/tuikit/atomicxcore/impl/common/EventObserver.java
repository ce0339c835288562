package io.trtc.tuikit.atomicxcore.impl.common;

/**
 * What MessageEventDispatcher keeps under an event name: an object that takes the named message
 * events (MessageActionAdapter, for a message list store).
 */
public interface EventObserver {
}
