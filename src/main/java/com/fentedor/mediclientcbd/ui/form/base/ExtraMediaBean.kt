/*
 * Plain mutable holder for ExtraMediaInterface; every field defaults to null, so readers must
 * null-check each list.
 */
package com.fentedor.mediclientcbd.ui.form.base

data class ExtraMediaBean(
    override var descSoundList: List<String>? = null,
    override var description: String? = null,
    override var imgList: List<String>? = null,
    override var soundList: List<String>? = null,
    override var videoList: List<FormVideo>? = null
): ExtraMediaInterface
