/*
 * Pairs a live type with a drawable resource id and two string resource ids for title and
 * subtitle.
 */
package com.fentedor.mediclientcbd.room.main.live

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class LiveItemData(
        val type: LiveTypeEnum,
        @DrawableRes
        val resId: Int,
        @StringRes
        val title: Int,
        @StringRes
        val subTitle: Int
)
