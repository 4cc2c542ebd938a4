package com.quavoro.setting.ui.privacy;

import androidx.lifecycle.ViewModelKt;

import com.quavoro.ktutils.core.CoroutineExtKt;
import com.quavoro.switchbutton.OnSwitchChangeListener;

public final class PrivacyIndividuationSwitchListener implements OnSwitchChangeListener {

    public final PrivacySetActivity activity;

    public PrivacyIndividuationSwitchListener(PrivacySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSwitchChanged(boolean isChecked) {
        PrivacySetViewModel viewModel = (PrivacySetViewModel) activity.viewModel.getValue();
        // Every change starts a request in the view model's scope, which is cancelled when that
        // view model is cleared. The new state is passed as isChecked.
        CoroutineExtKt.launchRequest(ViewModelKt.getViewModelScope(viewModel), null,
                new PrivacySetViewModel$individuationAD$1(viewModel, null),
                new PrivacySetViewModel$individuationAD$2(isChecked, null), 3);
    }


}
