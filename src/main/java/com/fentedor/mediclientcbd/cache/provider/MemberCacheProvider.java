/*
 * Contract for the logged-in member's stored values: token, database name, member id, nickname,
 * birthday, login user name, push key, portrait and authentication flag, mostly as paired save and
 * get methods. It also offers checks derived from them, such as isSelf for a given member id,
 * isCertification and isShowReferralFunction. A raw base-info JSON is saved as a string, while
 * member info is read back as a MemberInfoData.
 */
package com.fentedor.mediclientcbd.cache.provider;

import com.fentedor.mediclientcbd.data.MemberInfoData;

public interface MemberCacheProvider {
    public void saveToken(String token);

    public String getToken();

    public String getDataBaseName();

    public void saveDataBaseName(String dataBaseName);

    public boolean isSelf(String memberId);

    public String getMemberId();

    public void saveMemberId(String memberId);

    public String getMemberNickName();

    public void saveMemberNickName(String nickName);

    void saveMemberBirthday(String birthday);

    String getMemberBirthday();

    void saveLoginUserName(String userName);

    String getLoginUserName();

    public String getMemberPortrait();

    MemberInfoData getMemberInfo();

    void saveBaseInfoJson(String json);

    boolean isCertification();

    void saveHasAuthentication(boolean hasAuthentication);

    boolean hasAuthentication();

    public String getPushKey();

    public void savePushKey(String pushKey);

    void updateMemberPortrait(String portrait);

    boolean isShowReferralFunction();
}
