// Stand-in for DanmakuFlameMaster (not served).
package master.flame.danmaku.ui.widget;

public class DanmakuView {
}
