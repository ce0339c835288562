package com.fentedor.mediclientcbd.hybrid.param;

import com.valbefen.param.HybridParamCallBack;

/**
 * 调用二维码扫描参数
 */

public class HybridParamQrcode extends HybridParamCallBack {


}
