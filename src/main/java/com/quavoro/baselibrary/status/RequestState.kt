package com.quavoro.baselibrary.status

/**
 * The result of one request, as posted to the screens: its data, or the error it failed with.
 */
sealed class RequestState<out T> {

    data class Success<out T>(val data: T) : RequestState<T>()

    data class Error(val error: Throwable) : RequestState<Nothing>()

    /**
     * The data of a [Success]; throws for an [Error].
     */
    fun requireData(): T = when (this) {
        is Success -> data
        is Error -> throw IllegalStateException("no data in an error state", error)
    }

    /**
     * The error of an [Error]; throws for a [Success].
     */
    fun requireError(): Throwable = when (this) {
        is Success -> throw IllegalStateException("no error in a success state")
        is Error -> error
    }
}
