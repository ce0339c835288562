/*
 * Keeps the signed-in member's profile both in memory and as JSON in shared preferences under
 * "memberinfo", alongside separate preference entries for the push key, token, login user name,
 * database name and an authorization flag. getMemberInfo loads the profile lazily and caches it.
 * Each profile setter first loads through getMemberInfo, changes one field, serializes the whole
 * object and passes it to saveBaseInfoJson. That method re-parses the JSON into the cached field
 * and stores the string. clear drops both copies, so the next read starts from an empty profile.
 */
package com.fentedor.mediclientcbd.cache;

import android.text.TextUtils;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.cache.provider.MemberCacheProvider;
import com.fentedor.mediclientcbd.data.MemberInfoData;

public class MemberCacheManager implements MemberCacheProvider{

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static MemberCacheManager instance = null;
    /**
     * In-memory copy of the profile; while null, the next getMemberInfo reads preferences again.
     */
    private MemberInfoData memberInfoData;
    private MemberCacheManager(){

    }

    public static MemberCacheManager getInstance(){
        if(instance == null){
            instance = new MemberCacheManager();
        }
        return instance;
    }

    /**
     * Removes both the cached object and the stored JSON, so a later getMemberInfo returns a fresh
     * empty MemberInfoData.
     */
    public void clear(){
        if (memberInfoData != null){
            memberInfoData = null;
        }
        SPUtil.remove("memberinfo");
    }

    /**
     * Returns the cached profile when present. Otherwise it starts from an empty MemberInfoData,
     * replaces it with the parsed stored JSON when that string is non-empty, and keeps the result
     * cached. With nothing stored, getMemberId therefore reads the id of an empty object.
     */
    @Override
    public MemberInfoData getMemberInfo() {
        if (memberInfoData != null){
            MaxLog.i("memberInfoData != null");
            MaxLog.json(JsonUtil.toJsonString(memberInfoData));
            return memberInfoData;
        }
        MaxLog.i("memberInfoData == null");
        memberInfoData = new MemberInfoData();
        String memberInfoJson = (String) SPUtil.get("memberinfo"
                , "");
        MaxLog.json(memberInfoJson);
        if (!StringUtil.isEmpty(memberInfoJson)){
            memberInfoData = JsonUtil.parseObject(memberInfoJson
                    , MemberInfoData.class);
        }
        return memberInfoData;
    }

    /**
     * A null or empty key is ignored, so the previously stored value stays; saveToken and
     * saveLoginUserName follow the same rule.
     */
    @Override
    public void savePushKey(String pushKey) {
        if (!StringUtil.isEmpty(pushKey)){
            SPUtil.save("pushKey", pushKey);
        }
    }

    @Override
    public String getPushKey() {
        return (String) SPUtil.get("pushKey", "");
    }

    @Override
    public void saveToken(String token) {
        if (!StringUtil.isEmpty(token)){
            SPUtil.save("token", token);
        }
    }

    @Override
    public String getToken() {
        return (String) SPUtil.get("token", "");
    }

    /**
     * Parses before storing, so the cached object and the stored string hold the same data; empty
     * input changes neither.
     */
    @Override
    public void saveBaseInfoJson(String baseInfoJson) {
        MaxLog.json(baseInfoJson);
        if (!StringUtil.isEmpty(baseInfoJson)){
            memberInfoData = JsonUtil.parseObject(baseInfoJson,
                    MemberInfoData.class);
            SPUtil.save("memberinfo", baseInfoJson);
        }
    }

    @Override
    public void saveLoginUserName(String userName) {
        if (!StringUtil.isEmpty(userName)){
            SPUtil.save("userName", userName);
        }
    }

    @Override
    public String getLoginUserName() {
        return (String) SPUtil.get("userName", "");
    }

    @Override
    public String getMemberId() {
        return getMemberInfo().getId();
    }

    /**
     * Load, set one field, write the whole object back as JSON; the round trip replaces
     * memberInfoData with a freshly parsed copy. The nickname, portrait and birthday setters work
     * the same way.
     */
    @Override
    public void saveMemberId(String memberId) {
        MaxLog.i("saveMemberId");
        memberInfoData = getMemberInfo();
        if (memberInfoData != null){
            memberInfoData.setId(memberId);
            saveBaseInfoJson(JsonUtil
                    .toJsonString(memberInfoData));
        }
    }

    @Override
    public String getMemberNickName() {
        return getMemberInfo().getNickname();
    }

    @Override
    public void saveMemberNickName(String nickName) {
        MaxLog.i("saveMemberNickName");
        memberInfoData = getMemberInfo();
        if (memberInfoData != null){
            memberInfoData.setNickname(nickName);
            saveBaseInfoJson(JsonUtil
                    .toJsonString(memberInfoData));
        }
    }

    @Override
    public String getMemberPortrait() {
        return getMemberInfo().getPortrait();
    }

    @Override
    public void updateMemberPortrait(String portrait) {
        memberInfoData = getMemberInfo();
        if (memberInfoData != null){
            memberInfoData.setPortrait(portrait);
            saveBaseInfoJson(JsonUtil
                    .toJsonString(memberInfoData));
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a profile without an id matches a null
     * sessionId.
     */
    @Override
    public boolean isSelf(String sessionId) {
        return TextUtils.equals(getMemberId(), sessionId);
    }

    @Override
    public String getMemberBirthday() {
        return getMemberInfo().getBirthday();
    }

    @Override
    public void saveMemberBirthday(String birthday) {
        MaxLog.i("saveMemberBirthday");
        memberInfoData = getMemberInfo();
        if (memberInfoData != null){
            memberInfoData.setBirthday(birthday);
            saveBaseInfoJson(JsonUtil
                    .toJsonString(memberInfoData));
        }
    }

    /**
     * True for identity "2" or "3"; since isShowReferralFunction accepts only "2", every member
     * shown the referral function also counts as certified here.
     */
    @Override
    public boolean isCertification() {
        return TextUtils.equals(getMemberInfo().getIdentity(), "2")
                || TextUtils.equals(getMemberInfo().getIdentity(), "3");
    }

    @Override
    public boolean isShowReferralFunction() {
        return TextUtils.equals(getMemberInfo().getIdentity(), "2");
    }

    @Override
    public String getDataBaseName() {
        // Returns an empty string when no name was ever saved.
        return (String) SPUtil.get("database_medi", "");
    }

    @Override
    public void saveDataBaseName(String name) {
        SPUtil.save("database_medi", name);
    }

    @Override
    public void saveHasAuthentication(boolean has) {
        SPUtil.save("has_authorization", has);
    }

    @Override
    public boolean hasAuthentication() {

        // Defaults to false when the flag was never saved.
        return (boolean) SPUtil.get("has_authorization", false);
    }
}
