/*
 * Bridge handler whose only effect is an RxBus post; the page's callback is never invoked, so
 * nothing is sent back to the page.
 */
package com.fentedor.mediclientcbd.ui.hybridweb.action;

import com.briladex.hybrid.jsbridge.BridgeHandler;
import com.briladex.hybrid.jsbridge.CallBackFunction;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the medicine id sent by the page as an add-medicine-to-PK event.
 */
public class AddMedicineToPkHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {

        // Null or empty payloads are ignored and malformed JSON is only logged, so in both cases
        // no event is posted.
        if (!StringUtil.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // optString returns an empty string instead of failing when the payload has no id,
                // so subscribers can receive an empty id.
                RxBus.getDefault().post("EVENT_ADD_MEDICINE_TO_PK", jsonObject.optString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
