/*
 * Provides one shared RxBus instance, created lazily on the first getInstance call and re-checked
 * under a class-level lock.
 */
package com.valbefen.core;

import com.fentedor.maxim.rxjava.rxbus.RxBus;

public class BusProvider extends RxBus {

	private static BusProvider bus = null;

	private BusProvider() {
	}

	public static BusProvider getInstance() {
        if (bus == null) {
            synchronized (BusProvider.class) {
                if (bus == null) {
                    bus = new BusProvider();
                }
            }
        }
		return bus;
	}
}
