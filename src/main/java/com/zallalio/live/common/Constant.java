/*
 * Shared string constants: one business identifier, data keys for operation, count, sender id and
 * receiver id, and the ON and OFF values for the operation key.
 */
package com.zallalio.live.common;

public class Constant {
    public static final String MEDICINE_BUSINESS_ID = "medicine_order";
    public static final String MEDICINE_DATA_OPERATION = "operation";
    public static final String MEDICINE_DATA_COUNT = "count";
    public static final String MEDICINE_DATA_SENDER_ID = "senderId";
    public static final String MEDICINE_DATA_RECEIVE_ID = "receiveId";
    public static final String MEDICINE_DATA_OPERATION_ON = "ON";
    public static final String MEDICINE_DATA_OPERATION_OFF = "OFF";

    /**
     * Key for the order type; the five constants that follow are its values.
     */
    public static final String MEDICINE_ORDER_TYPE = "type";
    public static final String MEDICINE_ORDER_TYPE_LIKE = "like";
    public static final String MEDICINE_ORDER_TYPE_MIC = "mic";
    public static final String MEDICINE_ORDER_TYPE_SCREEN = "screen";
    public static final String MEDICINE_ORDER_TYPE_CAMERA = "camera";
    public static final String MEDICINE_ORDER_TYPE_COURSEWARE = "courseware";
}
