package com.quavoro.job.model

/**
 * Video state of an item: none, upcoming, live, or replay.
 */
enum class TvState {

    /**
     * 没有视频
     */
    NONE,

    /**
     * 即将开播
     */
    NOT_STARTED,

    /**
     * 开始直播
     */
    LIVE,

    /**
     * 视频回放
     */
    REPLAY

}
