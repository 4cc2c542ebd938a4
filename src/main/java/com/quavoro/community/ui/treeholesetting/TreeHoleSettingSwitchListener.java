/*
 * Reacts to either of the two privacy switches on the tree-hole settings screen. Each change sends
 * both switch states as one PrivateSettingRequest through the view model's update coroutine, then
 * logs an analytics event that carries the new state as "on" or "off". The type picks which switch
 * fired: 0 means the secondary switch and any other value means the primary one. The same view
 * model instance is passed to both update steps and to the scope.
 */
package com.quavoro.community.ui.treeholesetting;

import androidx.lifecycle.ViewModelKt;

import com.quavoro.community.databinding.CommunityActivityTreeHoleSettingBinding;
import com.quavoro.community.model.request.PrivateSettingRequest;
import com.quavoro.dalibrary.DAHelper;
import com.quavoro.ktutils.core.CoroutineExtKt;
import com.quavoro.switchbutton.OnSwitchChangeListener;

public final class TreeHoleSettingSwitchListener implements OnSwitchChangeListener {
    public final int type;
    public final CommunityActivityTreeHoleSettingBinding binding;
    public final TreeHoleSettingActivity activity;

    public TreeHoleSettingSwitchListener(CommunityActivityTreeHoleSettingBinding communityActivityTreeHoleSettingBinding, TreeHoleSettingActivity treeHoleSettingActivity, int i) {
        this.type = i;
        this.binding = communityActivityTreeHoleSettingBinding;
        this.activity = treeHoleSettingActivity;
    }

    @Override
    public final void onSwitchChange(boolean isOn) {
        TreeHoleSettingActivity treeHoleSettingActivity = this.activity;
        CommunityActivityTreeHoleSettingBinding communityActivityTreeHoleSettingBinding = this.binding;
        switch (this.type) {
            case 0:
                {
                    // The untouched switch is read from the binding and the changed one comes from
                    // isOn, so the request always carries both values. The request takes the
                    // primary value first, then the secondary.
                    boolean primaryChecked = communityActivityTreeHoleSettingBinding.primarySwitch.checked;
                    TreeHoleSettingVM vm = treeHoleSettingActivity.getViewModel();
                    PrivateSettingRequest request = new PrivateSettingRequest(primaryChecked, isOn);
                    // The update runs in the view model's scope rather than the activity's; the
                    // first step gets only the view model, the second gets the request as well.
                    CoroutineExtKt.launch(ViewModelKt.getViewModelScope(vm), null,
                            new TreeHoleSettingVM$updateSettingInfo$1(vm, null),
                            new TreeHoleSettingVM$updateSettingInfo$2(request, vm, null), 3);
                    // Each switch logs its own event id, and the new state is sent as the text
                    // "on" or "off".
                    DAHelper.Companion.trackEvent("sdszy", "bbs", "bbs_1000022", null, null, null, null, null,
                            isOn ? "on" : "off", null, 3576);
                    return;
                }
            default:
                {
                    boolean secondaryChecked = communityActivityTreeHoleSettingBinding.secondarySwitch.checked;
                    TreeHoleSettingVM vm = treeHoleSettingActivity.getViewModel();
                    // Mirror of type 0: isOn becomes the primary value and the secondary state is
                    // read from the binding.
                    PrivateSettingRequest request = new PrivateSettingRequest(isOn, secondaryChecked);
                    CoroutineExtKt.launch(ViewModelKt.getViewModelScope(vm), null,
                            new TreeHoleSettingVM$updateSettingInfo$1(vm, null),
                            new TreeHoleSettingVM$updateSettingInfo$2(request, vm, null), 3);
                    // Uses a different event id from type 0, so the two switches can be told apart
                    // in the analytics.
                    DAHelper.Companion.trackEvent("sdszy", "bbs", "bbs_1000021", null, null, null, null, null,
                            isOn ? "on" : "off", null, 3576);
                    return;
                }
        }
    }
}
