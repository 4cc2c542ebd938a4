// Stand-in for the configuration of the component router library com.xiaojinzi.component (not served
// by any registry), written from the app's callers. Plain Java so that both getDefaultScheme() and
// the Kotlin property form (defaultScheme, attrAutoWireMode) reach the same getters.
package com.xiaojinzi.component;

import com.xiaojinzi.component.support.AttrAutoWireMode;

/**
 * Settings handed to {@link Component#init}; built with {@link Builder}.
 */
public class Config {

    private final String defaultScheme;
    private final boolean useRouteRepeatCheckInterceptor;
    private final long routeRepeatCheckDuration;
    private final boolean tipWhenUseApplication;
    private final boolean optimizeInit;
    private final boolean autoRegisterModule;
    private final AttrAutoWireMode attrAutoWireMode;

    private Config(Builder builder) {
        defaultScheme = builder.defaultScheme;
        useRouteRepeatCheckInterceptor = builder.useRouteRepeatCheckInterceptor;
        routeRepeatCheckDuration = builder.routeRepeatCheckDuration;
        tipWhenUseApplication = builder.tipWhenUseApplication;
        optimizeInit = builder.optimizeInit;
        autoRegisterModule = builder.autoRegisterModule;
        attrAutoWireMode = builder.attrAutoWireMode;
    }

    /** Scheme of every route and request that names none. */
    public String getDefaultScheme() {
        return defaultScheme;
    }

    /** Whether the same URL routed again within {@link #getRouteRepeatCheckDuration()} is cancelled. */
    public boolean isUseRouteRepeatCheckInterceptor() {
        return useRouteRepeatCheckInterceptor;
    }

    public long getRouteRepeatCheckDuration() {
        return routeRepeatCheckDuration;
    }

    /** Whether a warning is logged when a route starts from the Application context. */
    public boolean isTipWhenUseApplication() {
        return tipWhenUseApplication;
    }

    /** Whether a module's route list is read on the first lookup instead of at registration. */
    public boolean isOptimizeInit() {
        return optimizeInit;
    }

    /** Whether {@link Component#init} registers every generated module table of the build. */
    public boolean isAutoRegisterModule() {
        return autoRegisterModule;
    }

    /** How generated injectors treat a missing value. */
    public AttrAutoWireMode getAttrAutoWireMode() {
        return attrAutoWireMode;
    }

    public static class Builder {

        private String defaultScheme = "router";
        private boolean useRouteRepeatCheckInterceptor = true;
        private long routeRepeatCheckDuration = 1000L;
        private boolean tipWhenUseApplication = true;
        private boolean optimizeInit = false;
        private boolean autoRegisterModule = false;
        private AttrAutoWireMode attrAutoWireMode = AttrAutoWireMode.Default;

        public Builder defaultScheme(String defaultScheme) {
            this.defaultScheme = defaultScheme;
            return this;
        }

        public Builder useRouteRepeatCheckInterceptor(boolean use) {
            this.useRouteRepeatCheckInterceptor = use;
            return this;
        }

        public Builder routeRepeatCheckDuration(long durationMillis) {
            this.routeRepeatCheckDuration = durationMillis;
            return this;
        }

        public Builder tipWhenUseApplication(boolean tip) {
            this.tipWhenUseApplication = tip;
            return this;
        }

        public Builder optimizeInit(boolean optimizeInit) {
            this.optimizeInit = optimizeInit;
            return this;
        }

        public Builder autoRegisterModule(boolean autoRegisterModule) {
            this.autoRegisterModule = autoRegisterModule;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
