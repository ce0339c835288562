/*
 * Builds the Intents that open a meeting screen, either as the creating host or as someone
 * joining, and turns free-form role text into a MeetingRole code. Both builders share
 * applyCommonExtras, which writes only non-empty values, so the receiving screen sees an absent
 * extra rather than an empty string. buildJoinIntent passes the role through normalizeRoleCode
 * before storing it.
 */
package com.zallalio.live.ui.meeting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zallalio.live.ui.meeting.role.MeetingRole;

import java.util.Locale;

public final class NewMeetingNavigator {

    private NewMeetingNavigator() {
    }

    /**
     * Always targets NewMeetingAnchorActivity with the MEETING_HOST code as the role. recordId is
     * added only when it is non-empty.
     */
    public static Intent buildCreateIntent(Context context,
                                           String meetingId,
                                           String roomName,
                                           String roomId,
                                           String password,
                                           String recordId,
                                           String userId) {
        Intent intent = new Intent(context, NewMeetingAnchorActivity.class);
        intent.putExtra("role", MeetingRole.MEETING_HOST.getCode());
        applyCommonExtras(intent, meetingId, roomName, roomId, password, userId);
        if (!TextUtils.isEmpty(recordId)) {
            intent.putExtra("recordId", recordId);
        }
        return intent;
    }

    /**
     * The parameter order differs from buildCreateIntent: roomId comes first here, before
     * meetingId, so positional callers must match it. The role extra is left out when
     * normalization yields an empty string.
     */
    public static Intent buildJoinIntent(Context context,
                                         String roomId,
                                         String meetingId,
                                         String roomName,
                                         String password,
                                         String roleCode,
                                         String userId) {
        String normalizedRoleCode = normalizeRoleCode(roleCode);
        Intent intent = new Intent(context, NewMeetingAudienceActivity.class);
        applyCommonExtras(intent, meetingId, roomName, roomId, password, userId);
        if (!TextUtils.isEmpty(normalizedRoleCode)) {
            intent.putExtra("role", normalizedRoleCode);
        }
        return intent;
    }

    /**
     * Maps role text to a MeetingRole code in three passes over the trimmed text. First, an exact
     * match against each role's code (ignoring case) or display name (case-sensitive). Then
     * English substring checks on the lowercased text, then Chinese keyword checks. Null or empty
     * input gives an empty string, and text matching nothing comes back trimmed and lowercased,
     * e.g. " Viewer " becomes "viewer".
     */
    public static String normalizeRoleCode(String roleValue) {
        if (TextUtils.isEmpty(roleValue)) {
            return "";
        }
        String raw = roleValue.trim();
        for (MeetingRole role : MeetingRole.values()) {
            if (raw.equalsIgnoreCase(role.getCode())
                    || raw.equals(role.getDisplayName())) {
                return role.getCode();
            }
        }

        String lower = raw.toLowerCase(Locale.US);
        // "meeting_host" is tested before the bare "host" check below, which would otherwise send
        // it to CHAIRMAN. If the first pass found no match, any other text containing "host", such
        // as "co-host", becomes CHAIRMAN.
        if (lower.contains("meeting_host")) {
            return MeetingRole.MEETING_HOST.getCode();
        }
        if (lower.contains("chairman") || lower.contains("host")) {
            return MeetingRole.CHAIRMAN.getCode();
        }
        if (lower.contains("speaker") || lower.contains("guest")) {
            return MeetingRole.SPEAKER.getCode();
        }
        if (lower.contains("meeting_organizer")
                || lower.contains("organizer")
                || lower.contains("founder")) {
            return MeetingRole.MEETING_ORGANIZER.getCode();
        }
        if (lower.contains("project_manager")) {
            return MeetingRole.PROJECT_MANAGER.getCode();
        }
        if (lower.contains("compliance_dept") || lower.contains("compliance")) {
            return MeetingRole.COMPLIANCE_DEPT.getCode();
        }
        if (lower.contains("external_org") || lower.contains("external")) {
            return MeetingRole.EXTERNAL_ORG.getCode();
        }
        if (lower.contains("attendee") || lower.contains("participant")) {
            return MeetingRole.ATTENDEE.getCode();
        }
        // Chinese keywords are checked only after every English rule fails. The three-character
        // keyword here is tested before the two-character one it contains, so text holding the
        // longer keyword maps to MEETING_HOST rather than CHAIRMAN.
        if (containsAny(raw, "主持人")) {
            return MeetingRole.MEETING_HOST.getCode();
        }
        if (containsAny(raw, "主席", "主持")) {
            return MeetingRole.CHAIRMAN.getCode();
        }
        if (containsAny(raw, "嘉宾", "讲者")) {
            return MeetingRole.SPEAKER.getCode();
        }
        if (containsAny(raw, "参会人")) {
            return MeetingRole.ATTENDEE.getCode();
        }
        if (containsAny(raw, "组织方")) {
            return MeetingRole.PROJECT_MANAGER.getCode();
        }
        if (containsAny(raw, "会议创建者")) {
            return MeetingRole.MEETING_ORGANIZER.getCode();
        }
        return lower;
    }

    private static boolean shouldUseAnchorActivity(String roleCode) {
        if (TextUtils.isEmpty(roleCode)) {
            return false;
        }
        MeetingRole role = MeetingRole.fromCode(roleCode);
        return role == MeetingRole.MEETING_HOST
                || role == MeetingRole.CHAIRMAN
                || role == MeetingRole.SPEAKER;
    }

    /**
     * The user id is stored under the key "id", and every value is skipped when null or empty.
     */
    private static void applyCommonExtras(Intent intent,
                                          String meetingId,
                                          String roomName,
                                          String roomId,
                                          String password,
                                          String userId) {
        if (!TextUtils.isEmpty(meetingId)) {
            intent.putExtra("meetingId", meetingId);
        }
        if (!TextUtils.isEmpty(roomName)) {
            intent.putExtra("roomName", roomName);
        }
        if (!TextUtils.isEmpty(roomId)) {
            intent.putExtra("roomId", roomId);
        }
        if (!TextUtils.isEmpty(password)) {
            intent.putExtra("password", password);
        }
        if (!TextUtils.isEmpty(userId)) {
            intent.putExtra("id", userId);
        }
    }

    private static boolean containsAny(String source, String... keywords) {
        // Empty keywords are skipped, since String.contains("") is true for any source and would
        // make every call succeed.
        if (TextUtils.isEmpty(source) || keywords == null) {
            return false;
        }
        for (String keyword : keywords) {
            if (!TextUtils.isEmpty(keyword) && source.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
