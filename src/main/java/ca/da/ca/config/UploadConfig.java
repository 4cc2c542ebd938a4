/*
 * Plain mutable holder for upload settings and timing state, plus a constant table of five rows
 * with three long values each; the first value is 120000 in the first two rows and then doubles
 * per row, to 240000, 480000 and 960000.
 */
package ca.da.ca.config;

import app.platform.compat2.AppLogConfig;

/**
 * 上传配置
 */
public class UploadConfig {

    public String url;
    public int retryCount;
    public long lastSendTime;
    public long lastFailTime;
    public AppLogConfig transport;

    public int presetIndex;
    public int timeoutSeconds;

    // 预设参数表，每行三个值
    public static final long[][] PRESETS = {
            {2 * 60 * 1000, 0, 12},
            {2 * 60 * 1000, 5, 1},
            {4 * 60 * 1000, 5, 1},
            {8 * 60 * 1000, 4, 1},
            {16 * 60 * 1000, 2, 1},
    };
}
