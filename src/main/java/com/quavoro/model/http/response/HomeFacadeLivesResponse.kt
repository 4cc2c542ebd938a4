/*
 * Maps status codes 10, 20 and 30 to TvState; any other code yields NONE.
 */
package com.quavoro.model.http.response

fun Int.toTvState(): TvState {
    return when (this) {
        10 -> TvState.LIVE
        20 -> TvState.NOT_STARTED
        30 -> TvState.REPLAY
        else -> TvState.NONE
    }
}
