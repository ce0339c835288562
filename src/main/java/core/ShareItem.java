package core;

/**
 * One share target: its label, its type (1 WeChat friends, 2 WeChat moments, 3 Weibo,
 * 5 relationship, 6 broadcast) and its icon.
 */
public class ShareItem {

    private String name;
    private int type;
    private int icon;

    public ShareItem() {
    }

    public ShareItem(String name, int type, int icon) {
        this.name = name;
        this.type = type;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }
}
