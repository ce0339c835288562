package com.fentedor.mediclientcbd.bean.chat;

/**
 * An action of the chat input panel (picture, camera, ...): its type, name and icon.
 */
public class ChatAction {

    public int type;
    public String name;
    public int icon;

    public ChatAction(int type, String name, int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }
}
