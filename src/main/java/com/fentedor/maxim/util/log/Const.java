/*
 * Constants for the logging helpers: JSON indent width, the platform line separator, two
 * placeholder messages, and int codes 1 to 6 under single-letter names, then 7 for JSON and 8 for
 * XML.
 */
package com.fentedor.maxim.util.log;

public interface Const {
    int JSON_INDENT = 4;

    String LINE_SEPARATOR = System.getProperty("line.separator");

    String NULL_TIPS = "Log with null object";

    String DEFAULT_MESSAGE = "execute";

    int V = 1;

    int D = 2;

    int I = 3;

    int W = 4;

    int E = 5;

    int A = 6;

    int JSON = 0x7;

    int XML = 0x8;
}
