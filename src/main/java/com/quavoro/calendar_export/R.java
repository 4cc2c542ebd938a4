package com.quavoro.calendar_export;

public final class R {
}
