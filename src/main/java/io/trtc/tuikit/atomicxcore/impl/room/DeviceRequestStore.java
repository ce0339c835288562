/*
 * Keeps device requests per user, as UserDeviceRequests holding one request per DeviceType, and
 * mirrors applications and invitations into the two state flows the caller supplies. Every
 * mutation copies the user's device map, edits the copy and stores a fresh UserDeviceRequests
 * instead of changing the old one in place. The removal methods drop a user's key once the last
 * device is gone. getInvitation reads the invitation map, and removeInvitation and
 * removeApplication update both a map and its matching flow.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.device.DeviceType;
import io.trtc.tuikit.atomicxcore.api.room.DeviceRequestInfo;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeviceRequestStore {
    /**
     * Holds a List of DeviceRequestInfo. addApplication appends to it and removeApplication
     * filters it.
     */
    public final MutableStateFlow pendingApplications;
    public final MutableStateFlow pendingInvitations;
    public final LinkedHashMap outgoingRequests;
    public final LinkedHashMap applicationsByUser;
    public final LinkedHashMap invitationsByUser;
    public final LinkedHashMap timeoutsByUser;

    /**
     * The flows are kept by reference, so writes here reach whoever else holds the same
     * MutableStateFlow objects.
     */
    public DeviceRequestStore(MutableStateFlow pendingDeviceApplications, MutableStateFlow pendingDeviceInvitations) {
        this.pendingApplications = pendingDeviceApplications;
        this.pendingInvitations = pendingDeviceInvitations;
        this.outgoingRequests = new LinkedHashMap();
        this.applicationsByUser = new LinkedHashMap();
        this.invitationsByUser = new LinkedHashMap();
        this.timeoutsByUser = new LinkedHashMap();
    }

    public final void addApplication(DeviceType device, TUIRoomDefine.Request request) {
        // Keyed by the sender's userId, so a second application from the same user for the same
        // device replaces the earlier request in the map.
        String userId = request.fromUser.userId;
        UserDeviceRequests existing = (UserDeviceRequests) this.applicationsByUser.get(userId);
        if (existing == null) {
            existing = new UserDeviceRequests(userId, MapsKt.emptyMap());
        }
        Map deviceRequests = MapsKt.toMutableMap(existing.deviceRequests);
        deviceRequests.put(device, request);
        UserDeviceRequests newRequests = new UserDeviceRequests(existing.userId, deviceRequests);
        this.applicationsByUser.put(userId, newRequests);
        MutableStateFlow applications = this.pendingApplications;
        Object oldValue;
        // Compare-and-set loop: rebuilds the list from the latest value and retries if another
        // writer changed the flow between the read and the write, so concurrent appends are not
        // lost.
        do {
            oldValue = applications.getValue();
        } while (!applications.compareAndSet(oldValue, CollectionsKt.plus((List) oldValue, RoomMappersKt.toDeviceRequestInfo(request))));
    }

    public final void removeTimeoutRequest(String userID, DeviceType device) {
        UserDeviceRequests existing = (UserDeviceRequests) this.timeoutsByUser.get(userID);
        // An unknown user means nothing to remove, and the method returns silently.
        if (existing == null) {
            return;
        }
        Map deviceRequests = MapsKt.toMutableMap(existing.deviceRequests);
        deviceRequests.remove(device);
        UserDeviceRequests newRequests = new UserDeviceRequests(existing.userId, deviceRequests);
        // Removing the key when the last device goes means these removal paths never leave a user
        // with an empty request map.
        if (deviceRequests.isEmpty()) {
            this.timeoutsByUser.remove(userID);
        } else {
            this.timeoutsByUser.put(userID, newRequests);
        }
    }

    /**
     * Parameter order is (userID, device), the same as removeTimeoutRequest and the reverse of
     * removeApplication.
     */
    public final void removeInvitation(String userID, DeviceType device) {
        UserDeviceRequests existing = (UserDeviceRequests) this.invitationsByUser.get(userID);
        if (existing == null) {
            return;
        }
        Map deviceRequests = MapsKt.toMutableMap(existing.deviceRequests);
        deviceRequests.remove(device);
        UserDeviceRequests newRequests = new UserDeviceRequests(existing.userId, deviceRequests);
        if (deviceRequests.isEmpty()) {
            this.invitationsByUser.remove(userID);
        } else {
            this.invitationsByUser.put(userID, newRequests);
        }

        MutableStateFlow invitations = this.pendingInvitations;
        Iterable current = (Iterable) invitations.getValue();
        ArrayList remaining = new ArrayList();
        for (Object element : current) {
            // Matches on sender ID alone, so all of that user's invitations leave the flow
            // whatever their device.
            if (!Intrinsics.areEqual(((DeviceRequestInfo) element).getSenderUserID(), userID)) {
                remaining.add(element);
            }
        }
        invitations.setValue(remaining);
    }

    /**
     * Parameter order is (device, userID). Swapping the two strings compiles only where types
     * allow, so check call sites.
     */
    public final void removeApplication(DeviceType device, String userID) {
        UserDeviceRequests existing = (UserDeviceRequests) this.applicationsByUser.get(userID);
        if (existing == null) {
            return;
        }
        Map deviceRequests = MapsKt.toMutableMap(existing.deviceRequests);
        deviceRequests.remove(device);
        UserDeviceRequests newRequests = new UserDeviceRequests(existing.userId, deviceRequests);
        if (deviceRequests.isEmpty()) {
            this.applicationsByUser.remove(userID);
        } else {
            this.applicationsByUser.put(userID, newRequests);
        }

        MutableStateFlow applications = this.pendingApplications;
        Iterable current = (Iterable) applications.getValue();
        ArrayList remaining = new ArrayList();
        for (Object element : current) {
            // Like removeInvitation, filters by sender only: every pending application from userID
            // is dropped from the flow regardless of device.
            if (!Intrinsics.areEqual(((DeviceRequestInfo) element).getSenderUserID(), userID)) {
                remaining.add(element);
            }
        }
        applications.setValue(remaining);
    }

    /**
     * Returns null when the user has no entry or has no request stored for that device.
     */
    public final TUIRoomDefine.Request getInvitation(String userID, DeviceType device) {
        UserDeviceRequests existing = (UserDeviceRequests) this.invitationsByUser.get(userID);
        if (existing != null) {
            return (TUIRoomDefine.Request) existing.deviceRequests.get(device);
        } else {
            return null;
        }
    }
}
