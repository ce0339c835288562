package com.valbefen.param.ui;

import com.valbefen.param.HybridParamCallBack;

/**
 * 类描述：HybridParamBack
 *
 */

public class HybridParamBack extends HybridParamCallBack{
}
