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

enum class TvState {
    LIVE, NOT_STARTED, REPLAY, NONE
}
