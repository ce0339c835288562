// Stand-in for ActivityRouter (not served): told when a url matches no route.
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.net.Uri;

public interface RouterCallback {
    void notFound(Context context, Uri uri);
}
