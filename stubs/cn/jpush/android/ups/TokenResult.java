// Stand-in for the JPush token result (cn.jpush.android.ups.TokenResult), not served by any registry.
package cn.jpush.android.ups;

public class TokenResult {
    private final int returnCode;
    private final String token;

    public TokenResult(int returnCode, String token) {
        this.returnCode = returnCode;
        this.token = token;
    }

    /** 0 when a token was issued. */
    public int getReturnCode() {
        return returnCode;
    }

    public String getToken() {
        return token;
    }
}
