/*
 * Wraps one inflated row of item_recyclerview_visit_record_list and exposes its thirteen child
 * views (four LinearLayouts and nine TextViews) as final fields, each looked up once. A caller
 * either lets inflate create the row or passes an already inflated view to bind, and both paths
 * end in bind. bind resolves each required id under the root and builds the object through the
 * private constructor. If any id is absent it throws instead of returning a partial object, so
 * every field of an existing instance is non-null.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

/**
 * 拜访记录 item
 */
public final class ItemRecyclerviewVisitRecordListBinding {
    /**
     * The same view object that bind received; it is private and read only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDoctor;

    @NonNull
    public final LinearLayout llVisitDepartment;

    @NonNull
    public final LinearLayout llVisitEvent;

    @NonNull
    public final LinearLayout llVisitOrganization;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDoctor;

    @NonNull
    public final TextView tvDoctorContent;

    @NonNull
    public final TextView tvVisitDepartment;

    @NonNull
    public final TextView tvVisitDepartmentContent;

    @NonNull
    public final TextView tvVisitEvent;

    @NonNull
    public final TextView tvVisitEventContent;

    @NonNull
    public final TextView tvVisitOrganization;

    @NonNull
    public final TextView tvVisitOrganizationContent;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
     * reaches it as null.
     */
    private ItemRecyclerviewVisitRecordListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llDoctor, @NonNull LinearLayout llVisitDepartment,
            @NonNull LinearLayout llVisitEvent, @NonNull LinearLayout llVisitOrganization,
            @NonNull TextView tvDate, @NonNull TextView tvDoctor,
            @NonNull TextView tvDoctorContent, @NonNull TextView tvVisitDepartment,
            @NonNull TextView tvVisitDepartmentContent, @NonNull TextView tvVisitEvent,
            @NonNull TextView tvVisitEventContent, @NonNull TextView tvVisitOrganization,
            @NonNull TextView tvVisitOrganizationContent) {
        this.rootView = rootView;
        this.llDoctor = llDoctor;
        this.llVisitDepartment = llVisitDepartment;
        this.llVisitEvent = llVisitEvent;
        this.llVisitOrganization = llVisitOrganization;
        this.tvDate = tvDate;
        this.tvDoctor = tvDoctor;
        this.tvDoctorContent = tvDoctorContent;
        this.tvVisitDepartment = tvVisitDepartment;
        this.tvVisitDepartmentContent = tvVisitDepartmentContent;
        this.tvVisitEvent = tvVisitEvent;
        this.tvVisitEventContent = tvVisitEventContent;
        this.tvVisitOrganization = tvVisitOrganization;
        this.tvVisitOrganizationContent = tvVisitOrganizationContent;
    }

    /**
     * Returns the LinearLayout that bind received, which is the view to place in a parent rather
     * than any of the child fields.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has nothing to build layout params from, so the row's own
     * layout_ attributes are not applied and the row is left unattached.
     */
    @NonNull
    public static ItemRecyclerviewVisitRecordListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent but attach false, so parent supplies layout params while the call
     * returns the row itself rather than the parent, which is what bind needs. Attaching is then
     * done by hand, so parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ItemRecyclerviewVisitRecordListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recyclerview_visit_record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks even freshly inflated views, so a layout lacking one of the ids fails here
        // at inflate time.
        return bind(root);
    }

    /**
     * Searches rootView's descendants for each required id with ViewBindings.findChildViewById in
     * a fixed order and stops at the first null. All thirteen checks share one throw: the success
     * path returns from inside the labeled block, so the code after it runs only when a break
     * fires. For example, if ll_doctor exists but ll_visit_department does not, id holds
     * R.id.ll_visit_department at the break and the message names that resource.
     */
    @NonNull
    public static ItemRecyclerviewVisitRecordListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.ll_doctor;
            // The generic return is cast to the variable's type, so a view that has this id but
            // another class throws ClassCastException here instead of breaking out.
            LinearLayout llDoctor = ViewBindings.findChildViewById(rootView, id);
            if (llDoctor == null) {
                break missingId;
            }

            id = R.id.ll_visit_department;
            LinearLayout llVisitDepartment = ViewBindings.findChildViewById(rootView, id);
            if (llVisitDepartment == null) {
                break missingId;
            }

            id = R.id.ll_visit_event;
            LinearLayout llVisitEvent = ViewBindings.findChildViewById(rootView, id);
            if (llVisitEvent == null) {
                break missingId;
            }

            id = R.id.ll_visit_organization;
            LinearLayout llVisitOrganization = ViewBindings.findChildViewById(rootView, id);
            if (llVisitOrganization == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_doctor;
            TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctor == null) {
                break missingId;
            }

            id = R.id.tv_doctor_content;
            TextView tvDoctorContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorContent == null) {
                break missingId;
            }

            id = R.id.tv_visit_department;
            TextView tvVisitDepartment = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitDepartment == null) {
                break missingId;
            }

            id = R.id.tv_visit_department_content;
            TextView tvVisitDepartmentContent = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitDepartmentContent == null) {
                break missingId;
            }

            id = R.id.tv_visit_event;
            TextView tvVisitEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitEvent == null) {
                break missingId;
            }

            id = R.id.tv_visit_event_content;
            TextView tvVisitEventContent = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitEventContent == null) {
                break missingId;
            }

            id = R.id.tv_visit_organization;
            TextView tvVisitOrganization = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitOrganization == null) {
                break missingId;
            }

            id = R.id.tv_visit_organization_content;
            TextView tvVisitOrganizationContent = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitOrganizationContent == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all children are found, so a root of
            // another type fails with ClassCastException rather than the missing-view message.
            return new ItemRecyclerviewVisitRecordListBinding((LinearLayout) rootView, llDoctor,
                    llVisitDepartment, llVisitEvent, llVisitOrganization, tvDate, tvDoctor,
                    tvDoctorContent, tvVisitDepartment, tvVisitDepartmentContent, tvVisitEvent,
                    tvVisitEventContent, tvVisitOrganization, tvVisitOrganizationContent);
        }
        // getResourceName turns the numeric id into its full resource name, for example one ending
        // in id/tv_date, so the exception text shows which child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
