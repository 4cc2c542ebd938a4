// Stand-in for a Meiqia internal response callback under its minified name (com.meiqia.core.n6), which the app's
// code implements.
package com.meiqia.core;

import org.json.JSONObject;

import okhttp3.Response;

public interface n6 {
    void a(JSONObject response, Response rawResponse);
}
