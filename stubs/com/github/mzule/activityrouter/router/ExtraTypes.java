// Stand-in for ActivityRouter (not served): which query parameters of a route go into the Intent as int or boolean
// extras (the others go as strings), and which parameter names are renamed on the way (transfer: url name to
// extra name).
package com.github.mzule.activityrouter.router;

import java.util.Arrays;
import java.util.Map;

public class ExtraTypes {
    public static final int STRING = -1;
    public static final int INT = 1;
    public static final int BOOL = 3;

    private String[] intExtra = new String[0];
    private String[] booleanExtra = new String[0];
    private Map<String, String> transfer;

    public void setIntExtra(String[] intExtra) {
        this.intExtra = intExtra;
    }

    public void setBooleanExtra(String[] booleanExtra) {
        this.booleanExtra = booleanExtra;
    }

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    public int getType(String name) {
        if (Arrays.asList(intExtra).contains(name)) {
            return INT;
        }
        if (Arrays.asList(booleanExtra).contains(name)) {
            return BOOL;
        }
        return STRING;
    }

    public String transfer(String name) {
        if (transfer == null) {
            return name;
        }
        String renamed = transfer.get(name);
        return renamed != null ? renamed : name;
    }
}
