// Stand-in for the iFlytek MSC speech SDK (not served): one piece of recognised text, as the engine's JSON.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
