/*
 * Reads one launch value from RecommendInternActivity's Intent, picked by the type code. Type 0
 * returns the "intern_uuid" extra, type 1 the "resume_id" extra, and any other value the
 * RecommendModel stored under "key_model". The two string cases never return null, while the model
 * case can.
 */
package com.quavoro.job.ui.recommend;

import android.content.Intent;

import androidx.core.content.IntentCompat;

import com.quavoro.job.model.RecommendModel;

import kotlin.jvm.functions.Function0;

public final class InternActivityArgs implements Function0 {
    public final int type;
    public final RecommendInternActivity activity;

    public InternActivityArgs(RecommendInternActivity recommendInternActivity, int i) {
        this.type = i;
        this.activity = recommendInternActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String stringExtra;
        RecommendModel recommendModel = null;
        String str = "";
        RecommendInternActivity recommendInternActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = RecommendInternActivity.initialValue;
                Intent intent = recommendInternActivity.getIntent();
                // With no Intent or no such extra, the empty string stays, so callers get ""
                // rather than null; case 1 follows the same rule.
                if (intent != null && (stringExtra = intent.getStringExtra("intern_uuid")) != null) {
                    str = stringExtra;
                }
                return str;
            case 1:
                int i2 = RecommendInternActivity.initialValue;
                Intent intent2 = recommendInternActivity.getIntent();
                if (intent2 != null) {
                    String stringExtra2 = intent2.getStringExtra("resume_id");
                    if (stringExtra2 != null) {
                        str = stringExtra2;
                    }
                }
                return str;
            default:
                int i3 = RecommendInternActivity.initialValue;
                Intent intent3 = recommendInternActivity.getIntent();
                if (intent3 != null) {
                    // IntentCompat.OooO0O0 is given the RecommendModel class for the lookup, and
                    // the result stays null when there is no Intent. For example, type 2 and type
                    // 7 both land here.
                    recommendModel = (RecommendModel) IntentCompat.OooO0O0(intent3, "key_model", RecommendModel.class);
                }
                return recommendModel;
        }
    }
}
