package com.quavoro.httplibrary;

public final class R {
}
