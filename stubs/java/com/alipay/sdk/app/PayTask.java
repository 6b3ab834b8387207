// Stand-in for the Alipay SDK's PayTask, which cannot be had here. No payment is ever made:
// payV2 returns at once with resultStatus "6001" (the flow ended without paying), an empty result
// and no trade number, so the app never reports a purchase to its server.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String NOT_PAID = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", NOT_PAID);
        result.put("result", "");
        result.put("memo", "payment is not available");
        return result;
    }
}
