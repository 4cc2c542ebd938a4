package app.intent;

import android.content.Intent;

import com.quavoro.resume.model.AvatarModel;

/**
 * Split out of AppIntentHelper (API 33+ typed extras): the avatar extra names a class of the
 * resume part. Returns null when the key is absent or holds another type.
 */
public abstract class AvatarIntentHelper {
    public static Object getAvatarExtra(Intent intent) {
        return intent.getParcelableExtra("key_data", AvatarModel.class);
    }
}
