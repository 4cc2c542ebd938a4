package com.quavoro.ratioimageview;

public final class BuildConfig {
}
