// Stand-in for MobTech SecVerify's ResultCallback: the caller fills a Callback with what to run on
// completion and on failure (used by SecVerify.preVerify).
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public interface ResultCallback<R> {
    void initCallback(Callback<R> callback);

    interface CompleteCallback<R> {
        void handle(R data);
    }

    interface FailureCallback {
        void handle(VerifyException e);
    }

    class Callback<R> {
        private CompleteCallback<R> complete;
        private FailureCallback failure;

        public void onComplete(CompleteCallback<R> callback) {
            this.complete = callback;
        }

        public void onFailure(FailureCallback callback) {
            this.failure = callback;
        }

        void complete(R data) {
            if (complete != null) {
                complete.handle(data);
            }
        }

        void fail(VerifyException e) {
            if (failure != null) {
                failure.handle(e);
            }
        }
    }
}
