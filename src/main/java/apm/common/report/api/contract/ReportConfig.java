/*
 * Holds a name, a JSON extras object and an enabled flag, copied once from a builder whose public
 * fields the caller fills first. Reassigning builder fields afterwards does not change a config
 * that was already built.
 */
package apm.common.report.api.contract;

import org.json.JSONObject;

public class ReportConfig {

    public final String name;

    public final JSONObject extras;

    public final boolean enabled;

    public ReportConfig(ReportConfigBuilder builder) {
        this.name = builder.name;
        this.extras = builder.extras;
        this.enabled = builder.enabled;
    }

    public static final class ReportConfigBuilder {
        public String name;
        public JSONObject extras;
        public boolean enabled;
    }
}
