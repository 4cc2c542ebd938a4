/*
 * Indexes 0 and 3 read the gender and size extras, falling back to Gender.MAN and
 * SizeType.OneInch. Indexes 1 and 2 both trigger activity.loadTemplates and return Unit. Any other
 * index builds a tab adapter. The result is typed Object, so callers cast per index, and no branch
 * returns null.
 */
package com.quavoro.student.user.ui.aiphoto.template;

import androidx.core.content.IntentCompat;

import com.quavoro.student.user.ui.aiphoto.home.Gender;
import com.quavoro.student.user.ui.aiphoto.home.SizeType;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

// Shared Function0 for the activity's lazy values and reload actions, selected by index.
public final class SelectPhotoTemplateInitializer implements Function0 {
    /**
     * Selects the branch. Any value outside 0 to 3 goes to the default adapter branch.
     */
    public final int index;
    public final SelectPhotoTemplateActivity activity;

    public SelectPhotoTemplateInitializer(SelectPhotoTemplateActivity selectPhotoTemplateActivity, int index) {
        this.index = index;
        this.activity = selectPhotoTemplateActivity;
    }

    @Override
    public final Object invoke() {
        // The reload branches return Unit, because Function0 must yield a value.
        Unit unit = Unit.INSTANCE;
        SelectPhotoTemplateActivity activity = this.activity;
        switch (this.index) {
            case 0:
                Gender gender = IntentCompat.getParcelableExtra(activity.getIntent(), "gender", Gender.class);
                return gender == null ? Gender.MAN.INSTANCE : gender;
            case 1:
                activity.loadTemplates();
                return unit;
            case 2:
                activity.loadTemplates();
                return unit;
            case 3:
                SizeType sizeType = IntentCompat.getParcelableExtra(activity.getIntent(), "size", SizeType.class);
                return sizeType == null ? SizeType.OneInch.INSTANCE : sizeType;
            default:
                // Each call creates a new adapter. It starts with no images and a white
                // background, and uses a TemplateActionHandler on the same activity, with index 3,
                // for selection.
                ImageTitleTabAdapter imageTitleTabAdapter = new ImageTitleTabAdapter();
                imageTitleTabAdapter.setImageUrls(EmptyList.INSTANCE);
                imageTitleTabAdapter.setBgColor(BgColor.White.INSTANCE);
                imageTitleTabAdapter.setSelectionCallback(new TemplateActionHandler(activity, 3));
                return imageTitleTabAdapter;
        }
    }
}
