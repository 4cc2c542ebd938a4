/*
 * Stateless static wrappers, each making a single Android platform call. They read a MediaFormat's
 * bitrate mode, build and narrow an audio playback capture configuration, create a blend-mode
 * color filter, post a notification as another package, and set an audio capture policy.
 * AudioPlaybackCaptureConfiguration, BlendModeColorFilter and notifyAsPackage need API level 29 or
 * higher, so calls belong behind a version check.
 */
package com.quavoro.setting.ui.home;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;

public abstract class PlatformApiHelper {
    public static int getBitrateMode(MediaFormat mediaFormat) {
        // Returns -1 rather than throwing when the format has no "bitrate-mode" key.
        return mediaFormat.getInteger("bitrate-mode", -1);
    }

    public static AudioPlaybackCaptureConfiguration.Builder createAudioPlaybackCaptureBuilder(MediaProjection mediaProjection) {
        return new AudioPlaybackCaptureConfiguration.Builder(mediaProjection);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static void noOp() {
    }

    public static void notifyPackage(NotificationManager notificationManager, String targetPackage, int id, Notification notification) {
        // The null argument is the notification tag, so the post is keyed by id alone within the
        // target package.
        notificationManager.notifyAsPackage(targetPackage, null, id, notification);
    }

    /**
     * Each added usage narrows capture to playback with that usage; the game and media helpers can
     * both be applied to one builder.
     */
    public static void addGameUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        builder.addMatchingUsage(AudioAttributes.USAGE_GAME);
    }

    public static void addMediaUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        builder.addMatchingUsage(AudioAttributes.USAGE_MEDIA);
    }

    public static void allowCaptureByAll(AudioManager audioManager) {
        audioManager.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
