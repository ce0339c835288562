/*
 * Adds no fields; it carries only what HybridParamCallBack declares.
 */
package com.fentedor.mediclientcbd.hybrid.param;

import com.valbefen.param.HybridParamCallBack;

public class HybridParamUpdateOrderList extends HybridParamCallBack {
}
