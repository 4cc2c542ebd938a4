/*
 * Builds query strings by UTF-8 form-encoding keys and values and appending them to a base URL,
 * with a fixed sdk_version=1 pair placed before the caller's parameters.
 */
package cc.dd.ee.kk;

import android.text.TextUtils;

import androidx.collection.OooO00o_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class UrlBuilder {
    /**
     * Form-encodes with UTF-8, so "a b&c" becomes "a+b%26c"; a null argument throws.
     */
    public static String urlEncode(String arg) {
        try {
            return URLEncoder.encode(arg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String appendParams(String baseUrl, Map params) {
        // When params is null or empty the base URL is returned untouched, with no sdk_version
        // added.
        if (!TextUtils.isDigitsOnly(baseUrl) && params != null && !params.isEmpty()) {
            // A URL without "?" gets one, so the first pair goes through the OooOo0o branch and
            // every later pair through the OooOo branch with "&".
            if (baseUrl.indexOf("?") < 0) {
                baseUrl = baseUrl.concat("?");
            }

            if (baseUrl.endsWith("?")) {
                baseUrl = OooO00o_2.OooOo0o(baseUrl).append(urlEncode("sdk_version")).append("=")
                        .append(urlEncode(String.valueOf(1))).toString();
            } else {
                baseUrl = OooO00o_2.OooOo(baseUrl, "&").append(urlEncode("sdk_version")).append("=")
                        .append(urlEncode(String.valueOf(1))).toString();
            }

            if (params.size() > 0) {
                Set<Map.Entry<String, String>> entrySet = params.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    // Values are read back from the raw map and cast, so a non-String value throws
                    // ClassCastException; null values are skipped.
                    String value = (String) params.get(entry.getKey());
                    if (value != null) {
                        if (baseUrl.endsWith("?")) {
                            baseUrl = OooO00o_2.OooOo0o(baseUrl).append(urlEncode(entry.getKey().toString())).append("=")
                                    .append(urlEncode(value.toString())).toString();
                        } else {
                            baseUrl = OooO00o_2.OooOo(baseUrl, "&").append(urlEncode(entry.getKey().toString())).append("=")
                                    .append(urlEncode(value.toString())).toString();
                        }
                    }
                }
            }
        }

        return baseUrl;
    }
}
