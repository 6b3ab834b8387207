// Stand-in for the Weibo SDK's WBAPIFactory. There is no Weibo app here, so the API it makes
// reports the app as not installed.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

public class WBAPIFactory {
    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return () -> false;
    }
}
