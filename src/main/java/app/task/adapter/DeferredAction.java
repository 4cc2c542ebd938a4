/*
 * An adapter that stores three untyped objects and an integer and implements four unrelated
 * callback interfaces, each method casting the stored fields to the types it expects. onCancel and
 * onSwitchChanged ignore variant, while call uses it to choose between two map request handlers.
 * execute writes an event to a scheduler's store and then makes a second call on another scheduler
 * field with the same context. Calling a method whose casts do not match the stored objects throws
 * ClassCastException.
 */
package app.task.adapter;

import androidx.core.os.CancellationSignal;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.huawei.hms.maps.foundation.client.baa;
import com.quavoro.switchbutton.OnSwitchChangeListener;

/**
 * Shared callback; {@code variant} selects the branch taken in {@link #call()}.
 */
public final class DeferredAction implements SynchronizationGuard.CriticalSection, CancellationSignal.OnCancelListener, baa.bab, OnSwitchChangeListener {
    public final int variant;
    /**
     * What each field holds depends on the method called: in execute, for example, primary is the
     * scheduler, secondary the transport context and tertiary the event.
     */
    public final Object primary, secondary, tertiary;

    public DeferredAction(Object primary, Object secondary, Object tertiary, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public void onCancel() {
        androidx.fragment.app.OooO0Oo_2 cancelAction = (androidx.fragment.app.OooO0Oo_2) primary;
        // A null primary means there is no custom cancel action: the transition is cancelled and
        // then tertiary runs, so both secondary and tertiary must be set in that case.
        if (cancelAction == null) {
            ((androidx.transition.Transition) secondary).cancel();
            ((java.lang.Runnable) tertiary).run();
        } else {
            cancelAction.run();
        }
    }

    @Override
    public void onSwitchChanged(boolean checked) {
        com.quavoro.message.model.MsgChatModel model = (com.quavoro.message.model.MsgChatModel) secondary;
        com.quavoro.message.ui.chat.MsgChatActivity activity = (com.quavoro.message.ui.chat.MsgChatActivity) primary;
        // Both branches report the same event id with a different label, then pin or unpin the
        // current conversation.
        if (checked) {
            com.quavoro.dalibrary.DAHelper.DAPage.reportEvent(activity.daPage, "Msg", "sxs_1000594", model.chatId, null, null, null, null, null, "置顶", null, 1784);
            String conversationId = activity.getViewModel().getConversationId();
            activity.getViewModel().pinConversation(conversationId);
        } else {
            com.quavoro.dalibrary.DAHelper.DAPage.reportEvent(activity.daPage, "Msg", "sxs_1000594", model.chatId, null, null, null, null, null, "取消置顶", null, 1784);
            String conversationId = activity.getViewModel().getConversationId();
            activity.getViewModel().unpinConversation(conversationId);
        }

        // The dialog is dismissed last, after the pin change has been requested, whichever branch
        // ran.
        com.quavoro.message.ui.dialog.ChatOptionDialog dialog = (com.quavoro.message.ui.dialog.ChatOptionDialog) tertiary;
        dialog.dismiss();
    }

    @Override
    public final Object call() {
        // Only variant 2 takes the first branch; every other value, 0 included, goes to the tile
        // branch.
        switch (variant) {
            case 2:
                com.huawei.hms.maps.foundation.client.bad request = (com.huawei.hms.maps.foundation.client.bad) secondary;
                return com.huawei.hms.maps.auth.auth.baa.OooO00o((com.huawei.hms.maps.auth.auth.baa) primary, request, (String) tertiary);
            default:
                com.huawei.hms.maps.foundation.client.bad tileRequest = (com.huawei.hms.maps.foundation.client.bad) secondary;
                com.huawei.hms.maps.provider.client.tile.dto.GetTileResponseDTO tileResponse = (com.huawei.hms.maps.provider.client.tile.dto.GetTileResponseDTO) tertiary;
                return com.huawei.hms.maps.provider.client.tile.bab.OooO00o((com.huawei.hms.maps.provider.client.tile.bab) primary, tileRequest, tileResponse);
        }
    }

    @Override
    public final Object execute() {
        com.google.android.datatransport.runtime.scheduling.DefaultScheduler scheduler = (com.google.android.datatransport.runtime.scheduling.DefaultScheduler) primary;
        com.google.android.datatransport.runtime.scheduling.persistence.EventStore store = scheduler.OooO0Oo;
        com.google.android.datatransport.runtime.EventInternal event = (com.google.android.datatransport.runtime.EventInternal) tertiary;
        com.google.android.datatransport.runtime.TransportContext transportContext = (com.google.android.datatransport.runtime.TransportContext) secondary;
        // The event is written to the store before the second call on the scheduler is made for
        // the same context.
        store.o0ooOO0(transportContext, event);
        scheduler.OooO00o.OooO00o(transportContext, 1);
        // The critical section yields no value, so null is returned.
        return null;
    }
}
