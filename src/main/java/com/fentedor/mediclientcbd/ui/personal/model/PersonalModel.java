/*
 * Sends the profile edits for birthday, nickname and portrait as POST requests and reports
 * completion to the callback. Every request shows a loading indicator in onBefore and hides it in
 * onAfter. Birthday and nickname report success with no data, while the portrait upload reports
 * the URL returned by the server. The presenter filters out empty birthday and nickname strings
 * before these methods run.
 */
package com.fentedor.mediclientcbd.ui.personal.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.file.FileData;
import com.fentedor.mediclientcbd.ui.personal.contract.PersonalContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.io.File;

public class PersonalModel {

    private PersonalContract.callback mCallback;
    private String mTag;

    public PersonalModel(String tag, PersonalContract.callback callback) {
        this.mTag = tag;
        this.mCallback = callback;
    }

    /**
     * Sends the string as given in the "birthday" parameter; no date parsing or formatting happens
     * here.
     */
    public void updateBirthday(String birthday) {
        RequestParams params = new RequestParams();
        params.put("birthday", birthday);
        HttpUtil.getInstance().httPost("/user/birthday/update/", params,
                new ParseCallback< String >() {
                    @Override
                    public void onBefore(int requestType) {
                        super.onBefore(requestType);
                        mCallback.showLoading("");
                    }

                    @Override
                    public void onAfter(int requestType) {
                        super.onAfter(requestType);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onSuccess(String data, ResponseCode responseCode, int requestType) {
                        // The response string is ignored; the callback only learns that the
                        // request succeeded.
                        mCallback.onGetBirthday();
                    }
                }, mTag);
    }

    public void updateNickName(String nickName) {
        RequestParams params = new RequestParams();
        // The new nickname goes in the "nickname" parameter, and as with the birthday, the
        // callback carries no data.
        params.put("nickname", nickName);
        HttpUtil.getInstance().httPost("/user/update/nickname/", params,
                new ParseCallback< String >() {
                    @Override
                    public void onBefore(int requestType) {
                        super.onBefore(requestType);
                        mCallback.showLoading("");
                    }

                    @Override
                    public void onAfter(int requestType) {
                        super.onAfter(requestType);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onSuccess(String data, ResponseCode responseCode, int requestType) {
                        mCallback.onGetNickName();
                    }
                }, mTag);
    }

    public void updatePortrait(File file) {
        RequestParams params = new RequestParams();
        // Uploads the file under "file" with a fixed "jpg" suffix, whatever the file's actual
        // format.
        params.put("file", file);
        params.put("suffix", "jpg");
        HttpUtil.getInstance().httPost("/update/portrait/", params,
                new ParseCallback< FileData >() {
                    @Override
                    public void onBefore(int requestType) {
                        super.onBefore(requestType);
                        // Unlike the other two requests, the loading indicator here shows the
                        // uploading text.
                        mCallback.showLoading(CommonUtil.getString(R.string.uploading));
                    }

                    @Override
                    public void onAfter(int requestType) {
                        super.onAfter(requestType);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onSuccess(FileData data, ResponseCode responseCode, int requestType) {
                        // A null FileData leaves no URL to report, so the callback is skipped and
                        // only onAfter's hideLoading runs.
                        if (data != null) {
                            mCallback.onGetPortrait(data.getUrl());
                        }
                    }
                }, mTag);
    }

}
