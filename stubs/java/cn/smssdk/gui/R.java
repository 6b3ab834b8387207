// Stand-in for the R class of MobTech SMSSDK's GUI library resources; as in an Android build, each
// id is the merged app's resource of that name.
package cn.smssdk.gui;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int tv_title = com.dorsara.cn.R.id.tv_title;
    }
}
