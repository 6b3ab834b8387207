// Stand-in for MobTech SecVerify's listener of the app's own views placed on the login page.
package com.mob.secverify;

import android.view.View;

public interface CustomViewClickListener {
    void onClick(View view);
}
