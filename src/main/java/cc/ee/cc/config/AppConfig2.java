package cc.ee.cc.config;

import android.content.Context;

import monitor.cloud.message.CloudControl;

/**
 * Configuration class for the cloud control module.
 */
public class AppConfig2 {

    /**
     * Builder class for AppConfig2.
     */
    public static final class Builder {
        public CloudControl.Callback callback;
        public String appId;
        public boolean debuggable;
        public Context context;
    }


    public final String appId;
    public final Context context;
    public final boolean debuggable;

    /**
     * Values are copied once here, so later Builder changes do not reach this config.
     */
    public AppConfig2(Builder builder) {
        this.appId = builder.appId;
        this.debuggable = builder.debuggable;
        this.context = builder.context;
    }
}
