/*
 * Collects a meeting attendee's name and organization, plus an optional cropped certificate
 * picture, then updates the user info and opens the meeting join screen. onCreate builds the
 * binding and title bar, then initData reads the meeting and room ids from the intent and wires
 * the click handlers. Two text watchers cap field lengths and enable submit only when both fields
 * have text. A picked image is uploaded through RoomManager, and the returned url is kept in
 * picUrl, shown in the preview and sent with the update. When the update reports back, the join
 * screen starts with the same ids and this activity finishes.
 */
package com.fentedor.mediclientcbd.room.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.zallalio.common.widget.CommonTitleBarView
import com.zallalio.live.databinding.ActivityMeetingAttendeeInfoBinding
import com.zallalio.live.ui.bean.UploadImageBean
import com.zallalio.live.ui.common.RoomManager
import com.zallalio.live.ui.meeting.NewMeetingNavigator
import com.zallalio.picture.PictureResultCallBack
import com.zallalio.picture.PictureSelector
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.cache.MemberCacheManager
import com.fentedor.mediclientcbd.util.ToastUtil

class EditMemberInfo : AppCompatActivity() {
    /**
     * Both ids are read from the launching intent in initData; a missing extra becomes an empty
     * string, which makes initData close the screen.
     */
    lateinit var roomId: String
    lateinit var meetingId: String
    /**
     * Url of the uploaded certificate image; it stays null until an upload succeeds and is then
     * passed as-is to the user info update.
     */
    private var picUrl: String? = null
    private lateinit var binding:ActivityMeetingAttendeeInfoBinding
    private fun initData() {
        meetingId = intent.getStringExtra("meetingId") ?: ""
        roomId = intent.getStringExtra("roomId") ?: ""
        // Both ids are needed later to build the join intent, so the screen closes before any
        // click handler is attached.
        if (TextUtils.isEmpty(meetingId) || TextUtils.isEmpty(roomId)) {
            ToastUtil.success("参数错误")
            finish()
            return
        }
        binding.flCertificate.setOnClickListener {
            showPictureSelectDialog()
        }
        binding.tvSubmit.setOnClickListener(View.OnClickListener {
            val name: String = binding.etName.getText().toString()
            val organization: String = binding.etOrganization.getText().toString()
            if (TextUtils.isEmpty(name)) {
                ToastUtil.success("请输入姓名")
                return@OnClickListener
            }
            if (TextUtils.isEmpty(organization)) {
                ToastUtil.success("请输入机构信息")
                return@OnClickListener
            }
            MemberCacheManager.getInstance().saveHasAuthentication(true)
            // The lambda runs when the update reports back; it opens the join screen for the same
            // room and meeting with null for the other four arguments, then finishes so back does
            // not return here.
            UserManager.updateUserInfo(name, organization, picUrl) {
                ToastUtil.success("修改成功")
                startActivity(
                    NewMeetingNavigator.buildJoinIntent(
                        this,
                        roomId,
                        meetingId,
                        null,
                        null,
                        null,
                        null
                    )
                )
                finish()
            }
        })
    }

    private fun showPictureSelectDialog() {
        // Allows a single picture cropped to a 16:9 frame and hands its local path to uploadImage.
        PictureSelector.create(this)
            .isSingleModel(true)
            .enableCrop(true)
            .withAspectRatio(16, 9)
            .forResult(object : PictureResultCallBack {
                override fun onResult(result: MutableList<String>?) {
                    // A cancelled or empty selection leaves picUrl and the preview unchanged.
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    uploadImage(result[0])
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColorForSwipeBack(this, resources.getColor(R.color.color_93234E), 0)
        binding = ActivityMeetingAttendeeInfoBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }

        binding.titleLayout.titleBar.apply {
            setNavTitle("参会人信息")
            setNavBackground(R.color.navToolBar)
            setNavLeft(R.drawable.ic_left)
            setBottomColor(R.color.color_E1E1E1)
            setNavMenuOnClickListener(object : CommonTitleBarView.NavMenuOnClickListener {
                override fun navLeftOnclick(view: View?) {
                    finish()
                }
            })
        }
        // Runs after inflation because it reads views from the binding; if it finishes the
        // activity, the watchers below are still attached.
        initData()
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val length: Int = s.toString().length
                // Caps the name at 10 characters: pasting 12 characters keeps the first 10 and
                // puts the cursor at the end; the setText call fires this watcher again with the
                // shorter text.
                if (length > 10) {
                    binding.etName.setText(s.toString().substring(0, 10))
                    binding.etName.setSelection(10)
                }
                // Each watcher also checks the other field, so submit is enabled only while both
                // hold text.
                binding.tvSubmit.isEnabled = s != null && s.isNotEmpty() && binding.etOrganization.text.isNotEmpty()
            }
        })
        binding.etOrganization.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val length: Int = s.toString().length
                // Same capping as the name field, with a limit of 20 characters.
                if (length > 20) {
                    binding.etOrganization.setText(s.toString().substring(0, 20))
                    binding.etOrganization.setSelection(20)
                }
                binding.tvSubmit.isEnabled = s != null && s.isNotEmpty() && binding.etName.text.isNotEmpty()
            }
        })
    }

    /**
     * 图片上传
     */
    private fun uploadImage(imagePath: String) {
        RoomManager.getInstance().updatePortrait(imagePath, object : RoomManager.ActionCallback {
            override fun onSuccess(data: Any?) {
                // A null payload keeps the previous picUrl; otherwise the payload is cast to
                // UploadImageBean and its url replaces the earlier one.
                if (data == null) return
                val imageData = (data as UploadImageBean)
                picUrl = imageData.url
                // Shows the newly uploaded image in the certificate view so the user sees what
                // will be submitted.
                if (picUrl != null) {
                    ImageLoader.getInstance().loadImage(
                        this@EditMemberInfo, picUrl, binding.ivCertificate,
                        R.drawable.gift_default_avatar
                    )
                }
            }

            override fun onFailed(code: Int, msg: String?) {
            }
        })
    }
}
