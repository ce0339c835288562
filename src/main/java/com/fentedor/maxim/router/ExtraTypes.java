package com.fentedor.maxim.router;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Which query parameters of a route go into the intent as which type (String when not listed),
 * and an optional renaming of parameter names (transfer: url name -> extra name).
 */
public class ExtraTypes {

    public static final int STRING = -1;
    public static final int INT = 1;
    public static final int LONG = 2;
    public static final int BOOL = 3;
    public static final int SHORT = 4;
    public static final int FLOAT = 5;
    public static final int DOUBLE = 6;
    public static final int BYTE = 7;
    public static final int CHAR = 8;

    private String[] intExtra;
    private String[] longExtra;
    private String[] boolExtra;
    private String[] shortExtra;
    private String[] floatExtra;
    private String[] doubleExtra;
    private String[] byteExtra;
    private String[] charExtra;
    private Map<String, String> transfer;

    public void setIntExtra(String[] intExtra) { this.intExtra = intExtra; }
    public void setLongExtra(String[] longExtra) { this.longExtra = longExtra; }
    public void setBoolExtra(String[] boolExtra) { this.boolExtra = boolExtra; }
    public void setShortExtra(String[] shortExtra) { this.shortExtra = shortExtra; }
    public void setFloatExtra(String[] floatExtra) { this.floatExtra = floatExtra; }
    public void setDoubleExtra(String[] doubleExtra) { this.doubleExtra = doubleExtra; }
    public void setByteExtra(String[] byteExtra) { this.byteExtra = byteExtra; }
    public void setCharExtra(String[] charExtra) { this.charExtra = charExtra; }
    public void setTransfer(Map<String, String> transfer) { this.transfer = transfer; }

    public int getType(String name) {
        if (has(intExtra, name)) return INT;
        if (has(longExtra, name)) return LONG;
        if (has(boolExtra, name)) return BOOL;
        if (has(shortExtra, name)) return SHORT;
        if (has(floatExtra, name)) return FLOAT;
        if (has(doubleExtra, name)) return DOUBLE;
        if (has(byteExtra, name)) return BYTE;
        if (has(charExtra, name)) return CHAR;
        return STRING;
    }

    /** The extra name for a url parameter name. */
    public String transfer(String name) {
        if (transfer == null) return name;
        String to = transfer.get(name);
        return to != null ? to : name;
    }

    private static boolean has(String[] names, String name) {
        return names != null && Arrays.asList(names).contains(name);
    }

    static Map<String, String> copy(Map<String, String> m) {
        return m == null ? null : new HashMap<>(m);
    }
}
