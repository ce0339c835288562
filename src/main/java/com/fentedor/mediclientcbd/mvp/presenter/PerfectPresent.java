/*
 * Declares the profile-completion operations; unlike the model's methods, none take a view,
 * because the implementation keeps its own.
 */
package com.fentedor.mediclientcbd.mvp.presenter;

import com.niceapp.lib.tagview.widget.Tag;

import java.util.List;

public interface PerfectPresent {
    void submit(String content, String data, int type);
    void getHeightData();
    void getWeightData();
    void getCareGroup();
    void submitAvatar(String path);
    void getPersonal();
    void submitCare(List<Tag> concern);
}
