/*
 * Implemented by the Application to supply the default callback that RouterManager.navigation(url)
 * uses.
 */
package com.fentedor.maxim.router.facade.callback;

public interface RouterApplicationCallback {

  NavigationCallback getApplicationProvider();
}
