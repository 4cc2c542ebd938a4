/*
 * Reads APM settings out of org.json objects and checks request URLs against them. The parsing
 * helpers turn a JSON array into non-empty strings or compiled regex Patterns, or turn a map of
 * flags into the keys set to 1. The URL helpers then test a URL's host against a host list, or
 * test the URL against substrings and path patterns. Parse and lookup failures are caught and
 * reported as null or false instead of being thrown.
 */
package com.bytedance.apm.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import com.bytedance.apm6.util.CollectionUtils;
import com.bytedance.apm6.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigParser {
    /**
     * Yields null for a null object or empty key, and otherwise whatever optJSONObject gives,
     * which is null when the key is absent or not an object.
     */
    @Nullable
    public static JSONObject optJsonObject(JSONObject jsonObject, String key) {
        if (jsonObject != null && !TextUtils.isEmpty(key)) {
            return jsonObject.optJSONObject(key);
        }
        return null;
    }

    public static boolean isHostInList(String url, List<String> hostList) {
        // The host comparison ignores case, so "API.Example.com" matches "api.example.com".
        if (CollectionUtils.isEmpty(hostList) || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            // A URL without a host makes getHost return null, and the following equalsIgnoreCase
            // call throws; the catch turns that into false.
            String host = Uri.parse(url).getHost();
            for (String _host : hostList) {
                if (host.equalsIgnoreCase(_host)) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static boolean isUrlFiltered(String url, List<String> keyList, List<Pattern> patternList) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!CollectionUtils.isEmpty(keyList)) {
            for (String key : keyList) {
                if (url.contains(key)) {
                    return true;
                }
            }
        }
        try {
            URI uri = new URI(url);
            String path = uri.getPath();
            if (!CollectionUtils.isEmpty(patternList)) {
                for (Pattern pattern : patternList) {
                    // matches() requires the whole path to match, and the query is not part of
                    // getPath, so "/api/.*" matches "/api/v1?x=1".
                    if (pattern.matcher(path).matches()) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * @return may return null when {@param arrayKey} not found
     */
    @Nullable
    public static List<String> parseStringList(JSONObject configObject, String arrayKey) {
        try {
            JSONArray jsonArray = configObject.optJSONArray(arrayKey);
            // An absent or empty array gives null rather than an empty list, so callers can tell
            // "not configured" apart.
            boolean isEmpty = jsonArray == null || jsonArray.length() == 0;
            if (isEmpty) {
                return null;
            }
            int length = jsonArray.length();
            List<String> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                String value = jsonArray.getString(i);
                // Empty entries are dropped, so an array holding only "" yields an empty list, not
                // null.
                if (!TextUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return may return null when {@param arrayKey} not found
     */
    @Nullable
    public static List<Pattern> parsePatternList(JSONObject configObject, String arrayKey) {
        try {
            JSONArray jsonArray = configObject.optJSONArray(arrayKey);
            boolean isEmpty = jsonArray == null || jsonArray.length() == 0;
            if (isEmpty) {
                return null;
            }
            int length = jsonArray.length();
            List<Pattern> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                String pattern = jsonArray.getString(i);
                if (!TextUtils.isEmpty(pattern)) {
                    // One invalid regex throws PatternSyntaxException, which discards every
                    // pattern and returns null.
                    list.add(Pattern.compile(pattern));
                }
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static List<String> parseEnabledKeys(JSONObject jsonObject, String key) {
        try {
            JSONObject enabledMap = jsonObject.optJSONObject(key);
            if (JsonUtils.isEmpty(enabledMap)) {
                return null;
            }
            List<String> enabledList = new ArrayList<>();
            Iterator<String> iterator = enabledMap.keys();
            while (iterator.hasNext()) {
                String k = iterator.next();
                // optInt reads a missing or non-numeric value as 0, so {"a":1,"b":0} yields ["a"];
                // a non-empty map with no 1 values yields an empty list.
                if (enabledMap.optInt(k) == 1) {
                    enabledList.add(k);
                }
            }
            return enabledList;
        } catch (Exception e) {
            return null;
        }
    }
}
