/*
 * Reports message-list loading and sending as info text plus a success flag.
 */
package com.fentedor.mediclientcbd.chat;

public interface ChatSendMsgCallback {

    public void getChatMsgList(String info, boolean sucess);

    public void sendCahtMsgStatus(String info, boolean sucess);
}
