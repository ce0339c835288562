package com.fentedor.mediclientcbd.data.event;

/**
 * RxBus event without data: subscribers of its tag close or reload themselves.
 */
public class FinishEvent {
}
