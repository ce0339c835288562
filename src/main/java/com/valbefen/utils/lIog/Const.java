/*
 * Holds shared constants: integer codes 1 through 8, a JSON indent width of 4, two message strings
 * and the system line separator.
 */
package com.valbefen.utils.lIog;

public interface Const {
    int V = 1;
    int D = 2;
    int I = 3;
    int W = 4;
    int E = 5;
    int A = 6;
    int JSON = 7;
    int XML = 8;

    int JSON_INDENT = 4;

    String DEFAULT_MESSAGE = "execute";
    String NULL_TIPS = "Log with null object";
    String LINE_SEPARATOR = System.getProperty("line.separator");
}
