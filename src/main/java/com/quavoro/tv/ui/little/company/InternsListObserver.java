/*
 * Reacts to values observed by an InternsListFragment, with the type given at construction
 * choosing the handler: a loaded position list, an error signal, or a flag that a filtered list is
 * empty. Each handler drives the fragment's StateFrameLayout; the list handler also fills the
 * adapter and listens for filter results.
 */
package com.quavoro.tv.ui.little.company;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.tv.databinding.TvFragmentCompanyPositionBinding;
import com.quavoro.tv.model.LittleLiveStatus;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InternsListObserver implements Function1 {
    public final int type;

    public final InternsListFragment fragment;

    public InternsListObserver(InternsListFragment internsListFragment, int i) {
        this.type = i;
        this.fragment = internsListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        InternsListFragment internsListFragment = this.fragment;
        switch (this.type) {
            case 0:
                List list = (List) obj;
                // A null list is ignored. An empty list still goes on to the adapter, to
                // sendInternsInfo and to the listener setup below, after the empty state is shown.
                if (list != null) {
                    if (list.isEmpty()) {
                        StateFrameLayout.showEmpty(((TvFragmentCompanyPositionBinding) internsListFragment.getBinding()).stateFrameLayout, "还没上架职位哦，敬请期待", null, 6);
                    }
                    internsListFragment.getAdapter().updateData(list, LittleLiveStatus.UPCOMING);
                    internsListFragment.sendInternsInfo("全部", "全部", list);
                    // Listen for filter results keyed by the company name
                    FragmentManager parentFragmentManager = internsListFragment.getParentFragmentManager();
                    // For a company name of X the key is "filter-str-X"; a result must be set
                    // under this same key to reach the listener.
                    String requestKey = "filter-str-" + (String) ((Lazy) internsListFragment.companyName).getValue();
                    LifecycleOwner viewLifecycleOwner = internsListFragment.getViewLifecycleOwner();
                    // A filter result reloads the list with the new area or job filter.
                    parentFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner, (key, bundle) -> {
                        boolean isArea = bundle.getBoolean("is_area");
                        String filterSet = bundle.getString("filter-set");
                        String filter = filterSet != null ? filterSet : "全部";
                        if (isArea) {
                            internsListFragment.getInternsAdapter().setAreaFilter(filter);
                        } else {
                            internsListFragment.getInternsAdapter().setJobFilter(filter);
                        }
                        internsListFragment.getInternsAdapter().refresh();
                    });

                }
                return unit;
            case 1:
                Boolean bool = (Boolean) obj;
                // Any non-null value, true or false, shows the error state; null is ignored.
                if (bool != null) {
                    StateFrameLayout.showError(((TvFragmentCompanyPositionBinding) internsListFragment.getBinding()).stateFrameLayout, null, null, null, 7);
                }
                return unit;
            default:
                // Here the value must be a non-null Boolean; true shows the no-match empty
                // message, and false shows the content.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    StateFrameLayout.showEmpty(((TvFragmentCompanyPositionBinding) internsListFragment.getBinding()).stateFrameLayout, "暂无该条件下职位，敬请期待", null, 6);
                } else {
                    TvFragmentCompanyPositionBinding tvFragmentCompanyPositionBinding = (TvFragmentCompanyPositionBinding) internsListFragment.getBinding();
                    tvFragmentCompanyPositionBinding.stateFrameLayout.showContent();
                }
                return unit;
        }
    }
}
