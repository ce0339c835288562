/*
 * Holds one static check that compares a scheme with "hybrid".
 */
package com.valbefen.core;

public class HybridInterceptRequest {

    public static void schemeIsHybrid(String scheme){
        if("hybrid".equals(scheme)){

        }
    }
}
