/*
 * Click handler for the intern page's two filter buttons, chosen by kind: 0 toggles the intern
 * filter popup and any other value toggles the area filter popup. If that popup is already
 * showing, the click dismisses it. Otherwise the click sends a tracking event, blocks user moves
 * on the list and queues an InternFilterDismissAction to run after the list's scroll. That action
 * gets 1 for the filter popup and 0 for the area popup.
 */
package com.quavoro.job.ui.home.intern;

import android.view.View;

import com.quavoro.dalibrary.DAHelper;
import com.quavoro.job.databinding.JobFragmentInternBinding;
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView;
import com.quavoro.job.ui.home.recommend.popup.InternFilterPopupView;

import java.util.concurrent.ExecutorService;

import kotlin.Lazy;

public final class InternFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final InternFragment fragment;

    public InternFilterClickListener(InternFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        InternFragment fragment = this.fragment;
        int defaultIndex;
        switch (this.kind) {
            case 0:
                defaultIndex = InternFragment.defaultIndex;
                if (((InternFilterPopupView) ((Lazy) fragment.filterPopupView$delegate).getValue()).isShow()) {
                    ((InternFilterPopupView) ((Lazy) fragment.filterPopupView$delegate).getValue()).dismiss();
                } else {
                    ExecutorService executor = DAHelper.executor;
                    // Page code sxssy_sx with event sy_1000022 identifies this button's tracking
                    // event.
                    DAHelper.Companion.sendEventTrack("sxssy_sx", "Homepage", "sy_1000022", null, null, null, null, null, null, null, 4088);
                    ((JobFragmentInternBinding) fragment.getBinding()).recyclerView.getRvList().setBlockUserMove(true);
                    JobFragmentInternBinding binding = (JobFragmentInternBinding) fragment.getBinding();
                    InternFilterDismissAction action = new InternFilterDismissAction(fragment, 1);
                    // The action is not run immediately; it is handed to runAfterScroll with kind
                    // 1.
                    binding.recyclerView.runAfterScroll(action);
                }
                break;
            default:
                defaultIndex = InternFragment.defaultIndex;
                if (((AreaFilterPopupView) ((Lazy) fragment.areaFilterPopupView$delegate).getValue()).isShow()) {
                    ((AreaFilterPopupView) ((Lazy) fragment.areaFilterPopupView$delegate).getValue()).dismiss();
                } else {
                    ExecutorService executor = DAHelper.executor;
                    // Same flow as the filter button, but with event sy_1000018 and action kind 0.
                    DAHelper.Companion.sendEventTrack("sxssy_sx", "Homepage", "sy_1000018", null, null, null, null, null, null, null, 4088);
                    ((JobFragmentInternBinding) fragment.getBinding()).recyclerView.getRvList().setBlockUserMove(true);
                    JobFragmentInternBinding binding = (JobFragmentInternBinding) fragment.getBinding();
                    InternFilterDismissAction action = new InternFilterDismissAction(fragment, 0);
                    binding.recyclerView.runAfterScroll(action);
                }
                break;
        }
    }
}
