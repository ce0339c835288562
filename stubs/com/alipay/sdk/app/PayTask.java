// Stand-in for the Alipay SDK (not served): there is no Alipay to pay with, so every payment answers unpaid
// (resultStatus 6001, cancelled) and no Alipay account exists. Only a test's own call to answerForTest() changes
// the answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** resultStatus of a payment that did not happen. */
    public static final String UNPAID = "6001";

    private static volatile String sAnswer = UNPAID;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that the next payments answer with (null: unpaid again). */
    public static void answerForTest(String resultStatus) {
        sAnswer = resultStatus != null ? resultStatus : UNPAID;
    }

    /** Pays the order; answers "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo) {
        return pay(orderInfo, true);
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = sAnswer;
        String memo = UNPAID.equals(status) ? "Alipay is not available" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }

    public boolean checkAccountIfExist() {
        return false;
    }
}
