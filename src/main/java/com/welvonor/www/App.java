/*
 * The application: keeps the application context and the logged-in user for the whole app.
 */
package com.welvonor.www;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.welvonor.www.HTTP_API.model.ResultGetUserInfo;
import com.welvonor.www.HTTP_API.user.api_user;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.Interface.ActionYesNoNull;
import com.welvonor.www.Utility.localPath;

public class App extends Application {
    /**
     * Set in onCreate and static, so code without a Context of its own, such as FindWindow, can
     * reach system services. It is null until onCreate runs.
     */
    public static Context context;
    /**
     * Details of the signed-in user, shared by all screens; HomeActivity reads username from here.
     */
    public static UserFrom userFrom = new UserFrom();

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is used rather than this, so static holders never keep a
        // short-lived context.
        context = getApplicationContext();
        localPath.init(context);
        ToastUtils.init(this);
    }

    public static class UserFrom {
        public String token = "";
        public String username = "";
        public String email = "";
        public String phone = "";

        //重新加载用户信息: state 1 -> onYES, -2 (无网络) -> onNull, 其他 -> onNO
        public void reloadInfo(final ActionYesNoNull action) {
            api_user.getUserInfo(new ActionT<ResultGetUserInfo>() {
                @Override
                public void onAction(ResultGetUserInfo result) {
                    // Only email and phone are refreshed; token and username keep their earlier
                    // values. A null result counts as a failure and goes to onNO.
                    if (result != null && result.state == 1) {
                        email = result.email;
                        phone = result.phone;
                        action.onYES();
                    } else if (result != null && result.state == -2) {
                        action.onNull();
                    } else {
                        action.onNO();
                    }
                }
            });
        }
    }
}
