/*
 * Backs a profile-completion screen: it builds the height and weight choice lists locally, and
 * uses the server to update single profile fields, upload an avatar image, fetch care groups and
 * member info, and save the chosen concerns. Each method takes the PerfectView to report to. The
 * network methods reach the view only from HttpClientUtils callbacks, so it hears back after the
 * request finishes. The lists and personalData are fields reused across calls, and the lists
 * filled in place are cleared before each refill.
 */
package com.fentedor.mediclientcbd.mvp.model.impl;

import android.app.Activity;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.bean.CareGroup;
import com.fentedor.mediclientcbd.bean.PersonalData;
import com.fentedor.mediclientcbd.mvp.model.PerfectModel;
import com.fentedor.mediclientcbd.mvp.view.PerfectView;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.niceapp.lib.tagview.widget.Tag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PerfectModelImpl implements PerfectModel {
    private Activity mContext;
    /**
     * Holds "100cm" through "230cm" and is rebuilt in full by every getHeightData call.
     */
    private List<String> heightList = new ArrayList<>();
    private List<String> weightList = new ArrayList<>();
    /**
     * Replaced by whatever JsonUtils.getCareGroupList returns on each successful getCareGroup.
     */
    private List<CareGroup> careList = new ArrayList<>();
    /**
     * Passed into JsonUtils.getPersonalData on each fetch and replaced by its result; a null
     * result is not handed to the view.
     */
    private PersonalData personalData = new PersonalData();

    public PerfectModelImpl(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Posts one profile update whose fields depend on type, then gives the view the server's
     * status code. content carries the field value, and data is read only in the real-name cases.
     * For example, type 101 sends portrait=content and realname=data, while 103 sends only
     * realname=data. A type outside the listed codes posts no fields at all.
     */
    @Override
    public void submit(String content, String data, int type, final PerfectView perfectView) {
        StringBuilder url = new StringBuilder();
        url.append("https://m.medapp.example").append("/member/updatePatientInfo/");

        // type selects which profile field(s) are submitted
        RequestParams params = new RequestParams();
        if (type == 11) {
            params.put("gender", content);
        } else if (type == 22) {
            params.put("birthday", content);
        } else if (type == 33) {
            params.put("height", content);
        } else if (type == 44) {
            params.put("weight", content);
        } else if (type == 55) {
            params.put("care", content);
        } else if (type == 101) {
            params.put("portrait", content);
            params.put("realname", data);
        } else if (type == 102) {
            params.put("portrait", content);
        } else if (type == 103) {
            params.put("realname", data);
        }

        // A failed request tells the view nothing; on success it receives the integer under
        // "status" in the response.
        HttpClientUtils.getInstance().httpPost(mContext, url.toString(), params, true, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean success, String json, int errorCode) {
                if(success) {
                    int status = JsonUtils.getInt(json, "status");
                    perfectView.submit(status);
                }
            }
        });
    }

    /**
     * Builds the height choices without any request and hands them to the view before returning.
     */
    @Override
    public void getHeightData(final PerfectView perfectView) {
        // Cleared first so a second call does not append a duplicate set.
        heightList.clear();
        // Runs from 100 inclusive to 231 exclusive, giving 131 entries from "100cm" to "230cm".
        for(int i=100; i<231; i++) {
            StringBuilder height = new StringBuilder();
            height.append(i).append("cm");
            heightList.add(height.toString());
        }
        perfectView.setHeightData(heightList);
    }

    @Override
    public void getWeightData(final PerfectView perfectView) {
        weightList.clear();
        // Runs from 25 inclusive to 121 exclusive, giving 96 entries from "25kg" to "120kg".
        for(int i=25; i<121; i++) {
            StringBuilder weight = new StringBuilder();
            weight.append(i).append("kg");
            weightList.add(weight.toString());
        }
        perfectView.setWeightData(weightList);
    }

    /**
     * Fetches the care groups with a GET that sends no parameters, and gives them to the view once
     * parsed.
     */
    @Override
    public void getCareGroup(final PerfectView perfectView) {
        StringBuilder url = new StringBuilder();
        url.append("https://m.medapp.example").append("/search/findDisease/");

        RequestParams params = new RequestParams();
        HttpClientUtils.getInstance().httpGet(mContext, url.toString(), params, true, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean success, String json, int errorCode) {
                if(success) {
                    // Emptied before parsing so groups from an earlier fetch are not left among
                    // the new ones.
                    careList.clear();
                    careList = JsonUtils.getCareGroupList(json,careList);
                    perfectView.getCareGroup(careList);
                }
            }
        });
    }

    /**
     * Uploads the file at path with a fixed type label and a "jpg" suffix, whatever the file's
     * real format, then passes the URL parsed from the response to the view.
     */
    @Override
    public void submitAvatar(String path, final PerfectView perfectView) {
        StringBuilder url = new StringBuilder();
        url.append("https://m.medapp.example").append("/upload/img/");

        RequestParams params = new RequestParams();
        params.put("type", "头像");
        params.put("suffix", "jpg");
        File file = new File(path);

        HttpClientUtils.getInstance().uploadFile(mContext, file, params, url.toString(), true, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean success, String json, int errorCode) {
                // Like the other callbacks, the view is called with the uploaded URL only when
                // the request succeeded.
                if(success) {
                    String url = JsonUtils.getUploadFile(json);
                    perfectView.submitAvatar(url);
                }
            }
        });

    }

    /**
     * Loads the member's current profile; this GET passes false where the other requests pass
     * true.
     */
    @Override
    public void getPersonal(final PerfectView perfectView) {
        StringBuilder url = new StringBuilder();
        url.append("https://m.medapp.example").append("/member/memberInfo/");

        RequestParams params = new RequestParams();
        HttpClientUtils.getInstance().httpGet(mContext, url.toString(), params, false, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean success, String json, int errorCode) {
                // This callback does not check success; whether the view is called depends only on
                // the parsed object being non-null.
                personalData = JsonUtils.getPersonalData(personalData, json);
                if(personalData != null) {
                    perfectView.getPersonal(personalData);
                }
            }
        });
    }

    /**
     * Saves the selected concerns. Each Tag's id becomes a string, the list is joined by
     * StringUtils.listToString, and the result is posted as the single "concern" field. An empty
     * selection still posts whatever listToString yields for an empty list.
     */
    @Override
    public void submitCare(List<Tag> concern, final PerfectView perfectView) {
        List<String> list = new ArrayList<>();
        for(int i=0; i<concern.size(); i++) {
            list.add(concern.get(i).getId()+"");
        }
        String careAbout = StringUtils.listToString(list);

        StringBuilder url = new StringBuilder();
        url.append("https://m.medapp.example").append("/member/editMember/");

        RequestParams params = new RequestParams();
        params.put("concern", careAbout);
        // This overload takes a string resource id in place of the boolean flag passed by the
        // other requests.
        HttpClientUtils.getInstance().httpPost(mContext, url.toString(), params, R.string.saveing,new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean success, String json, int errorCode) {
                if(success) {
                    // On success the view gets a bare notification carrying no response data.
                    perfectView.submitCare();
                }
            }
        });
    }
}
