// Stand-in for MobTech SecVerify (one-key login by the phone's own number), which cannot be had here.
// There is no operator and no login page: verify() opens nothing and hands the app, on the main
// thread, a fixed VerifyResult that the stand-in server accepts at /v1/passport/phone_login as the
// phone number PHONE:
//   token = TOKEN, opToken = OP_TOKEN, operator = OPERATOR.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;

public final class SecVerify {
    public static final String PHONE = "13800138000";
    public static final String TOKEN = "secverify-token-" + PHONE;
    public static final String OP_TOKEN = "secverify-optoken";
    public static final String OPERATOR = "CMCC";

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static int timeOut;
    private static UiSettings uiSettings;
    private static boolean autoFinish;
    private static OAuthPageEventCallback pageEventCallback;

    private SecVerify() {
    }

    public static void setTimeOut(int millis) {
        timeOut = millis;
    }

    public static boolean isVerifySupport() {
        return true;
    }

    public static void setUiSettings(UiSettings settings) {
        uiSettings = settings;
    }

    public static void autoFinishOAuthPage(boolean finish) {
        autoFinish = finish;
    }

    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
        pageEventCallback = callback;
    }

    /** Prefetching always succeeds. */
    public static void preVerify(ResultCallback<Void> callback) {
        ResultCallback.Callback<Void> cb = new ResultCallback.Callback<>();
        callback.initCallback(cb);
        main.post(() -> cb.complete(null));
    }

    /**
     * Acts as if the user pressed the login button on the operator's page: page open, login button,
     * the token, then page close (the page closes itself when autoFinishOAuthPage(true) was set).
     */
    public static void verify(PageCallback pageCallback, GetTokenCallback tokenCallback) {
        OAuthPageEventCallback.OAuthPageEventResultCallback events =
                new OAuthPageEventCallback.OAuthPageEventResultCallback();
        if (pageEventCallback != null) {
            pageEventCallback.initCallback(events);
        }
        main.post(() -> {
            OAuthPageEventCallback.OAuthPageEventResultCallback.fire(events.pageOpen);
            OAuthPageEventCallback.OAuthPageEventResultCallback.fire(events.loginBtnClicked);
            tokenCallback.onComplete(new VerifyResult(OP_TOKEN, TOKEN, OPERATOR));
            if (autoFinish) {
                OAuthPageEventCallback.OAuthPageEventResultCallback.fire(events.pageClose);
            }
        });
    }
}
