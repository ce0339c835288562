package com.valbefen.param.device;

import com.valbefen.param.HybridParamCallBack;

/**
 * 类描述: Native向后台请求的地址param
 */

public class HybridParamAppServerHost extends HybridParamCallBack {

}
