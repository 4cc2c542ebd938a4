/*
 * Produces lazily used pieces and callbacks for PresetAvatarActivity, chosen by type. Type 0
 * reloads the avatar list, 1 gives a grid layout manager, 2 builds the avatar adapter, 3 reads the
 * uuid extra, 4 inflates the title-bar button, and any other type enables that button. Variant 2
 * gives the adapter a variant-5 instance, so the adapter's callback re-enables the button that
 * variant 4 created disabled. The button's clicks go to AvatarActionHandler variant 2.
 */
package com.quavoro.resume.ui.editPersonalInfo.avatar;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.ktutils.core.LaunchCatchLazy;
import com.quavoro.ktutils.view.ViewExtKt;
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PresetAvatarFactory implements Function0 {
    public final int type;
    public final PresetAvatarActivity activity;

    public PresetAvatarFactory(PresetAvatarActivity presetAvatarActivity, int type) {
        this.type = type;
        this.activity = presetAvatarActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int currentType = this.type;
        PresetAvatarActivity activity = this.activity;
        switch (currentType) {
            case 0: {
                int ignored = PresetAvatarActivity.dummyValue;
                // Loads the avatar list again in the view model's scope.
                activity.getViewModel().getValue().loadAvatarList();
                return unit;
            }
            case 1: {
                int ignored = PresetAvatarActivity.dummyValue;
                // The span count of 4 lays the avatars out four to a row.
                return new GridLayoutManager(activity, 4);
            }
            case 2: {
                int ignored = PresetAvatarActivity.dummyValue;
                // Passing variant 5 means the callback this adapter calls runs the default branch
                // and enables the save button.
                return new AvatarAdapter(new PresetAvatarFactory(activity, 5));
            }
            case 3: {
                int ignored = PresetAvatarActivity.dummyValue;
                Intent intent = activity.getIntent();
                // Both a null intent and a missing extra give an empty string, so callers never
                // receive null.
                String uuid = intent != null ? intent.getStringExtra("key_uuid") : null;
                return uuid == null ? "" : uuid;
            }
            case 4: {
                int ignored = PresetAvatarActivity.dummyValue;
                ResumeViewTitleBarRightBtnBinding inflate = ResumeViewTitleBarRightBtnBinding.inflate(activity.getLayoutInflater(), activity.getViewBinding().titleBar);
                AppPrimaryButton appPrimaryButton = inflate.rootView;
                appPrimaryButton.setText("保存");
                // The button starts disabled and only becomes usable once the default branch runs.
                appPrimaryButton.setEnabled(false);
                ViewExtKt.onClick(appPrimaryButton, new AvatarActionHandler(activity, 2));
                return inflate;
            }
            default: {
                int ignored = PresetAvatarActivity.dummyValue;
                // Re-enables the same button through the activity's right-button binding rather
                // than through the binding returned here.
                activity.getRightButtonBinding().getValue().rootView.setEnabled(true);
                return unit;
            }
        }
    }
}
