// Stand-in for ActivityRouter (not served).
package com.github.mzule.activityrouter.annotation;

public class Router {
}
