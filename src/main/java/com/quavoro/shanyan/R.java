package com.quavoro.shanyan;

public final class R {
}
