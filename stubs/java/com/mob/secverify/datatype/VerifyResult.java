// Stand-in for MobTech SecVerify's VerifyResult: what a one-key login hands the app. The app sends
// token, opToken and operator to its own server (/v1/passport/phone_login), which turns them into
// a phone number.
package com.mob.secverify.datatype;

public class VerifyResult {
    private final String opToken;
    private final String token;
    private final String operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
