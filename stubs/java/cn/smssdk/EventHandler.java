// Stand-in for MobTech SMSSDK's EventHandler: the app overrides afterEvent to learn how an SMS
// step ended.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
