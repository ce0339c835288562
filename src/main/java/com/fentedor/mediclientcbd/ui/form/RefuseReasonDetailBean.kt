/*
 * Holds one refusal-reason record with nullable text fields and an update timestamp. It implements
 * ExtraMediaInterface through its mutable description, image, sound, description-sound and video
 * lists, so shared media code can read and replace them.
 */
package com.fentedor.mediclientcbd.ui.form

import com.fentedor.mediclientcbd.ui.form.base.ExtraMediaInterface
import com.fentedor.mediclientcbd.ui.form.base.FormVideo

data class RefuseReasonDetailBean(
    val content: String?,
    val displayType: String?,
    val id: String?,
    val refuseReason: String?,
    val transferDisplayColor: String?,
    val transferDisplayType: String?,
    val transferTime: String?,
    val transferUserName: String?,
    val transferUserPortrait: String?,
    val transferUserTitle: String?,
    val updated: Long?,
    override var descSoundList: List<String>?,
    override var description: String?,
    override var imgList: List<String>?,
    override var soundList: List<String>?,
    override var videoList: List<FormVideo>?
) : ExtraMediaInterface
