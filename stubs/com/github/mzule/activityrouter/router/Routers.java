// Stand-in for ActivityRouter (not served).
package com.github.mzule.activityrouter.router;

public class Routers {
}
