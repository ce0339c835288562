/*
 * Fills one schedule row view: it sets the content text, then colors the line and circle markers
 * by matching colorString exactly against three hex strings. A null or unmatched string, for
 * example lowercase "#f9b93a", keeps the EF558B color and circle drawable.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fentedor.mediclientcbd.R

fun View.drawIssueLine(colorString: String?, content: String?) {
    findViewById<TextView>(R.id.tv_schedule_content).text = content
    // These are the defaults used when colorString is null or matches no case, so the EF558B
    // branch below only repeats them.
    var lineColor = R.color.color_EF558B
    var lineFlag = R.drawable.bg_shape_circle_ef558b
    colorString?.let {
        when (it) {
            "#F9B93A" -> {
                lineColor = R.color.color_F9B93A
                lineFlag = R.drawable.bg_shape_circle_f9b93a
            }
            "#8CC152" -> {
                lineColor = R.color.color_8CC152
                lineFlag = R.drawable.bg_shape_circle_8cc152
            }
            "#EF558B" -> {
                lineColor = R.color.color_EF558B
                lineFlag = R.drawable.bg_shape_circle_ef558b
            }
        }
    }
    findViewById<View>(R.id.v_schedule_line).setBackgroundColor(ContextCompat.getColor(context, lineColor))
    findViewById<View>(R.id.v_schedule_circle).setBackgroundResource(lineFlag)
}
