/*
 * Binds the profile page views of MyHomepageActivity: header, affiliation rows, follow and chat
 * controls, introduction, shelves, family-doctor binding, label, health archives, schedule,
 * addresses and schedule services. The constructor looks each view up by resource id under a root
 * and writes it straight into a field of the activity. For that to work, those fields must be
 * visible within this package. unbind sets every one of those fields back to null and drops the
 * activity reference. The two methods must stay in step: a field added to one list and left out of
 * the other is either never bound or keeps its view after unbind.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class MyHomepageActivity_ViewBinding implements Unbinder {
    private MyHomepageActivity target;

    /**
     * The decor view of the activity's window is used as the root, so this constructor only works
     * once setContentView has run.
     */
    public MyHomepageActivity_ViewBinding(MyHomepageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A separate source view lets the same bindings be resolved under a view other than the
     * window, as long as it contains every id below.
     */
    public MyHomepageActivity_ViewBinding(MyHomepageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception whose message includes the quoted field
        // text when the id is missing under source or the view is not of the given class. Every
        // view below is therefore required in the layout.
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Several fields are typed ShapeTextView rather than TextView. The layout must use that
        // class for these ids, or the lookup fails.
        target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", ShapeTextView.class);
        // The lin rows are bound as LinearLayouts separately from their tv children, so the
        // activity can hide a whole row rather than just its text.
        target.linRoleParent = Utils.findRequiredViewAsType(source, R.id.lin_role_parent, "field 'linRoleParent'", LinearLayout.class);
        target.tvRoleParent = Utils.findRequiredViewAsType(source, R.id.tv_role_parent, "field 'tvRoleParent'", TextView.class);
        target.linCompany = Utils.findRequiredViewAsType(source, R.id.lin_company, "field 'linCompany'", LinearLayout.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.linDepartment = Utils.findRequiredViewAsType(source, R.id.lin_department, "field 'linDepartment'", LinearLayout.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.linHospital = Utils.findRequiredViewAsType(source, R.id.lin_hospital, "field 'linHospital'", LinearLayout.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.tvHospitalLevel = Utils.findRequiredViewAsType(source, R.id.tv_hospital_level, "field 'tvHospitalLevel'", ShapeTextView.class);
        target.linSpecialty = Utils.findRequiredViewAsType(source, R.id.lin_specialty, "field 'linSpecialty'", LinearLayout.class);
        target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tvSpecialty'", TextView.class);
        // The ids here carry an stv prefix while the fields use tv, so searching the layout by
        // field name will not find these views.
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.stv_edit, "field 'tvEdit'", ShapeTextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.stv_follow, "field 'tvFollow'", ShapeTextView.class);
        target.tvFollowed = Utils.findRequiredViewAsType(source, R.id.stv_followed, "field 'tvFollowed'", ShapeTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", ShapeTextView.class);
        // Both follow buttons are StateButtons, a custom class, and must be declared with that
        // class in the layout.
        target.btnFollowMe = Utils.findRequiredViewAsType(source, R.id.btn_follow_me, "field 'btnFollowMe'", StateButton.class);
        target.btnMeFollow = Utils.findRequiredViewAsType(source, R.id.btn_me_follow, "field 'btnMeFollow'", StateButton.class);
        target.tvIntroduceTitle = Utils.findRequiredViewAsType(source, R.id.tv_introduce_title, "field 'tvIntroduceTitle'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.relUp = Utils.findRequiredViewAsType(source, R.id.rel_up, "field 'relUp'", RelativeLayout.class);
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
        target.linShelvesParent = Utils.findRequiredViewAsType(source, R.id.lin_shelves_parent, "field 'linShelvesParent'", LinearLayout.class);
        target.linShelvesImg = Utils.findRequiredViewAsType(source, R.id.lin_shelves_img, "field 'linShelvesImg'", LinearLayout.class);
        // clBtnLayout groups the action buttons; the lin views bound after it are separate
        // LinearLayouts found by their own ids anywhere under source.
        target.clBtnLayout = Utils.findRequiredViewAsType(source, R.id.cl_btn_layout, "field 'clBtnLayout'", ConstraintLayout.class);
        target.tvBroadcast = Utils.findRequiredViewAsType(source, R.id.tv_broadcast, "field 'tvBroadcast'", TextView.class);
        target.tvAssistant = Utils.findRequiredViewAsType(source, R.id.tv_assistant, "field 'tvAssistant'", TextView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        target.tvBroadcastMy = Utils.findRequiredViewAsType(source, R.id.tv_broadcast_my, "field 'tvBroadcastMy'", TextView.class);
        target.linAccept = Utils.findRequiredViewAsType(source, R.id.lin_accept, "field 'linAccept'", LinearLayout.class);
        target.linRefused = Utils.findRequiredViewAsType(source, R.id.lin_refused, "field 'linRefused'", LinearLayout.class);
        // The field name is spelled linAddButty while the id is lin_add_buddy. Renaming either
        // side means editing this line and the matching line in unbind.
        target.linAddButty = Utils.findRequiredViewAsType(source, R.id.lin_add_buddy, "field 'linAddButty'", LinearLayout.class);
        target.linChat = Utils.findRequiredViewAsType(source, R.id.lin_chat, "field 'linChat'", LinearLayout.class);
        target.linPrivateChat = Utils.findRequiredViewAsType(source, R.id.lin_private_chat, "field 'linPrivateChat'", LinearLayout.class);
        target.rlBindingFamilyDoc = Utils.findRequiredViewAsType(source, R.id.rl_binding_family_doc, "field 'rlBindingFamilyDoc'", RelativeLayout.class);
        target.ivBindingFamilyDoc = Utils.findRequiredViewAsType(source, R.id.iv_binding_family_doc, "field 'ivBindingFamilyDoc'", ImageView.class);
        target.tvBindingFamilyDocTips = Utils.findRequiredViewAsType(source, R.id.tv_binding_family_doc_tips, "field 'tvBindingFamilyDocTips'", TextView.class);
        target.rlLabel = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'rlLabel'", RelativeLayout.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.rlHealthArchives = Utils.findRequiredViewAsType(source, R.id.rl_health_archives, "field 'rlHealthArchives'", RelativeLayout.class);
        // Despite its rl prefix, rlSchedule is bound as a ConstraintLayout; changing the layout's
        // tag requires changing the class here and the field type.
        target.rlSchedule = Utils.findRequiredViewAsType(source, R.id.rl_schedule, "field 'rlSchedule'", ConstraintLayout.class);
        target.ivScheduleRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_schedule_right_arrow, "field 'ivScheduleRightArrow'", ImageView.class);
        
        // The two recycler views are bound as plain RecyclerView; their adapters and layout
        // managers are not set here.
        target.recyclerAddress = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recyclerAddress'", RecyclerView.class);
        // rlAddAddress is a LinearLayout in the layout despite its rl prefix.
        target.rlAddAddress = Utils.findRequiredViewAsType(source, R.id.rl_add_address, "field 'rlAddAddress'", LinearLayout.class);
        target.ivScheduleAddService = Utils.findRequiredViewAsType(source, R.id.iv_schedule_add_service, "field 'ivScheduleAddService'", ImageView.class);
        target.recyclerScheduleService = Utils.findRequiredViewAsType(source, R.id.recycler_schedule_service, "field 'recyclerScheduleService'", RecyclerView.class);

        // layout_shelves uses underscore naming unlike the other fields and is bound last. It must
        // also be nulled last in unbind.
        target.layout_shelves=Utils.findRequiredViewAsType(source, R.id.layout_shelves, "field 'layout_shelves'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // The target is copied to a local first so that the field can be cleared while the views
        // are still released through the local.
        MyHomepageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the views, so a second unbind call throws instead of clearing
        // the views again.
        this.target = null;

        // Releasing every view reference lets the activity's view tree be collected; each field
        // bound in the constructor has a matching line here.
        target.ivPortrait = null;
        target.tvName = null;
        target.tvCertification = null;
        target.linRoleParent = null;
        target.tvRoleParent = null;
        target.linCompany = null;
        target.tvCompany = null;
        target.linDepartment = null;
        target.tvDepartment = null;
        target.tvRole = null;
        target.linHospital = null;
        target.tvHospital = null;

        target.tvHospitalLevel = null;
        target.linSpecialty = null;
        target.tvSpecialty = null;
        target.tvEdit = null;
        target.tvFollow = null;
        target.tvFollowed = null;
        target.tvAddress = null;
        target.tvOrgType = null;
        target.btnFollowMe = null;
        target.btnMeFollow = null;
        target.tvIntroduceTitle = null;
        target.tvIntroduce = null;
        target.relUp = null;
        target.ivUp = null;

        // The shelves container fields are released here; layout_shelves, bound separately, is
        // released at the end.
        target.linShelvesParent = null;
        target.linShelvesImg = null;

        target.clBtnLayout = null;
        target.tvBroadcast = null;
        target.tvAssistant = null;
        target.tvTeam = null;
        target.tvBroadcastMy = null;

        target.linAccept = null;
        target.linRefused = null;
        target.linAddButty = null;
        target.linChat = null;
        target.linPrivateChat = null;
        target.rlBindingFamilyDoc = null;
        target.ivBindingFamilyDoc = null;
        target.tvBindingFamilyDocTips = null;
        target.rlLabel = null;
        target.tvLabel = null;
        target.rlHealthArchives = null;
        target.rlSchedule = null;
        target.ivScheduleRightArrow = null;

        // Only the field references are dropped here; the recycler views' adapters are left as
        // they are.
        target.recyclerAddress = null;
        target.rlAddAddress = null;

        target.ivScheduleAddService = null;
        target.recyclerScheduleService = null;

        // This is the last binding from the constructor, so the two lists end in the same place.
        target.layout_shelves = null;

    }
}
