// Stand-in for MobTech SecVerify's UiSettings: the look of the operator's login page. The stand-in
// shows no such page; the builder takes the settings the app makes and keeps none of them.
package com.mob.secverify.datatype;

/**
 * In this stub every setter returns the builder unchanged and build() gives a bare object, unlike
 * SecVerify, whose built settings shape the operator's login page.
 */
public class UiSettings {
    private UiSettings() {
    }

    public static class Builder {
        public Builder setAgreementUncheckHintType(int type) { return this; }
        public Builder setNavTransparent(boolean transparent) { return this; }
        public Builder setNavHidden(boolean hidden) { return this; }
        public Builder setNavCloseImgId(int resId) { return this; }
        public Builder setNavCloseImgHidden(boolean hidden) { return this; }
        public Builder setLogoImgId(int resId) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setLogoWidth(int dimenId) { return this; }
        public Builder setLogoHeight(int dimenId) { return this; }
        public Builder setLogoOffsetY(int offset) { return this; }
        public Builder setNumberBold(boolean bold) { return this; }
        public Builder setNumberColorId(int colorId) { return this; }
        public Builder setNumberSizeId(int dimenId) { return this; }
        public Builder setNumberOffsetY(int offset) { return this; }
        public Builder setBackgroundImgId(int resId) { return this; }
        public Builder setLoginBtnImgId(int resId) { return this; }
        public Builder setLoginBtnTextId(int stringId) { return this; }
        public Builder setLoginBtnTextColorId(int colorId) { return this; }
        public Builder setLoginBtnTextSize(int dimenId) { return this; }
        public Builder setLoginBtnOffsetX(int offset) { return this; }
        public Builder setLoginBtnOffsetY(int offset) { return this; }
        public Builder setLoginBtnOffsetRightX(int offset) { return this; }
        public Builder setLoginBtnHeight(int height) { return this; }
        public Builder setLoginBtnTextBold(boolean bold) { return this; }
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder setCheckboxHidden(boolean hidden) { return this; }
        public Builder setCheckboxDefaultState(boolean checked) { return this; }
        public Builder setCheckboxScaleX(float scale) { return this; }
        public Builder setCheckboxScaleY(float scale) { return this; }
        public Builder setCheckboxImgId(int resId) { return this; }
        public Builder setAgreementOffsetBottomY(int offset) { return this; }
        public Builder setAgreementColorId(int colorId) { return this; }
        public Builder setAgreementHidden(boolean hidden) { return this; }
        public Builder setCusAgreementNameId1(String name) { return this; }
        public Builder setCusAgreementUrl1(String url) { return this; }
        public Builder setCusAgreementNameId2(String name) { return this; }
        public Builder setCusAgreementUrl2(String url) { return this; }
        public Builder setAgreementGravityLeft(boolean left) { return this; }
        public Builder setAgreementBaseTextColorId(int colorId) { return this; }
        public Builder setAgreementOffsetX(int offset) { return this; }
        public Builder setAgreementOffsetRightX(int offset) { return this; }
        public Builder setSloganTextSize(int dimenId) { return this; }
        public Builder setSloganOffsetY(int offset) { return this; }
        public Builder setSloganTextColor(int colorId) { return this; }
        public Builder setImmersiveTheme(boolean immersive) { return this; }
        public Builder setImmersiveStatusTextColorBlack(boolean black) { return this; }
        public Builder setAgreementUncheckHintText(String text) { return this; }
        public Builder setAgreementTextStart(String text) { return this; }
        public Builder setAgreementCmccText(String text) { return this; }
        public Builder setAgreementCuccText(String text) { return this; }
        public Builder setAgreementCtccText(String text) { return this; }
        public Builder setAgreementTextEnd(String text) { return this; }
        public Builder setStartActivityTransitionAnim(int enterAnim, int exitAnim) { return this; }
        public Builder setFinishActivityTransitionAnim(int enterAnim, int exitAnim) { return this; }

        public UiSettings build() {
            return new UiSettings();
        }
    }
}
