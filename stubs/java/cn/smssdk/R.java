// Stand-in for the R class of MobTech SMSSDK's library resources. In an Android build a library's
// R ids take the merged app's values, so each field here is the app's own resource of that name.
package cn.smssdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int icon = com.dorsara.cn.R.id.icon;
        public static final int image = com.dorsara.cn.R.id.image;
        public static final int info = com.dorsara.cn.R.id.info;
        public static final int right_icon = com.dorsara.cn.R.id.right_icon;
        public static final int text = com.dorsara.cn.R.id.text;
        public static final int time = com.dorsara.cn.R.id.time;
        public static final int title = com.dorsara.cn.R.id.title;
        public static final int top = com.dorsara.cn.R.id.top;
    }

    public static final class string {
        public static final int app_name = com.dorsara.cn.R.string.app_name;
    }
}
