// Stand-in for the JPush token callback (cn.jpush.android.ups.UPSRegisterCallBack), not served by any registry.
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
    void onResult(TokenResult result);
}
