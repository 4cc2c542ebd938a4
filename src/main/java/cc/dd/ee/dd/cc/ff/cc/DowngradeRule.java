/*
 * Parses a downgrade rule from JSON, turns it back into JSON, and holds the per-log-type sections
 * that DowngradeManager consults. fromJson turns the payload into an absolute expiry in
 * milliseconds, then builds a LogTypeConfig for the "other" and "service_monitor" sections when
 * present. toJson writes expire_time plus each section under its LogType label, so a round trip
 * replaces a relative duration with the fixed expire_time. A LogTypeConfig keeps a default allow
 * flag and a map from priority key to per-name JSON flags.
 */
package cc.dd.ee.dd.cc.ff.cc;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cc.dd.ee.kk.AppContext;
import cc.dd.ee.ff.cc.FeatureFlags;

/**
 * 日志降级的规则。支持根据日志的类型、日志的优先级、日志的内部信息进行过滤
 */
public class DowngradeRule {

    /**
     * 规则的过期时间
     */
    public long expireTime;

    /**
     * 不同日志的规则，key 为日志的类型
     */
    public HashMap<LogType, LogTypeConfig> configs;

    /**
     * The JSON this rule was parsed from; stays null for rules built with the constructor, and the
     * manager then falls back to toJson.
     */
    public JSONObject source;

    /**
     * Leaves configs null, and toJson iterates configs, so it must be assigned first.
     */
    public DowngradeRule() {
    }

    /**
     * 将从 json 中读取的配置信息进行解析
     * @param dataJson json 信息
     * @return 降级规则
     */
    public static DowngradeRule fromJson(JSONObject dataJson) {
        if (AppContext.DEBUG) {
            dataJson.toString();
        }

        DowngradeRule rule = new DowngradeRule();
        rule.configs = new HashMap<>();
        rule.source = dataJson;

        // duration is in seconds relative to now, while expire_time is already an absolute time in
        // milliseconds.
        long duration = dataJson.optLong("duration", 0);
        long expireTime = dataJson.optLong("expire_time", 0);
        // A positive expire_time wins and duration is then ignored.
        if (expireTime > 0) {
            rule.expireTime = expireTime;
        } else {
            // With this flag on, a duration above 86400 seconds is cut to 86400, one day.
            if (FeatureFlags.capDuration) {
                // cap the duration to 24 hrs (one day)
                if (duration > 60 * 60 * 24) {
                    if (AppContext.DEBUG) {
                    }

                    duration = (60 * 60 * 24);
                }
            }
            // A duration of 600 gives an expiry 600000 ms after now; a missing or zero duration
            // expires at once, after which the manager lets every log through.
            rule.expireTime = System.currentTimeMillis() + duration * 1000;
        }

        // A section that is missing or not an object gets no config, and the manager then allows
        // logs of that type.
        LogType logType = LogType.OTHER_LOG_TYPE;
        JSONObject otherJson = dataJson.optJSONObject("other");
        if (otherJson != null) {
            LogTypeConfig config = LogTypeConfig.fromJson(otherJson);
            rule.configs.put(logType, config);
        }

        logType = LogType.SERVICE_MONITOR;
        JSONObject serviceJson = dataJson.optJSONObject("service_monitor");
        if (serviceJson != null) {
            LogTypeConfig config = LogTypeConfig.fromJson(serviceJson);
            rule.configs.put(logType, config);
        }

        return rule;
    }

    /**
     * 将降级规则输出为 json
     */
    public final JSONObject toJson() {
        try {
            JSONObject result = new JSONObject();
            result.put("expire_time", expireTime);
            // Each section is written under its label, the same key fromJson reads it from.
            for (Map.Entry<LogType, LogTypeConfig> item : configs.entrySet()) {
                LogType type = item.getKey();
                LogTypeConfig config = item.getValue();
                result.put(type.label, config.toJson());
            }
            return result;
        } catch (JSONException e) {
            // The caller gets null here; updateRule then skips persisting.
            return null;
        }
    }

    /**
     * Each label is the JSON key of a section, used both when reading and when writing.
     */
    public enum LogType {
        OTHER_LOG_TYPE("other"),
        SERVICE_MONITOR("service_monitor");

        /**
         * 服务于 json string 的 label
         */
        public final String label;

        LogType(String label) {
            this.label = label;
        }
    }

    /**
     * 已服务监控日志为例，该配置类定义了默认的降级规则以及每个优先级日志的降级规则。
     * 服务监控规则的配置信息为：
     * {
     *     // 该规则和优先级无关
     *     "default": 1,
     *
     *     // 根据优先级设置的降级规则配置，key 为服务名
     *     "1": {
     *         "<service>": 0,
     *         ...
     *     },
     *     "2": {
     *         ...
     *     },
     *     ...
     * }
     */
    public static class LogTypeConfig {

        /**
         * 默认是否允许通过
         */
        public boolean enabled;

        /**
         * 每个优先级日志的降级规则
         */
        public HashMap<String, JSONObject> entries;

        public static LogTypeConfig fromJson(JSONObject json) {
            LogTypeConfig newConfig = new LogTypeConfig();
            newConfig.entries = new HashMap<>();
            // A missing "default" counts as allowed; any value other than 1, such as 0 or 2, makes
            // the section block by default.
            newConfig.enabled = json.optInt("default", 1) == 1;

            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // "default" holds a number, not a table, so it is kept out of entries; other keys
                // whose values are not objects are dropped by optJSONObject.
                if (TextUtils.equals(key, "default")) {
                    continue;
                }

                JSONObject item = json.optJSONObject(key);
                if (item != null) {
                    newConfig.entries.put(key, item);
                }
            }

            return newConfig;
        }

        public final JSONObject toJson() {
            try {
                JSONObject result = new JSONObject();
                // Writes the flag back as 1 or 0, the values fromJson reads as allowed or blocked.
                result.put("default", enabled ? 1 : 0);
                for (Map.Entry<String, JSONObject> item: entries.entrySet()) {
                    result.put(item.getKey(), item.getValue());
                }
                return result;
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
