/*
 * Contract for attached media: nullable image, sound and video lists plus text and spoken
 * descriptions.
 */
package com.fentedor.mediclientcbd.ui.form.base

interface ExtraMediaInterface {
    var imgList: List<String>? // 图片列表
    var description: String? // 描述
    var soundList: List<String>? // 语音列表
    var descSoundList: List<String>? // 语音描述
    var videoList: List<FormVideo>? // 视频列表
}
