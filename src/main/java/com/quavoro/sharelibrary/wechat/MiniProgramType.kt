package com.quavoro.sharelibrary.wechat

/**
 * Declaration order keeps each ordinal equal to the number noted beside it.
 */
enum class MiniProgramType {
    RELEASE,    // 0正式版
    TEST,   // 1开发版，
    PREVIEW // 2体验版
}
