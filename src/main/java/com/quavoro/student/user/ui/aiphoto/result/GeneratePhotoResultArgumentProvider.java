/*
 * Each index maps to one extra and one fallback: 0 is bgColor or White, 1 is key_photoUrl or an
 * empty string, 2 is templateUuid or an empty string, and anything else is size or OneInch. No
 * branch returns null. The result is typed Object, so the caller casts it to the chosen extra's
 * type.
 */
package com.quavoro.student.user.ui.aiphoto.result;

import android.content.Intent;

import androidx.core.content.IntentCompat;

import com.quavoro.student.user.ui.aiphoto.home.SizeType;
import com.quavoro.student.user.ui.aiphoto.template.BgColor;

import kotlin.jvm.functions.Function0;

// Reads one of the activity's intent arguments, selected by index, falling back to a default.
public final class GeneratePhotoResultArgumentProvider implements Function0 {
    /**
     * Chooses the branch in invoke. Every value other than 0, 1 and 2 falls to the size extra.
     */
    public final int index;
    public final GeneratePhotoResultActivity activity;

    public GeneratePhotoResultArgumentProvider(GeneratePhotoResultActivity generatePhotoResultActivity, int index) {
        this.index = index;
        this.activity = generatePhotoResultActivity;
    }

    @Override
    public final Object invoke() {
        // Each invoke re-reads the activity's current intent; nothing is cached here.
        GeneratePhotoResultActivity activity = this.activity;
        switch (this.index) {
            case 0:
                BgColor bgColor = IntentCompat.getParcelableExtra(activity.getIntent(), "bgColor", BgColor.class);
                // A null lookup result falls back to BgColor.White.INSTANCE, so this case never
                // returns null.
                return bgColor == null ? BgColor.White.INSTANCE : bgColor;
            case 1:
                Intent intent = activity.getIntent();
                // getStringExtra returns null when the key is absent, and the next check turns
                // that into an empty string.
                String photoUrl = intent != null ? intent.getStringExtra("key_photoUrl") : null;
                if (photoUrl == null) {
                    return "";
                }
                return photoUrl;
            case 2:
                Intent intent2 = activity.getIntent();
                String templateUuid = intent2 != null ? intent2.getStringExtra("templateUuid") : null;
                if (templateUuid == null) {
                    return "";
                }
                return templateUuid;
            default:
                // Reached for index 3 or any other unlisted value, such as -1. A missing size
                // extra yields SizeType.OneInch.
                SizeType sizeType = IntentCompat.getParcelableExtra(activity.getIntent(), "size", SizeType.class);
                return sizeType == null ? SizeType.OneInch.INSTANCE : sizeType;
        }
    }
}
