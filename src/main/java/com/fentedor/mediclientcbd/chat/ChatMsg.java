/*
 * A chat message that extends MessageBody. Most of its public fields start as empty strings, but
 * created starts null and last at zero, and content is reached only through its accessors.
 */
package com.fentedor.mediclientcbd.chat;

/**
 * 消息对象
 */
public class ChatMsg extends MessageBody {

	public String id = "";
	public String serveId = "";
	public String fromUser = "";
	public String toUser = "";
	public String attach = "";
	public String medialen = "";
	public String type = "";
	public String ext = "";
	public String created;
	public long last;
    private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
