/*
 * Declares operations for loading height, weight, personal and care-group data, and for submitting
 * height, weight, an int ispregnacy, an avatar path and a list of tags, each reporting to a
 * PerfectView.
 */
package com.fentedor.mediclientcbd.mvp.model;

import com.fentedor.mediclientcbd.mvp.view.PerfectView;
import com.niceapp.lib.tagview.widget.Tag;

import java.util.List;

public interface PerfectModel {

    public void getHeightData(PerfectView perfectView);
    public void getWeightData(PerfectView perfectView);
    public void getPersonal(PerfectView perfectView);
    public void getCareGroup(PerfectView perfectView);
    public void submit(String height,String weight,int ispregnacy,PerfectView perfectView);
    public void submitAvatar(String uriPath,PerfectView perfectView);
    public void submitCare(List<Tag> list,PerfectView perfectView);
}
