package holder;

import android.content.Context;

/**
 * Keeps the application context for code that has no other way to reach one; init() runs when
 * the app starts.
 */
public final class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();
    private Context context;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The application context; null until init() ran. */
    public Context getContext() {
        return context;
    }
}
