/*
 * Row data for one rating criterion: title, nullable star score and description text.
 */
package com.fentedor.mediclientcbd.ui.order

data class RatingBean(
        var title: String,
        var value: Int?,
        var description: String
)
