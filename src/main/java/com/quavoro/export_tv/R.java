package com.quavoro.export_tv;

public final class R {
}
