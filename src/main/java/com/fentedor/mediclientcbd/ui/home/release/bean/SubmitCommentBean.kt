/*
 * Bundles a comment's publishId, type and content, each nullable with no default.
 */
package com.fentedor.mediclientcbd.ui.home.release.bean

data class SubmitCommentBean( var publishId:String?,
                               var type:String?,
                               var content:String?)
