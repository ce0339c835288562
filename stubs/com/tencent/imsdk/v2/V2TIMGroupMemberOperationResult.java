// Stand-in for the Tencent IM SDK (not served): the result for one member of a group operation.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberOperationResult {
    String memberID;
    int result;

    public static final int OPERATION_RESULT_FAIL = 0;
    public static final int OPERATION_RESULT_SUCC = 1;
    public static final int OPERATION_RESULT_INVALID = 2;

    public String getMemberID() {
        return memberID;
    }

    public int getResult() {
        return result;
    }
}
