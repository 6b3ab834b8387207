// Stand-in for MobTech's MobSDK (com.mob.MobSDK), which cannot be had here.
// Only the member the app calls: the privacy-consent report made once the user agrees.
package com.mob;

public final class MobSDK {
    private static volatile boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    /** Whether the app has reported the user's privacy consent. */
    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
