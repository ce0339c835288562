package common.bean;

/**
 * The "pager" part of a list response: whether more pages follow, and the total count.
 */
public class PagerBean {

    private boolean hasNext;
    private int count;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
