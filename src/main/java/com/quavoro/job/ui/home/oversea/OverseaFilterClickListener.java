/*
 * Click handler for the oversea page's filter controls, chosen by kind. Kind 0 toggles the
 * intern-style filter popup, 1 toggles the city area popup, and any other value calls the
 * fragment's selectCity. For either popup, a click dismisses it if it is showing. Otherwise the
 * click sends a tracking event, blocks user moves on the list and queues an OverseaLazyInit to run
 * after the list's scroll, with kind 5 for the filter popup and 4 for the city popup.
 */
package com.quavoro.job.ui.home.oversea;

import android.view.View;

import com.quavoro.dalibrary.DAHelper;
import com.quavoro.job.databinding.JobFragmentOverseaBinding;
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView;
import com.quavoro.job.ui.home.recommend.popup.InternFilterPopupView;

import java.io.PrintStream;
import java.util.concurrent.ExecutorService;

import kotlin.Lazy;

public final class OverseaFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final OverseaFragment fragment;

    public OverseaFilterClickListener(OverseaFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OverseaFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                int initialPosition = OverseaFragment.initialPosition;
                if (((InternFilterPopupView) ((Lazy) fragment.interFilterPopupView).getValue()).isShow()) {
                    ((InternFilterPopupView) ((Lazy) fragment.interFilterPopupView).getValue()).dismiss();
                } else {
                    // Progress markers are printed to standard output around the tracking and
                    // list-blocking steps.
                    PrintStream out = System.out;
                    out.println((Object) "filterClick ====> clicked");
                    ExecutorService executor = DAHelper.executor;
                    // The page code here is sxssy_lxs rather than the intern page's sxssy_sx,
                    // while the event code matches the intern filter button.
                    DAHelper.Companion.sendEventTrack("sxssy_lxs", "Homepage", "sy_1000022", null, null, null, null, null, null, null, 4088);
                    ((JobFragmentOverseaBinding) fragment.getBinding()).recyclerView.getRvList().setBlockUserMove(true);
                    out.println((Object) "filterClick ====> show before");
                    JobFragmentOverseaBinding binding = (JobFragmentOverseaBinding) fragment.getBinding();
                    OverseaLazyInit lazyInit = new OverseaLazyInit(fragment, 5);
                    // OverseaLazyInit kind 5 is queued to run only after the list's scroll.
                    binding.recyclerView.runAfterScroll(lazyInit);
                }
                break;
            case 1:
                int initialPosition2 = OverseaFragment.initialPosition;
                if (((AreaFilterPopupView) ((Lazy) fragment.cityFilterPopupView).getValue()).isShow()) {
                    ((AreaFilterPopupView) ((Lazy) fragment.cityFilterPopupView).getValue()).dismiss();
                } else {
                    ExecutorService executor = DAHelper.executor;
                    // Event sy_1000018 distinguishes the city button from the filter button's
                    // sy_1000022.
                    DAHelper.Companion.sendEventTrack("sxssy_lxs", "Homepage", "sy_1000018", null, null, null, null, null, null, null, 4088);
                    ((JobFragmentOverseaBinding) fragment.getBinding()).recyclerView.getRvList().setBlockUserMove(true);
                    JobFragmentOverseaBinding binding = (JobFragmentOverseaBinding) fragment.getBinding();
                    OverseaLazyInit lazyInit2 = new OverseaLazyInit(fragment, 4);
                    binding.recyclerView.runAfterScroll(lazyInit2);
                }
                break;
            default:
                int initialPosition3 = OverseaFragment.initialPosition;
                // Any kind other than 0 and 1 skips the popups entirely and hands off to
                // selectCity.
                fragment.selectCity();
                break;
        }
    }
}
