// Stand-in for MobTech SecVerify's page callback: events of the operator's login page, by code.
package com.mob.secverify;

public interface PageCallback {
    void pageCallback(int code, String desc);
}
