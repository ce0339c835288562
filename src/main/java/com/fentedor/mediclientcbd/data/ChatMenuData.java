/*
 * Describes one chat menu entry: an integer type taken from the TYPE constants, a display name and
 * an int icon value. The constructor sets all of them, and they stay public and mutable.
 */
package com.fentedor.mediclientcbd.data;

public class ChatMenuData {

    /**
     * Nine codes, 1 through 9, each distinct, so a type value maps to exactly one constant.
     */
    public interface TYPE{
        int TYPE_PICTURE = 1;
        int TYPE_CAMERA = 2;
        int TYPE_AUDIO = 3;
        int TYPE_VIDEO = 4;
        int TYPE_REDPACKAGET = 5;
        int TYPE_SHELVES = 6;
        int TYPE_DATABASE = 7;
        int TYPE_REFERRAL = 8;
        int TYPE_FILE = 9;
    }

    public int type;

    public String name;
    public int icon;

    public ChatMenuData(int type, String name, int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }
}
