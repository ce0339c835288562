/*
 * Builds a vertical stack of three children: the inflated visit-event header, a code-built
 * RecyclerView with dividers, and an inflated sub-content layout. Tapping the header row shows or
 * hides the RecyclerView. The sub-content's inner views are looked up once in initView and exposed
 * as public fields for callers to fill and wire up.
 */
package com.fentedor.mediclientcbd.ui.visitrecord.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.zallalio.common.res.widget.ShapeTextView
import com.fentedor.mediclientcbd.R

class VisitRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    LinearLayout(context,attrs,defStyleAttr),View.OnClickListener {
    /**
     * Tracks whether recyclerView is shown; it starts true to match a new view's VISIBLE state,
     * and onClick flips it on each tap.
     */
    private var isExtendVisitEvent = true

    private val mLlVisitEvent: LinearLayout
    private val mIvArrowUp: ImageView
    val subView : View

    lateinit var recyclerView:RecyclerView
        private set


    private val DURATION_TIME = 250

    /**
     * Children are added in the order header, recyclerView, subView, so the list sits between
     * them. addRecyclerView must run after mLlVisitEvent is found because it attaches the click
     * listener there, and initView must run after subView is inflated.
     */
    init {
        orientation = VERTICAL
        // Inflated with attachToRoot false and added by hand, so this block controls the child
        // order.
        val view = LayoutInflater.from(context).inflate(R.layout.view_visit_event, this, false)
        mLlVisitEvent = view.findViewById(R.id.ll_visit_event)
        mIvArrowUp = view.findViewById(R.id.iv_arrow_up)
        addView(view)
        addRecyclerView()
        subView = LayoutInflater.from(context).inflate(R.layout.view_visit_sub_content, this, false)
        addView(subView)
        initView()
    }

    private fun addRecyclerView(){
        recyclerView = RecyclerView(context)
        // Built in code, so it has no layout id; a generated id keeps it unique.
        recyclerView.id = ViewCompat.generateViewId()
        // Converts 15dp of side padding to pixels; at density 2.0 this gives 30 px on each side.
        recyclerView.setPadding(SizeUtils.dp2px(15f),0,SizeUtils.dp2px(15f),0)
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white))
        //添加默认的分割线：
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        //设置分割线的样式。
        var drawable = ContextCompat.getDrawable(context,R.drawable.divide)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.layoutManager = LinearLayoutManager(context)
        mLlVisitEvent.setOnClickListener(this)
        addView(recyclerView)
    }

    /**
     * 就诊记录中需要用到的布局
     */
    lateinit var ll_visit_time: LinearLayout
    lateinit var tv_visit_time: TextView
    lateinit var ll_visit_mechanism: LinearLayout
    lateinit var et_mechanism: EditText
    lateinit var ll_visit_offices: LinearLayout
    lateinit var et_offices: EditText
    lateinit var ll_visit_doctor: LinearLayout
    lateinit var ll_file_folder: LinearLayout
    lateinit var recycler_form_content: RecyclerView
    lateinit var recycler_image_video_content: RecyclerView
    lateinit var recycler_folder_content: RecyclerView
    lateinit var et_doctor: EditText
    lateinit var include_form_media_add: View
    lateinit var stv_save: ShapeTextView
    lateinit var ll_file_picture_video: LinearLayout

    /**
     * Finds every view inside subView only, so the ids come from view_visit_sub_content. Because
     * init calls this, the lateinit fields are set once construction finishes.
     */
    fun initView(){
        ll_visit_time = subView.findViewById(R.id.ll_visit_time)
        tv_visit_time = subView.findViewById(R.id.tv_visit_time)
        ll_visit_mechanism = subView.findViewById(R.id.ll_visit_mechanism)
        et_mechanism = subView.findViewById(R.id.et_mechanism)
        ll_visit_offices = subView.findViewById(R.id.ll_visit_offices)
        et_offices = subView.findViewById(R.id.et_offices)
        ll_visit_doctor = subView.findViewById(R.id.ll_visit_doctor)
        ll_file_folder = subView.findViewById(R.id.ll_file_folder)
        recycler_form_content = subView.findViewById(R.id.recycler_form_content)
        recycler_image_video_content = subView.findViewById(R.id.recycler_image_video_content)
        recycler_folder_content = subView.findViewById(R.id.recycler_folder_content)
        et_doctor = subView.findViewById(R.id.et_doctor)
        include_form_media_add = subView.findViewById(R.id.include_form_media_add)
        stv_save = subView.findViewById(R.id.stv_save)
        ll_file_picture_video = subView.findViewById(R.id.ll_file_picture_video)
    }

    /**
     * Ignores v; in this class only the header row has this listener. GONE removes the list from
     * layout, so subView moves up under the header until the next tap.
     */
    override fun onClick(v: View) {
        if (isExtendVisitEvent) {
            recyclerView.visibility = GONE
            isExtendVisitEvent = false
        } else {
            recyclerView.visibility = VISIBLE
            isExtendVisitEvent = true
        }
    }


}
