// Stand-in for MobTech SecVerify's page-event callback: the caller fills an
// OAuthPageEventResultCallback with what to run on each event of the operator's login page.
package com.mob.secverify;

/**
 * In this stub the agreement-page, agreement-link and checkbox setters drop their callbacks, so
 * those never run, unlike SecVerify, which calls them on those page events.
 */
public interface OAuthPageEventCallback {
    void initCallback(OAuthPageEventResultCallback callback);

    class OAuthPageEventResultCallback {
        public interface Event {
            void handle();
        }

        public interface CheckboxEvent {
            void handle(boolean checked);
        }

        Event pageOpen;
        Event pageClose;
        Event loginBtnClicked;

        public void pageOpenCallback(Event event) {
            pageOpen = event;
        }

        public void pageCloseCallback(Event event) {
            pageClose = event;
        }

        public void loginBtnClickedCallback(Event event) {
            loginBtnClicked = event;
        }

        public void agreementPageOpenedCallback(Event event) {
        }

        public void agreementPageClosedCallback(Event event) {
        }

        public void cusAgreement1ClickedCallback(Event event) {
        }

        public void cusAgreement2ClickedCallback(Event event) {
        }

        public void checkboxStatusChangedCallback(CheckboxEvent event) {
        }

        static void fire(Event event) {
            if (event != null) {
                event.handle();
            }
        }
    }
}
