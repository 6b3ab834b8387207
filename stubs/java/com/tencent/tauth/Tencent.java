// Stand-in for the QQ open SDK's Tencent class: the app only asks whether QQ / Qzone sharing is
// possible. There is no QQ app here, so both answers are false.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
    private Tencent() {
    }

    public static boolean isSupportShareToQQ(Context context) {
        return false;
    }

    public static boolean isSupportPushToQZone(Context context) {
        return false;
    }
}
