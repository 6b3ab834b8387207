// Stand-in for MobTech SecVerify's CustomUIRegister: the app's own views for the operator's login
// page. The stand-in shows no such page, so the views are only kept.
package com.mob.secverify;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public final class CustomUIRegister {
    private static final List<View> views = new ArrayList<>();
    private static CustomViewClickListener listener;

    private CustomUIRegister() {
    }

    public static void addCustomizedUi(List<View> customViews, CustomViewClickListener clickListener) {
        views.clear();
        views.addAll(customViews);
        listener = clickListener;
    }
}
