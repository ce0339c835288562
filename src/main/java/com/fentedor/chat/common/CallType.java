/*
 * String constants for team call start and end and single call cancel and end, each equal to its
 * own field name.
 */
package com.fentedor.chat.common;

public class CallType {
    public static final String teamStartCall   = "teamStartCall";
    public static final String teamEndCall     = "teamEndCall";
    public static final String singleCancelCall = "singleCancelCall";
    public static final String singleEndCall   = "singleEndCall";
}
