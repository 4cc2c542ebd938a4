/*
 * Static wrappers around audio focus and a few other platform calls. A focus request is assembled
 * in order: newAudioFocusRequestBuilder starts it for a full focus gain, and the listener,
 * attribute and delayed-gain helpers then configure that same builder. abandonFocusRequest later
 * releases a request built from it. The remaining helpers set a configuration's color mode, fetch
 * a job engine's binder and register receivers that are not exported.
 */
package app.platform.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.JobIntentService;

import com.meiqia.core.MeiQiaService;
import com.quavoro.baselibrary.webview.base.BaseConfigWebActivity;

public abstract class AudioCompat {

    public static void abandonFocusRequest(AudioManager audioManager, AudioFocusRequest mFocusRequest) {
        audioManager.abandonAudioFocusRequest(mFocusRequest);
    }

    /**
     * Returns the same builder so the call can be chained; a request built from it is not granted
     * focus at a later time, only at once or not at all.
     */
    public static AudioFocusRequest.Builder disallowDelayedFocusGain(
            AudioFocusRequest.Builder builder
    ) {
        return builder.setAcceptsDelayedFocusGain(false);
    }

    public static void setFocusChangeListener(
            AudioFocusRequest.Builder builder,
            AudioManager.OnAudioFocusChangeListener afChangeListener
    ) {
        builder.setOnAudioFocusChangeListener(afChangeListener);
    }

    /**
     * The handler sets the thread on which focus changes are reported; the overload without a
     * handler leaves that choice to the platform.
     */
    public static void setFocusChangeListenerWithHandler(
            AudioFocusRequest.Builder builder,
            AudioManager.OnAudioFocusChangeListener afChangeListener,
            Handler focusChangeHandler
    ) {
        builder.setOnAudioFocusChangeListener(afChangeListener, focusChangeHandler);
    }

    public static void setColorMode(Configuration configuration, int value) {
        // The value is stored exactly as given; nothing here checks its range.
        configuration.colorMode = value;
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        // AUDIOFOCUS_GAIN asks for focus of no stated length, as opposed to the transient kinds.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static IBinder getBinder(JobIntentService.JobServiceEngineImpl jobServiceEngine) {
        return jobServiceEngine.getBinder();
    }

    public static void registerPrivateReceiver(MeiQiaService service, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Not exported: only broadcasts from within this app are delivered to the receiver.
        service.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerPrivateActivityReceiver(BaseConfigWebActivity activity, BroadcastReceiver receiver, IntentFilter intentFilter) {
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void setAttributes(AudioFocusRequest.Builder builder, AudioAttributes createAudioAttributes) {
        builder.setAudioAttributes(createAudioAttributes);
    }
}
