/*
 * Forwards each switch state change to the activity's view model by passing the new checked value
 * to individuationAD; the listener keeps no state beyond the activity reference.
 */
package com.quavoro.setting.ui.privacy;


import com.quavoro.switchbutton.OnSwitchChangeListener;

public final class PrivacyIndividuationSwitchListener implements OnSwitchChangeListener {

    public final PrivacySetActivity activity;

    public PrivacyIndividuationSwitchListener(PrivacySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSwitchChanged(boolean isChecked) {
        PrivacySetViewModel viewModel = activity.getViewModel();
        viewModel.individuationAD(isChecked);
    }


}
