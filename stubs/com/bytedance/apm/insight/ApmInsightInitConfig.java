// Stand-in for the ByteDance APM Insight settings (com.bytedance.apm.insight.ApmInsightInitConfig), not served by any
// registry: the app id, token and channel, with the start and network monitors off.
package com.bytedance.apm.insight;

public class ApmInsightInitConfig {
    private final String aid;
    private final String token;
    private final String channel;

    public ApmInsightInitConfig(String aid, String token, String channel) {
        this.aid = aid;
        this.token = token;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getToken() {
        return token;
    }

    public String getChannel() {
        return channel;
    }

    public boolean enableStartMonitor() {
        return false;
    }

    public boolean enableNetMonitor() {
        return false;
    }
}
