package com.valbefen.param.device;

import com.valbefen.param.HybridParamCallBack;

/**
 * 类描述：Native返回网络状态的param
 *
 */
public class HybridParamNetWorkType extends HybridParamCallBack {

}
