// Stand-in for the Weibo SDK's IWBAPI: the app only asks whether the Weibo app is installed.
package com.sina.weibo.sdk.openapi;

public interface IWBAPI {
    boolean isWBAppInstalled();
}
