package com.quavoro.baselibrary.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler

/**
 * Audio focus of a video player: [requestFocus] before playing, [abandonFocus] when stopping.
 * Focus changes go to the listener given to [configure], on its handler.
 */
class AudioFocusManager(context: Context) {

    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var handler: Handler? = null

    private var listener: AudioManager.OnAudioFocusChangeListener? = null

    private var focusRequest: AudioFocusRequest? = null

    /**
     * Sets where focus changes are delivered; takes effect from the next [requestFocus].
     */
    fun configure(handler: Handler?, listener: AudioManager.OnAudioFocusChangeListener? = null) {
        this.handler = handler
        this.listener = listener
    }

    /**
     * Asks for transient media focus; true when granted.
     */
    fun requestFocus(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            return audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) ==
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            .apply {
                val current = listener ?: AudioManager.OnAudioFocusChangeListener { }
                val h = handler
                if (h != null) setOnAudioFocusChangeListener(current, h) else setOnAudioFocusChangeListener(current)
            }
            .build()
        focusRequest = request
        return audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Gives the focus back, if it was requested.
     */
    fun abandonFocus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(listener)
            return
        }
        focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        focusRequest = null
    }
}
