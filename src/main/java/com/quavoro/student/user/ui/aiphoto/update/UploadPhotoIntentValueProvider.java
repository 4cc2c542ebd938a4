/*
 * Gives the upload screen its inputs through one Function0 whose invoke result depends on mode.
 * Modes 0 to 3 read the activity's current intent each time and return a default when the extra is
 * absent. Any other mode builds the usage hint from the activity's lazily computed remaining
 * count. Each result is a plain Object, so callers must cast it to the type their mode returns.
 */
package com.quavoro.student.user.ui.aiphoto.update;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.IntentCompat;

import com.quavoro.student.user.ui.aiphoto.home.SizeType;
import com.quavoro.student.user.ui.aiphoto.template.BgColor;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Provides intent extras and the usage-count hint text of {@link UploadPhotoActivity}, chosen by {@link #mode}.
 */
public final class UploadPhotoIntentValueProvider implements Function0 {
    /**
     * 0 gives the template uuid, 1 the size, 2 the background colour, 3 the residue count, and any
     * other value the hint text.
     */
    public final int mode;
    public final UploadPhotoActivity activity;

    public UploadPhotoIntentValueProvider(UploadPhotoActivity uploadPhotoActivity, int mode) {
        this.mode = mode;
        this.activity = uploadPhotoActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                int i = UploadPhotoActivity.defaultRequestCode;
                Intent intent = this.activity.getIntent();
                // With a null intent or a missing extra this returns an empty string, so callers
                // never get null.
                String stringExtra = intent != null ? intent.getStringExtra("templateUuid") : null;
                return stringExtra == null ? "" : stringExtra;
            case 1:
                int i2 = UploadPhotoActivity.defaultRequestCode;
                SizeType size = IntentCompat.getParcelableExtra(this.activity.getIntent(), "size", SizeType.class);
                // An absent size extra falls back to the one-inch singleton.
                return size == null ? SizeType.OneInch.INSTANCE : size;
            case 2:
                int i3 = UploadPhotoActivity.defaultRequestCode;
                BgColor bgColor = IntentCompat.getParcelableExtra(this.activity.getIntent(), "bgColor", BgColor.class);
                return bgColor == null ? BgColor.White.INSTANCE : bgColor;
            case 3:
                int i4 = UploadPhotoActivity.defaultRequestCode;
                Intent intent2 = this.activity.getIntent();
                // Boxed because invoke returns Object; a null intent or missing key both give 0.
                return Integer.valueOf(intent2 != null ? intent2.getIntExtra("key_residue_degree", 0) : 0);
            default:
                int i5 = UploadPhotoActivity.defaultRequestCode;
                UploadPhotoActivity uploadPhotoActivity = this.activity;
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                spannableBuilder.append("本次照片生成将消耗1次使用次数\n");
                spannableBuilder.append("剩余免费使用次数：");
                // Both spans start at the same offset, taken before the count is appended, so they
                // cover only the number.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(-14737633);
                int colorStart = spannableBuilder.length();
                StyleSpan boldSpan = new StyleSpan(1);
                int boldStart = spannableBuilder.length();
                // Reading the lazy here forces the activity's remaining count to be computed if it
                // has not been yet.
                spannableBuilder.append(String.valueOf(((Number) ((Lazy) uploadPhotoActivity.remainingCountLazy).getValue()).intValue()));
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so the later "次" falls outside the
                // span; with a prefix of length L and a count of 12 both spans cover [L, L+2).
                spannableBuilder.setSpan(boldSpan, boldStart, spannableBuilder.length(), 17);
                spannableBuilder.setSpan(colorSpan, colorStart, spannableBuilder.length(), 17);
                spannableBuilder.append("次");
                // Wrapping in SpannedString returns an immutable copy rather than the builder
                // itself.
                return new SpannedString(spannableBuilder);
        }
    }
}
