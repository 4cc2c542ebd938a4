package com.quavoro.setting_export;

public final class R {
}
