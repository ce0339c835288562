package com.fentedor.mediclientcbd.data.event;

/**
 * RxBus event without data: the buyer or seller order list reloads.
 */
public class RefreshOrderListEvent {
}
