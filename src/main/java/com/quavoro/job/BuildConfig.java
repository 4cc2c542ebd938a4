package com.quavoro.job;

public final class BuildConfig {
}
