/*
 * Holds the current downgrade rule and decides whether a log may be uploaded. updateRule swaps the
 * rule under the instance lock and, when asked, saves its JSON under "rule" in the storage's
 * preferences. isLogAllowed first checks the rule's expiry, then either hands the rule JSON to a
 * LogFilter from ServiceLocator or walks the rule's per-type, per-priority tables itself. One
 * shared instance is reachable through InstanceHolder, and storage must be assigned before
 * persistent updates can save anything.
 */
package cc.dd.ee.dd.cc.ff.cc;

import org.json.JSONObject;

import cc.dd.ee.ii.hh.LogFilter;
import cc.dd.ee.ii.ServiceLocator;

/**
 * 管理降级的规则和降级的状态
 */
public class DowngradeManager {
    /**
     * Volatile so isLogAllowed sees a rule swapped in by updateRule on another thread; while null,
     * every log is allowed.
     */
    public volatile DowngradeRule rule;

    /**
     * Left null here; while it or its preferences are null, persistent updates change only the
     * in-memory rule.
     */
    public DowngradeStorage storage;

    /**
     * 重新更新降级规则
     *
     * @param newRule 目标规则
     * @param persistent 是否持久化当前规则
     */
    public final void updateRule(DowngradeRule newRule, boolean persistent) {
        // A null rule is ignored and the current rule stays in effect.
        if (newRule != null) {
            synchronized (this) {
                rule = newRule;
            }

            if (persistent) {
                if (storage != null && storage.prefs != null) {
                    JSONObject newRuleJson = newRule.toJson();
                    if (newRuleJson != null) {
                        newRuleJson.toString();
                        storage.prefs.edit().putString("rule", newRuleJson.toString()).apply();
                    }
                }
            }
        }
    }

    /**
     * 判断该条日志是否允许进行上传
     *
     * @param logPriority 日志优先级
     * @param log 日志内容
     * @return 是否支持上传
     */
    public final boolean isLogAllowed(int logPriority, JSONObject log) {
        if (rule != null) {
            long now = System.currentTimeMillis();
            // Once the rule has expired, every log passes; with expireTime 1000 and now 1001 this
            // returns true.
            if (now > rule.expireTime) {
                return true;
            }
        } else {
            return true;
        }

        // An external filter takes precedence and receives the JSON the rule was parsed from, or a
        // regenerated one for rules built in code.
        LogFilter logFilter = (LogFilter) ServiceLocator.get(LogFilter.class);
        if (logFilter != null) {
            JSONObject logSource = rule.source != null ? rule.source : rule.toJson();
            return logFilter.filter(log, logPriority, logSource);
        } else {
            // The priority becomes a string key into entries, so priority 2 looks up "2".
            String priority = String.valueOf(logPriority);
            String logType = log.optString("log_type");

            synchronized (this) {
                if ("service_monitor".equals(logType)) {
                    String serviceName = log.optString("service");
                    DowngradeRule.LogTypeConfig config = this.rule.configs.get(DowngradeRule.LogType.SERVICE_MONITOR);
                    if (config != null) {
                        JSONObject priorityConfig = config.entries.get(priority);
                        // With {"default":0,"2":{"net":1}}, priority 2 and service "net" give 1
                        // and pass; service "db" is absent, reads as -1, and falls back to
                        // enabled, which is false; a stored 0 blocks.
                        if (priorityConfig != null && priorityConfig.optInt(serviceName, -1) != -1) {
                            return priorityConfig.optInt(serviceName, -1) == 1;
                        } else {
                            return config.enabled;
                        }
                    }
                } else {
                    // Every log_type other than service_monitor, including an empty one, is
                    // matched by name in the "other" section.
                    DowngradeRule.LogTypeConfig config = this.rule.configs.get(DowngradeRule.LogType.OTHER_LOG_TYPE);
                    if (config != null) {
                        JSONObject configItem = config.entries.get(priority);
                        if (configItem != null && configItem.optInt(logType, -1) != -1) {
                            return configItem.optInt(logType, -1) == 1;
                        } else {
                            return config.enabled;
                        }
                    }
                }
            }
            // Reached when the rule has no section for this log's type, so such logs pass.
            return true;
        }
    }

    /**
     * The instance is created when INSTANCE is first read.
     */
    public static class InstanceHolder {
        public static final DowngradeManager INSTANCE = new DowngradeManager();
    }
}
