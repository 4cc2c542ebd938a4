package com.quavoro.tv.model

/**
 * Maps a numeric status code to a [TvState].
 */
fun Int.toTvState(): TvState {
    // Any other code, including 0 and negative values, maps to NONE.
    return when(this) {
        10 -> TvState.LIVE
        20 -> TvState.NOT_STARTED
        30 -> TvState.REPLAY
        else -> TvState.NONE
    }
}

/**
 * The order is read by ordinal (LiveInterceptor: 1 preview, 2 live, 3 replay; the replay page's recommendations: 2 live,
 * 1 not started).
 */
enum class TvState {
    NONE, NOT_STARTED, LIVE, REPLAY
}
