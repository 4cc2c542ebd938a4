// Stand-in for a Tencent location request (com.tencent.map.geolocation.TencentLocationRequest); see TencentLocation
// for why the served SDK is not used.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int level) {
        return this;
    }

    public TencentLocationRequest setLocMode(int mode) {
        return this;
    }
}
