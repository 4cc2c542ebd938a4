package com.quavoro.message_export;

public final class R {
}
