/*
 * Keeps a process-wide, in-memory cache of meeting members, keyed first by meeting id and then by
 * account name, and answers role, display-name, hospital and role-background lookups from it.
 * Members enter the cache only through fetchMembersFromNetwork, which runs from
 * preloadMeetingMembers or from a cache miss in getHospitalByUsername, and cacheMembers merges the
 * parsed list into the per-meeting map. A second map flags meetings whose request is in flight, so
 * those two entry points do not start another one. Each map is guarded by synchronizing on itself,
 * and the synchronous getters return fallback values instead of fetching when nothing is cached.
 */
package com.zallalio.live.ui.common;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.live.R;
import com.zallalio.live.ui.bean.MeetingMemberBean;
import com.zallalio.live.ui.meeting.NewMeetingNavigator;
import com.zallalio.live.ui.meeting.role.MeetingRole;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 会议成员缓存管理器
 * 功能：缓存会议成员数据，提供按账号查询职务名称的服务
 *
 * 缓存策略：
 * - Key: meetingId
 * - Value: Map<accountName, MeetingMemberBean>
 */
public class MeetingMemberCacheManager {

    private static final String TAG = "MeetingMemberCache";
    /**
     * Base path. fetchMembersFromNetwork appends "/{meetingId}/users", so meeting "m1" is
     * requested at /face/meeting-admin/meeting/member/m1/users.
     */
    private static final String API_URL = "/face/meeting-admin/meeting/member";

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile MeetingMemberCacheManager instance;

    /**
     * 缓存数据：<meetingId, Map<accountName, MeetingMemberBean>>
     */
    private final Map<String, Map<String, MeetingMemberBean>> mMemberCacheMap = new HashMap<>();

    /**
     * 加载状态缓存：<meetingId, isLoading>
     */
    private final Map<String, Boolean> mLoadingMap = new HashMap<>();

    private MeetingMemberCacheManager() {
        // 私有构造函数
    }

    /**
     * 获取单例实例
     */
    public static MeetingMemberCacheManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (MeetingMemberCacheManager.class) {
                if (instance == null) {
                    instance = new MeetingMemberCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清除所有缓存
     */
    public void clearAll() {
        // The two maps are locked one after the other, never nested. Every method here holds at
        // most one of these locks at a time, so no thread waits for one lock while holding the
        // other.
        synchronized (mMemberCacheMap) {
            mMemberCacheMap.clear();
        }
        synchronized (mLoadingMap) {
            mLoadingMap.clear();
        }
        MaxLog.d(TAG, "clearAll: all cache cleared");
    }

    /**
     * 清除指定会议的缓存
     *
     * @param meetingId 会议ID
     */
    public void clearMeetingCache(String meetingId) {
        synchronized (mMemberCacheMap) {
            // Removing the loading flag lets a later preload or hospital lookup start a new
            // request, even if a request for this meeting is still outstanding.
            mMemberCacheMap.remove(meetingId);
        }
        synchronized (mLoadingMap) {
            mLoadingMap.remove(meetingId);
        }
        MaxLog.d(TAG, "clearMeetingCache: meetingId=" + meetingId);
    }

    /**
     * 根据用户名获取缓存的成员信息
     *
     * @param meetingId 会议ID
     * @param userName  用户accountName
     * @return 成员信息，缓存未命中则返回null
     */
    public MeetingMemberBean getCachedMember(String meetingId, String userName) {
        // Returns the same bean object that is stored in the cache, so later updateMember changes
        // are visible through it. A missing meeting or user gives null.
        synchronized (mMemberCacheMap) {
            Map<String, MeetingMemberBean> memberMap = mMemberCacheMap.get(meetingId);
            if (memberMap != null) {
                return memberMap.get(userName);
            }
        }
        return null;
    }

    /**
     * 获取缓存的成员数量
     *
     * @param meetingId 会议ID
     * @return 成员数量
     */
    public int getCachedMemberCount(String meetingId) {
        synchronized (mMemberCacheMap) {
            Map<String, MeetingMemberBean> memberMap = mMemberCacheMap.get(meetingId);
            // Counts only the members cached so far for this meeting. The result is 0 before any
            // successful fetch or after clearMeetingCache.
            return memberMap != null ? memberMap.size() : 0;
        }
    }

    /**
     * 获取会议成员数量（从缓存中获取）
     */
    public int getMeetingMemberCount(String meetingId) {
        // Gives the same result as getCachedMemberCount: the size of the meeting's map, or 0 when
        // the meeting is absent.
        synchronized (mMemberCacheMap) {
            Map<String, MeetingMemberBean> memberMap = mMemberCacheMap.get(meetingId);
            if (memberMap != null) {
                return memberMap.size();
            }
        }
        return 0;
    }

    /**
     * 根据用户名获取其在会议中的角色（取角色列表中的第一个）
     *
     * @param meetingId 会议ID
     * @param userName  用户accountName
     * @return MeetingRole，如果未找到返回ATTENDEE
     */
    public MeetingRole getMeetingRoleByUsername(String meetingId, String userName) {
        // Empty ids return ATTENDEE at once, the same fallback used for any cache miss or empty
        // role list.
        if (TextUtils.isEmpty(meetingId) || TextUtils.isEmpty(userName)) {
            return MeetingRole.ATTENDEE;
        }

        synchronized (mMemberCacheMap) {
            Map<String, MeetingMemberBean> memberMap = mMemberCacheMap.get(meetingId);
            if (memberMap != null) {
                MeetingMemberBean member = memberMap.get(userName);
                if (member != null) {
                    List<String> roles = member.getRoleList();
                    if (roles != null && !roles.isEmpty()) {
                        // Only the first role code counts. It goes through
                        // NewMeetingNavigator.normalizeRoleCode and then MeetingRole.fromCode, so
                        // for a role list ["a","b"] only "a" decides the result.
                        return MeetingRole.fromCode(NewMeetingNavigator.normalizeRoleCode(roles.get(0)));
                    }
                }
            }
        }
        return MeetingRole.ATTENDEE; // 默认返回默认角色
    }

    /**
     * Picks the label shown in video views: "主持人" or "组织方" for those two roles, otherwise the
     * member's own name. Unlike getMeetingRoleByUsername, it weighs the whole role list through
     * MeetingRole.getMaxRole. Empty ids give the ATTENDEE display name, while a cache miss or an
     * empty role list gives "".
     */
    public String getMeetingRoleNameInVideo(String meetingId, String userName) {
        if (TextUtils.isEmpty(meetingId) || TextUtils.isEmpty(userName)) {
            return MeetingRole.ATTENDEE.getDisplayName();
        }

        synchronized (mMemberCacheMap) {
            Map<String, MeetingMemberBean> memberMap = mMemberCacheMap.get(meetingId);
            if (memberMap != null) {
                MeetingMemberBean member = memberMap.get(userName);
                if (member != null) {
                    List<String> roleList = member.getRoleList();
                    if (roleList != null && !roleList.isEmpty()) {
                        MeetingRole role = MeetingRole.getMaxRole(roleList);
                        switch (role) {
                            case MEETING_HOST:
                                return "主持人";
                            case MEETING_ORGANIZER:
                                return "组织方";
                            default:
                                return member.getName();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns the cached member's name. Empty ids give the ATTENDEE display name, but a missing
     * meeting or member gives "".
     */
    public String getMeetingUserNameInVideo(String meetingId, String userName) {
        if (TextUtils.isEmpty(meetingId) || TextUtils.isEmpty(userName)) {
            return MeetingRole.ATTENDEE.getDisplayName();
        }
        synchronized (mMemberCacheMap) {
            Map<String, MeetingMemberBean> memberMap = mMemberCacheMap.get(meetingId);
            if (memberMap != null) {
                MeetingMemberBean member = memberMap.get(userName);
                if (member != null) {
                    return member.getName();
                }
            }
        }
        return "";
    }


    /**
     * 根据用户名获取其在会议中的角色名称
     *
     * @param meetingId 会议ID
     * @param userName  用户accountName
     * @return 职务/角色名称，如果未找到返回默认角色名称
     */
    public String getMeetingRoleNameByUsername(String meetingId, String userName) {
        // Uses the same first-role lookup as getMeetingRoleByUsername but returns the display
        // name. Every miss falls back to the ATTENDEE display name rather than "".
        if (TextUtils.isEmpty(meetingId) || TextUtils.isEmpty(userName)) {
            return MeetingRole.ATTENDEE.getDisplayName();
        }

        synchronized (mMemberCacheMap) {
            Map<String, MeetingMemberBean> memberMap = mMemberCacheMap.get(meetingId);
            if (memberMap != null) {
                MeetingMemberBean member = memberMap.get(userName);
                if (member != null) {
                    List<String> roleList = member.getRoleList();
                    if (roleList != null && !roleList.isEmpty()) {
                        //从角色列表中获取主角色
                        MeetingRole meetingRole = MeetingRole.fromCode(NewMeetingNavigator.normalizeRoleCode(roleList.get(0)));
                        return meetingRole.getDisplayName();
                    }
                }
            }
        }
        return MeetingRole.ATTENDEE.getDisplayName(); // 默认返回默认角色名称
    }

    /**
     * 根据用户名获取其在会议中的开始数据: 所在医院名称
     *
     * @param meetingId 会议ID
     * @param userName  用户accountName
     * @return 所在医院名称，如果未找到返回空字符串
     */
    public String getCachedHospitalByUsername(String meetingId, String userName) {
        if (TextUtils.isEmpty(meetingId) || TextUtils.isEmpty(userName)) {
            return "";
        }
        synchronized (mMemberCacheMap) {
            Map<String, MeetingMemberBean> memberMap = mMemberCacheMap.get(meetingId);
            if (memberMap != null) {
                MeetingMemberBean member = memberMap.get(userName);
                // A cached member with an empty hospital is treated as a miss. The result is
                // therefore either a non-empty hospital or "", never null.
                if (member != null && !TextUtils.isEmpty(member.getHospital())) {
                    return member.getHospital();
                }
            }
        }
        return "";
    }

    /**
     * 根据用户名获取其在会议中的开始数据: 角色名称
     *
     * @param meetingId 会议ID
     * @param userName  用户accountName
     * @return 角色名称，如果未找到返回空字符串
     */
    public String getCachedRolelByUsername(String meetingId, String userName) {
        // Returns the raw first role code as received, without normalizeRoleCode or conversion to
        // MeetingRole. The result is "" when nothing usable is cached.
        if (TextUtils.isEmpty(meetingId) || TextUtils.isEmpty(userName)) {
            return "";
        }
        synchronized (mMemberCacheMap) {
            Map<String, MeetingMemberBean> memberMap = mMemberCacheMap.get(meetingId);
            if (memberMap != null) {
                MeetingMemberBean member = memberMap.get(userName);
                if (member != null && member.getRoleList() != null && !member.getRoleList().isEmpty()) {
                    return member.getRoleList().get(0);
                }
            }
        }
        return "";
    }


    /**
     * 根据用户名获取成员信息（会先检查缓存，未命中则请求接口）
     *
     * @param meetingId 会议ID
     * @param userName  用户accountName
     * @param callback  结果回调
     */
    public void getHospitalByUsername(String meetingId, String userName, HospitalCallback callback) {
        // Empty ids answer "" at once. The callback may be null on every path, in which case the
        // result is dropped.
        if (TextUtils.isEmpty(meetingId) || TextUtils.isEmpty(userName)) {
            if (callback != null) {
                callback.onResult("");
            }
            return;
        }

        // 1. 先检查缓存
        MeetingMemberBean cached = getCachedMember(meetingId, userName);
        // A member cached with an empty hospital does not count as a hit and falls through to a
        // network fetch.
        if (cached != null && !TextUtils.isEmpty(cached.getHospital())) {
            MaxLog.d(TAG, "getHospitalByUsername: hit cache for username=" + userName);
            if (callback != null) {
                callback.onResult(cached.getHospital());
            }
            return;
        }

        // 2. 检查是否正在加载
        synchronized (mLoadingMap) {
            // While a fetch for this meeting is in flight, the callback gets "" right away. It is
            // not notified when that fetch completes.
            if (mLoadingMap.containsKey(meetingId) && mLoadingMap.get(meetingId)) {
                MaxLog.d(TAG, "getHospitalByUsername: request is loading for meetingId=" + meetingId);
                if (callback != null) {
                    callback.onResult("");
                }
                return;
            }
        }

        // 3. 缓存未命中，请求接口
        fetchMembersFromNetwork(meetingId, new FetchCallback() {
            @Override
            public void onSuccess() {
                // Reads back from the cache after the merge. cacheMembers keeps existing entries,
                // so an already cached bean for this user wins over the freshly fetched one.
                MeetingMemberBean member = getCachedMember(meetingId, userName);
                String hospital = "";
                if (member != null) {
                    // No emptiness check is made here, unlike the cache-hit path, so the callback
                    // receives getHospital() as it is.
                    hospital = member.getHospital();
                }
                MaxLog.d(TAG, "getHospitalByUsername: fetch success, hospital=" + hospital);
                if (callback != null) {
                    callback.onResult(hospital);
                }
            }

            @Override
            public void onFailure() {
                // Every fetch failure is reported as an empty hospital, including a successful
                // response that holds no members.
                MaxLog.e(TAG, "getHospitalByUsername: fetch failed for meetingId=" + meetingId);
                if (callback != null) {
                    callback.onResult("");
                }
            }
        });
    }

    /**
     * 更新指定成员的状态到缓存中
     *
     * @param meetingId 会议ID
     * @param userName  用户accountName
     * @param value     新状态值
     * @param type      状态类型 (0: mic, 1: share, 2: course, 3: camera, 4: chairman, 5: mute)
     */
    public void updateMember(String meetingId, String userName, boolean value, int type) {
        // Changes the flag on the cached bean in place, so every holder of that bean sees the
        // change. An unknown meeting, an unknown user or a type outside 0–5 changes nothing.
        synchronized (mMemberCacheMap) {
            Map<String, MeetingMemberBean> memberMap = mMemberCacheMap.get(meetingId);
            if (memberMap != null) {
                MeetingMemberBean member = memberMap.get(userName);
                if (member != null) {
                    switch (type) {
                        case 0: // mic
                            member.isMic = value;
                            break;
                        case 1: // share
                            member.isShare = value;
                            break;
                        case 2: // course
                            member.isCourse = value;
                            break;
                        case 3: // camera
                            member.isCamera = value;
                            break;
                        case 4: // chairman
                            member.isChairman = value;
                            break;
                        case 5: // mute
                            member.isMute = value;
                            break;
                    }
                }
            }
        }
    }

    /**
     * 通过账号名称获取缓存的用户信息
     *
     * @param meetingId   会议ID
     * @param userName    用户accountName
     */
    public MeetingMemberBean getCachedMemberInfo(String meetingId, String userName) {
        // Alias for getCachedMember. It never starts a fetch.
        return getCachedMember(meetingId, userName);
    }

    /**
     * 预加载会议成员
     *
     * @param meetingId 会议ID
     */
    public void preloadMeetingMembers(String meetingId) {
        // Starts a fetch unless one is already in flight for this meeting. It fetches again even
        // when members are cached, and new members are merged in without replacing cached ones.
        if (TextUtils.isEmpty(meetingId)) {
            return;
        }

        // 检查是否正在加载
        synchronized (mLoadingMap) {
            // Boolean.TRUE.equals avoids unboxing, so a null stored value counts as not loading.
            if (mLoadingMap.containsKey(meetingId) && Boolean.TRUE.equals(mLoadingMap.get(meetingId))) {
                MaxLog.d(TAG, "preloadMeetingMembers: already loading for meetingId=" + meetingId);
                return;
            }
        }

        fetchMembersFromNetwork(meetingId, new FetchCallback() {
            @Override
            public void onSuccess() {
                // The result is only logged; the members already reached the cache through
                // cacheMembers.
                MaxLog.d(TAG, "preloadMeetingMembers: success for meetingId=" + meetingId);
            }

            @Override
            public void onFailure() {
                MaxLog.e(TAG, "preloadMeetingMembers: failed for meetingId=" + meetingId);
            }
        });
    }

    /**
     * 根据角色编码获取对应的背景drawable资源
     *
     * @param roleCode 用户在会议中的角色编码
     * @return 背景drawable资源ID
     */
    public int getRoleBackgroundColor(String roleCode) {
        // Maps a role code to a background drawable. The four organizer-side roles share one
        // background, host, chairman and speaker each have their own, and empty codes or any other
        // role use the attendee background.
        int defaultColor = R.drawable.bg_im_role_attend;
        if (TextUtils.isEmpty(roleCode)) {
            return defaultColor;
        }

        // 使用 MeetingRole.fromCode() 将角色编码转换为枚举，再选择对应的背景
        MeetingRole role = MeetingRole.fromCode(NewMeetingNavigator.normalizeRoleCode(roleCode));

        switch (role) {
            case MEETING_HOST:
                return R.drawable.bg_im_role_host;

            case MEETING_ORGANIZER:
            case COMPLIANCE_DEPT:
            case PROJECT_MANAGER:
            case EXTERNAL_ORG:
                return R.drawable.bg_im_role_org;

            case CHAIRMAN:
                return R.drawable.bg_im_role_chairman;

            case SPEAKER:
                return R.drawable.bg_im_role_speaker;

            default:
                return R.drawable.bg_im_role_attend;
        }
    }

    /**
     * 从网络获取会议成员
     *
     * @param meetingId 会议ID
     * @param callback  回调接口
     */
    private void fetchMembersFromNetwork(String meetingId, FetchCallback callback) {
        // 标记正在加载
        synchronized (mLoadingMap) {
            // The flag is set before the request and removed in each of the three HTTP outcomes,
            // so it lasts only while a request is outstanding.
            mLoadingMap.put(meetingId, true);
        }

        RequestParams params = new RequestParams();
        String url = API_URL + "/" + meetingId + "/users";

        MaxLog.d(TAG, "fetchMembersFromNetwork: url=" + url);

        HttpUtil.getInstance().httGet(url, params, new ParseCallback<String>() {
            @Override
            public void onError(ResponseCode responseCode, Exception e, int id) {
                super.onError(responseCode, e, id);
                synchronized (mLoadingMap) {
                    mLoadingMap.remove(meetingId);
                }
                MaxLog.e(TAG, "fetchMembersFromNetwork: error" + e.getMessage());
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                synchronized (mLoadingMap) {
                    mLoadingMap.remove(meetingId);
                }
                MaxLog.e(TAG, "fetchMembersFromNetwork: failure, code=" +
                        (responseCode != null ? responseCode.getCode() : "null"));
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(String response, ResponseCode responseCode, int id) {
                synchronized (mLoadingMap) {
                    // The loading flag is cleared before parsing, so a new request can start while
                    // this response is still being handled.
                    mLoadingMap.remove(meetingId);
                }

                // 解析响应
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optString returns the "data" value as text for JsonUtil.parseArrList. A
                        // missing field yields "", which is reported as a failure.
                        String data = jsonObject.optString("data", "");
                        if (!TextUtils.isEmpty(data)) {
                            List<MeetingMemberBean> memberList = JsonUtil.parseArrList(data, MeetingMemberBean.class);
                            // An empty member list is reported as a failure and leaves the cache
                            // untouched.
                            if (!memberList.isEmpty()) {
                                cacheMembers(meetingId, memberList);
                                MaxLog.d(TAG, "fetchMembersFromNetwork: success, count=" + memberList.size());
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors fall through to the shared onFailure call below. The
                        // success path returns early, so it does not also reach that call.
                        MaxLog.e(TAG, "parse json error" + e.getMessage());
                    }
                    // 无有效数据或解析失败
                    if (callback != null) {
                        callback.onFailure();
                    }
                } else {
                    MaxLog.w(TAG, "fetchMembersFromNetwork: empty data");
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        }, TAG);
    }

    /**
     * 缓存成员数据
     *
     * @param meetingId    会议ID
     * @param memberList   成员列表
     */
    private void cacheMembers(String meetingId, List<MeetingMemberBean> memberList) {
        // Merges into any existing map for the meeting instead of replacing it. Entries with a
        // null bean or empty username are skipped, and an account that is already cached keeps its
        // old bean. So with u1 cached and a fetch returning u1 and u2, only u2 is added, and u1 is
        // never refreshed.
        synchronized (mMemberCacheMap) {
            Map<String, MeetingMemberBean> memberMap = mMemberCacheMap.get(meetingId);
            if (memberMap == null) {
                memberMap = new HashMap<>();
                mMemberCacheMap.put(meetingId, memberMap);
            }

            // 缓存数据
            for (MeetingMemberBean member : memberList) {
                if (member != null && !TextUtils.isEmpty(member.getUsername())) {
                    if (!memberMap.containsKey(member.getUsername())) {
                        memberMap.put(member.getUsername(), member);
                    }
                }
            }

            MaxLog.d(TAG, "cacheMembers: meetingId=" + meetingId + ", cached count=" + memberMap.size());
        }
    }

    /**
     * 获取回调接口
     * 用于getHospitalByUsername方法的异步回调
     */
    public interface HospitalCallback {
        /**
         * 查询结果回调
         *
         * @param hospital 所在医院名称，未找到返回空字符串
         */
        void onResult(String hospital);
    }

    /**
     * 加载回调接口
     */
    interface FetchCallback {
        /**
         * onSuccess means members were parsed and merged into the cache. onFailure covers HTTP
         * errors, an empty response, missing data, an empty list and parse errors.
         */
        void onSuccess();
        void onFailure();
    }
}
