/*
 * Holds the app ID, user ID, user signature and Android context used to log in. Equality is by
 * value over all four fields.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import android.content.Context;

import io.trtc.tuikit.atomicxcore.api.call.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class LoginParam {
    public final Context context;
    public final int sdkAppId;
    public final String userId;
    public final String userSig;

    public LoginParam(int sdkAppId, String userId, String userSig, Context context) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userSig, "userSig");
        this.sdkAppId = sdkAppId;
        this.userId = userId;
        this.userSig = userSig;
        this.context = context;
    }

    @Override
    public int hashCode() {
        // The hash folds in sdkAppId, userId and userSig through HashCombiner and then adds the
        // context's hash. This keeps hashCode consistent with equals, which compares the same four
        // fields.
        int withUserId = HashCombiner.combineHash(this.userId, this.sdkAppId * 31, 31);
        int withUserSig = HashCombiner.combineHash(this.userSig, withUserId, 31);
        Context context = this.context;
        // A null context adds zero, which matches equals treating two null contexts as equal.
        return withUserSig + (context == null ? 0 : context.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginParam)) {
            return false;
        }
        LoginParam loginParam = (LoginParam) obj;
        // The context is compared with a null-safe equals, so a missing context matches only
        // another missing context.
        if (this.sdkAppId != loginParam.sdkAppId || !Intrinsics.areEqual(this.userId, loginParam.userId) || !Intrinsics.areEqual(this.userSig, loginParam.userSig) || !Intrinsics.areEqual(this.context, loginParam.context)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "LoginParam(sdkAppId=" + this.sdkAppId + ", userId=" + this.userId + ", userSig=" + this.userSig + ", context=" + this.context + ")";
    }
}
