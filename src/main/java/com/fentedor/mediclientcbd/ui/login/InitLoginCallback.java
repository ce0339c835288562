/*
 * Callback through which a code request reports its integer result; it may throw JSONException.
 */
package com.fentedor.mediclientcbd.ui.login;

import org.json.JSONException;

public interface InitLoginCallback {
     void onInitLoginComplete(Integer result) throws JSONException;
}
