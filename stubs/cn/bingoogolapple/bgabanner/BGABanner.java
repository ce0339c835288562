// Stand-in for BGABanner (not served).
package cn.bingoogolapple.bgabanner;

public class BGABanner {
    public static class Adapter<T> {
    }
    public static class Delegate {
    }
}
