/*
 * Holds typed references to every required child of the include_form_person_info layout, so
 * callers can reach the form's widgets without their own lookups. Construction goes through one of
 * two paths: inflate builds the view tree from that layout and passes it to bind, while bind alone
 * can wrap a tree that already exists. bind either finds all 33 required children and hands them
 * to the private constructor, or throws naming the first one missing. After that the instance only
 * exposes the stored widgets and the root LinearLayout.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls. A binding therefore always holds non-null references to all 33 children,
 * because bind never reaches the constructor while any lookup is null.
 */
public final class IncludeFormPersonInfoBinding {
    public final RelativeLayout appointDate;
    public final RelativeLayout appointDateLast;
    public final EditText etAge;
    public final EditText etIdCardNum;
    public final EditText etMedicalCardNum;
    public final EditText etRealName;
    public final EditText etTelephone;
    public final RelativeLayout formDw;
    public final RelativeLayout formDx;
    public final ImageView ivContact;
    public final RelativeLayout llAddressContainer;
    public final RelativeLayout llAge;
    public final RelativeLayout llGender;
    public final RelativeLayout llIdCardNum;
    public final RelativeLayout llMedicalCardNum;
    public final RelativeLayout llTelephone;
    /**
     * Kept private and reached through getRootLayout or getRoot, unlike the child fields. It is
     * the view that was passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView tvAddress;
    public final TextView tvAddressTitle;
    public final TextView tvAgeTitle;
    public final TextView tvAppointDate;
    public final TextView tvAppointDateLast;
    public final TextView tvAppointDateTitle;
    public final TextView tvAppointDateTitleLast;
    /**
     * Declared as EditText, not TextView, despite the tv prefix it shares with tvDx below. Code
     * that treats it as a plain label still compiles, but the layout element behind this ID must
     * be an EditText or bind fails on its cast.
     */
    public final EditText tvDw;
    public final EditText tvDx;
    public final TextView tvGender;
    public final TextView tvGenderTitle;
    public final TextView tvIdCardNum;
    public final TextView tvMedicalCardNum;
    public final TextView tvNameTitle;
    public final TextView tvTelephone;
    public final TextView tvTitleDw;
    public final TextView tvTitleDx;

    /**
     * Only stores its arguments. It does no null checks of its own and relies on bind having
     * already checked each one, so any new caller must give the same guarantee.
     */
    private IncludeFormPersonInfoBinding(LinearLayout rootView, RelativeLayout appointDate, RelativeLayout appointDateLast, EditText etAge, EditText etIdCardNum, EditText etMedicalCardNum, EditText etRealName, EditText etTelephone, RelativeLayout formDw, RelativeLayout formDx, ImageView ivContact, RelativeLayout llAddressContainer, RelativeLayout llAge, RelativeLayout llGender, RelativeLayout llIdCardNum, RelativeLayout llMedicalCardNum, RelativeLayout llTelephone, TextView tvAddress, TextView tvAddressTitle, TextView tvAgeTitle, TextView tvAppointDate, TextView tvAppointDateLast, TextView tvAppointDateTitle, TextView tvAppointDateTitleLast, EditText tvDw, EditText tvDx, TextView tvGender, TextView tvGenderTitle, TextView tvIdCardNum, TextView tvMedicalCardNum, TextView tvNameTitle, TextView tvTelephone, TextView tvTitleDw, TextView tvTitleDx) {
        this.rootView = rootView;
        this.appointDate = appointDate;
        this.appointDateLast = appointDateLast;
        this.etAge = etAge;
        this.etIdCardNum = etIdCardNum;
        this.etMedicalCardNum = etMedicalCardNum;
        this.etRealName = etRealName;
        this.etTelephone = etTelephone;
        this.formDw = formDw;
        this.formDx = formDx;
        this.ivContact = ivContact;
        this.llAddressContainer = llAddressContainer;
        this.llAge = llAge;
        this.llGender = llGender;
        this.llIdCardNum = llIdCardNum;
        this.llMedicalCardNum = llMedicalCardNum;
        this.llTelephone = llTelephone;
        this.tvAddress = tvAddress;
        this.tvAddressTitle = tvAddressTitle;
        this.tvAgeTitle = tvAgeTitle;
        this.tvAppointDate = tvAppointDate;
        this.tvAppointDateLast = tvAppointDateLast;
        this.tvAppointDateTitle = tvAppointDateTitle;
        this.tvAppointDateTitleLast = tvAppointDateTitleLast;
        this.tvDw = tvDw;
        this.tvDx = tvDx;
        this.tvGender = tvGender;
        this.tvGenderTitle = tvGenderTitle;
        this.tvIdCardNum = tvIdCardNum;
        this.tvMedicalCardNum = tvMedicalCardNum;
        this.tvNameTitle = tvNameTitle;
        this.tvTelephone = tvTelephone;
        this.tvTitleDw = tvTitleDw;
        this.tvTitleDx = tvTitleDx;
    }

    /**
     * Checks the required children one at a time, in a fixed order, and descends a level only when
     * the current lookup is non-null. So the return statement in the innermost block runs only
     * when all 33 were found. If any lookup fails, control falls out of the nesting to the throw
     * at the end. The view must be the root of this layout, or an equivalent tree, because every
     * lookup searches below it.
     */
    public static IncludeFormPersonInfoBinding bind(View view) {
        // Records the ID currently being looked up, and is updated just before each lookup. When a
        // lookup returns null, i still holds that ID, so the exception at the end names the exact
        // child that was missing. For example, if et_age is absent, i equals R.id.et_age when
        // control reaches the throw.
        int i = R.id.appoint_date;
        // ViewBindings.findChildViewById returns null when nothing under view has the ID. The cast
        // then fails with ClassCastException, not the NullPointerException below, if a view with
        // this ID exists but is not a RelativeLayout. The same applies to every typed lookup that
        // follows.
        RelativeLayout appointDate = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.appoint_date);
        // The order of these checks decides which ID is reported when several children are
        // missing. Only the first missing one in this sequence is named, and later ones are never
        // looked up.
        if (appointDate != null) {
            i = R.id.appoint_date_last;
            RelativeLayout appointDateLast = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.appoint_date_last);
            if (appointDateLast != null) {
                i = R.id.et_age;
                EditText etAge = (EditText) ViewBindings.findChildViewById(view, R.id.et_age);
                if (etAge != null) {
                    i = R.id.et_id_card_num;
                    EditText etIdCardNum = (EditText) ViewBindings.findChildViewById(view, R.id.et_id_card_num);
                    if (etIdCardNum != null) {
                        i = R.id.et_medical_card_num;
                        EditText etMedicalCardNum = (EditText) ViewBindings.findChildViewById(view, R.id.et_medical_card_num);
                        if (etMedicalCardNum != null) {
                            i = R.id.et_real_name;
                            EditText etRealName = (EditText) ViewBindings.findChildViewById(view, R.id.et_real_name);
                            if (etRealName != null) {
                                i = R.id.et_telephone;
                                EditText etTelephone = (EditText) ViewBindings.findChildViewById(view, R.id.et_telephone);
                                if (etTelephone != null) {
                                    i = R.id.form_dw;
                                    RelativeLayout formDw = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.form_dw);
                                    if (formDw != null) {
                                        i = R.id.form_dx;
                                        RelativeLayout formDx = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.form_dx);
                                        if (formDx != null) {
                                            i = R.id.iv_contact;
                                            ImageView ivContact = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_contact);
                                            if (ivContact != null) {
                                                i = R.id.ll_address_container;
                                                RelativeLayout llAddressContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ll_address_container);
                                                if (llAddressContainer != null) {
                                                    i = R.id.ll_age;
                                                    RelativeLayout llAge = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ll_age);
                                                    if (llAge != null) {
                                                        i = R.id.ll_gender;
                                                        RelativeLayout llGender = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ll_gender);
                                                        if (llGender != null) {
                                                            i = R.id.ll_id_card_num;
                                                            RelativeLayout llIdCardNum = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ll_id_card_num);
                                                            if (llIdCardNum != null) {
                                                                i = R.id.ll_medical_card_num;
                                                                RelativeLayout llMedicalCardNum = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ll_medical_card_num);
                                                                if (llMedicalCardNum != null) {
                                                                    i = R.id.ll_telephone;
                                                                    RelativeLayout llTelephone = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ll_telephone);
                                                                    if (llTelephone != null) {
                                                                        i = R.id.tv_address;
                                                                        TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address);
                                                                        if (tvAddress != null) {
                                                                            i = R.id.tv_address_title;
                                                                            TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address_title);
                                                                            if (tvAddressTitle != null) {
                                                                                i = R.id.tv_age_title;
                                                                                TextView tvAgeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_age_title);
                                                                                if (tvAgeTitle != null) {
                                                                                    i = R.id.tv_appoint_date;
                                                                                    TextView tvAppointDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_appoint_date);
                                                                                    if (tvAppointDate != null) {
                                                                                        i = R.id.tv_appoint_date_last;
                                                                                        TextView tvAppointDateLast = (TextView) ViewBindings.findChildViewById(view, R.id.tv_appoint_date_last);
                                                                                        if (tvAppointDateLast != null) {
                                                                                            i = R.id.tv_appoint_date_title;
                                                                                            TextView tvAppointDateTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_appoint_date_title);
                                                                                            if (tvAppointDateTitle != null) {
                                                                                                i = R.id.tv_appoint_date_title_last;
                                                                                                TextView tvAppointDateTitleLast = (TextView) ViewBindings.findChildViewById(view, R.id.tv_appoint_date_title_last);
                                                                                                if (tvAppointDateTitleLast != null) {
                                                                                                    i = R.id.tv_dw;
                                                                                                    // Cast to EditText, matching the field type. A
                                                                                                    // TextView with this ID would fail here even though
                                                                                                    // its name suggests a label.
                                                                                                    EditText tvDw = (EditText) ViewBindings.findChildViewById(view, R.id.tv_dw);
                                                                                                    if (tvDw != null) {
                                                                                                        i = R.id.tv_dx;
                                                                                                        EditText tvDx = (EditText) ViewBindings.findChildViewById(view, R.id.tv_dx);
                                                                                                        if (tvDx != null) {
                                                                                                            i = R.id.tv_gender;
                                                                                                            TextView tvGender = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gender);
                                                                                                            if (tvGender != null) {
                                                                                                                i = R.id.tv_gender_title;
                                                                                                                TextView tvGenderTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gender_title);
                                                                                                                if (tvGenderTitle != null) {
                                                                                                                    i = R.id.tv_id_card_num;
                                                                                                                    TextView tvIdCardNum = (TextView) ViewBindings.findChildViewById(view, R.id.tv_id_card_num);
                                                                                                                    if (tvIdCardNum != null) {
                                                                                                                        i = R.id.tv_medical_card_num;
                                                                                                                        TextView tvMedicalCardNum = (TextView) ViewBindings.findChildViewById(view, R.id.tv_medical_card_num);
                                                                                                                        if (tvMedicalCardNum != null) {
                                                                                                                            i = R.id.tv_name_title;
                                                                                                                            TextView tvNameTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name_title);
                                                                                                                            if (tvNameTitle != null) {
                                                                                                                                i = R.id.tv_telephone;
                                                                                                                                TextView tvTelephone = (TextView) ViewBindings.findChildViewById(view, R.id.tv_telephone);
                                                                                                                                if (tvTelephone != null) {
                                                                                                                                    i = R.id.tv_title_dw;
                                                                                                                                    TextView tvTitleDw = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_dw);
                                                                                                                                    if (tvTitleDw != null) {
                                                                                                                                        i = R.id.tv_title_dx;
                                                                                                                                        TextView tvTitleDx = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_dx);
                                                                                                                                        if (tvTitleDx != null) {
                                                                                                                                            // The root itself is cast to LinearLayout only after
                                                                                                                                            // every child is found. So a tree whose root has
                                                                                                                                            // another type fails with ClassCastException at this
                                                                                                                                            // point, not earlier. The argument order must match
                                                                                                                                            // the constructor's parameter order exactly, because
                                                                                                                                            // several neighbouring parameters share a type and a
                                                                                                                                            // swap would still compile.
                                                                                                                                            return new IncludeFormPersonInfoBinding((LinearLayout) view, appointDate, appointDateLast, etAge, etIdCardNum, etMedicalCardNum, etRealName, etTelephone, formDw, formDx, ivContact, llAddressContainer, llAge, llGender, llIdCardNum, llMedicalCardNum, llTelephone, tvAddress, tvAddressTitle, tvAgeTitle, tvAppointDate, tvAppointDateLast, tvAppointDateTitle, tvAppointDateTitleLast, tvDw, tvDx, tvGender, tvGenderTitle, tvIdCardNum, tvMedicalCardNum, tvNameTitle, tvTelephone, tvTitleDw, tvTitleDx);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the ID held in i into
        // a name of the form package:type/entry, so the message ends in, for example, id/et_age.
        // That call itself throws Resources.NotFoundException if the ID is not known to the view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Creates a standalone tree: with no parent, the inflated root gets no layout parameters from
     * a container, and nothing is attached.
     */
    public static IncludeFormPersonInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same object as getRootLayout, typed only as View, so callers that need nothing
     * layout-specific stay independent of the root's class.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * If z is true, viewGroup must be non-null, because it is dereferenced to attach the new tree.
     * If z is false, viewGroup may be null and is used only as the inflation parent.
     */
    public static IncludeFormPersonInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot set to false, even when a parent is given. The parent then
        // only supplies layout parameters, and attaching stays under this method's control through
        // z.
        View inflate = layoutInflater.inflate(R.layout.include_form_person_info, viewGroup, false);
        // Attaching is done by hand after inflating, so the returned binding's root is always the
        // inflated layout, not the parent that the inflater would have returned with attachToRoot
        // true.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing child throws with the new tree already added to
        // viewGroup when z is true.
        return bind(inflate);
    }

    /**
     * The root view, exactly as passed to bind, with its concrete LinearLayout type for callers
     * that need it.
     */
    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
