/*
 * Stores the tag and contract callback for the personal introduction screen; the class defines no
 * methods beyond its constructor.
 */
package com.fentedor.mediclientcbd.ui.certification.model;

import com.fentedor.mediclientcbd.ui.certification.contract.PersonalIntroduceContract;

public class PersonalIntroduceModel {
    private String tag;
    private PersonalIntroduceContract.callback mCallback;

    public PersonalIntroduceModel(String tag, PersonalIntroduceContract.callback callback){
        this.tag=tag;
        this.mCallback=callback;
    }
}
