/*
 * Looks up a user's profile asynchronously. If the lookup succeeds, it shows the name in a
 * TextView and loads the avatar into an ImageView, with a default doctor image as the placeholder.
 * If it fails, both views stay unchanged.
 */
package com.fentedor.chat.team;

import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.chat.R;
import com.fentedor.chat.helper.user.NimUIKitImpl;
import com.fentedor.chat.sdk.SimpleCallback;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class TeamHelper {

    public static void getDisplayNameWithoutMe(String account, final TextView textView, final ImageView imageView) {
        NimUIKitImpl.getUserInfoProvider().getUserInfoAsync(account, new SimpleCallback<UserInfo>() {
            @Override
            public void onResult(boolean success, final UserInfo result) {
                if (success) {
                    // post queues the name update on the TextView's UI thread instead of setting
                    // it inside the callback.
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(result.getName());
                        }
                    });
                    ImageLoaderHelper.displayImage(result.getAvatar(), imageView, R.drawable.ic_default_doctor);
                }
            }
        });
    }
}
