package com.ralnevan.applog;

/**
 * The server addresses AppLog uses: where the device registers, and where events are sent.
 */
public final class UriConfig {
    public final String registerUri;
    public final String[] sendUris;

    public UriConfig(Builder builder) {
        this.registerUri = builder.registerUri;
        this.sendUris = builder.sendUris;
    }

    public static final class Builder {
        public String registerUri;
        public String[] sendUris;
    }
}
