package com.quavoro.dalibrary;

public final class R {
}
