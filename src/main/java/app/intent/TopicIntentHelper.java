package app.intent;

import android.content.Intent;

import com.quavoro.question.model.TopicModel;

/**
 * Split out of AppIntentHelper (API 33+ typed extras): the topic extra names a class of the
 * question part. Returns null when the key is absent or holds another type.
 */
public abstract class TopicIntentHelper {
    public static Object getTopicExtra(Intent intent) {
        return intent.getParcelableExtra("key_topic", TopicModel.class);
    }
}
