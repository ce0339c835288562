package com.valbefen.param.device;

import com.valbefen.param.HybridParamCallBack;

/**
 * 类描述：HybridParamSystemInfo
 *
 */

public class HybridParamSystemInfo extends HybridParamCallBack{

}
