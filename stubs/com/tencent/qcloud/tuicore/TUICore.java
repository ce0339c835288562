// Stand-in for Tencent TUICore (not served): the registry of components and object factories; no component registers a
// factory here, so no object can be created.
package com.tencent.qcloud.tuicore;

import java.util.Map;

public class TUICore {
    /** The object that the named factory makes, or null when no such factory is registered. */
    public static Object createObject(String factoryName, String objectName, Map<String, Object> param) {
        return null;
    }
}
