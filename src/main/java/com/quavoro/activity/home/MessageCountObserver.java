/*
 * Receives message totals and pushes them into the home screen. The count goes onto the bottom
 * navigation, and the latest message goes into the activity's bubble.
 */
package com.quavoro.activity.home;

import androidx.lifecycle.Observer;

import com.quavoro.activity.databinding.ActivityHomeBinding;
import com.quavoro.message_export.TotalNumModel;

public final class MessageCountObserver implements Observer {
    public final HomeActivity activity;

    public MessageCountObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A raw Observer, so the value is cast; a value that is not a TotalNumModel throws
        // ClassCastException.
        TotalNumModel model = (TotalNumModel) obj;
        HomeActivity activity = this.activity;
        // A null model resets the count to 0 and leaves the bubble as it is.
        if (model == null) {
            ((ActivityHomeBinding) activity.getBinding()).bottomNavigation.setMessageNum(0);
        } else {
            ((ActivityHomeBinding) activity.getBinding()).bottomNavigation.setMessageNum(model.messageNum);
            String latestMessage = model.latestMessage;
            long latestTime = model.latestTime;
            activity.updateMessageBubble(model.latestType, latestMessage, latestTime);
        }
    }
}
