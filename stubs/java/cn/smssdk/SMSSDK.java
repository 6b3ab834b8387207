// Stand-in for MobTech SMSSDK (SMS verification codes), which cannot be had here. No SMS is sent:
// getVerificationCode reports success to the registered handlers at once, and the code to type is
// always CODE, which the stand-in server accepts at /v1/passport/sms_login (platform mobtech) for
// any phone number.
package cn.smssdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SMSSDK {
    public static final String CODE = "1234";

    public static final int RESULT_COMPLETE = 1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /** listener: the app passes null. */
    public static void getVerificationCode(String country, String phone, String tempCode, Object listener) {
        for (EventHandler handler : handlers) {
            handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.TRUE);
        }
    }
}
