// Stand-in for the China Mobile one-tap auth listener (com.cmic.gen.sdk.auth.GenTokenListener), not served by any
// registry.
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
