/*
 * String codes for message kinds; TXT, IMAGE and VIDEO match the type values "1", "2" and "3" that
 * ChatTask maps to MessageBody.MsgType.
 */
package com.fentedor.mediclientcbd.chat;

public class MsgType {

	public static final String IMAGE = "2";
	public static final String VIDEO = "3";
	public static final String TXT = "1";

	public static final String ACK = "a";
	public static final String PING = "p";
	public static final String PONG = "q";
	public static final String CHAT = "c";
	public static final String SYN = "s";
	public static final String SYN_REPLY = "r";
}
