// Stand-in for SwipeBackLayout (not served).
package me.imid.swipebacklayout.lib.app;

public class SwipeBackActivity {
}
