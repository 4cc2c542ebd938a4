package com.quavoro.tv.ui.home.live;

import com.quavoro.tv.model.LiveRoomInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 takes a room list. Any other mode takes a Boolean. A value of the wrong type throws
 * ClassCastException.
 */
public final class LiveHomeResultHandler implements Function1 {
    public final LiveHomeFragment fragment;
    public final int mode;

    public LiveHomeResultHandler(LiveHomeFragment liveHomeFragment, int i) {
        this.mode = i;
        this.fragment = liveHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LiveHomeFragment homeFragment = this.fragment;
        switch (this.mode) {
            case 0:
                List<LiveRoomInfo> list = (List) obj;
                // A null list leaves the pager untouched.
                if (list != null) {
                    // The shared preview model is made now, keyed by the first room, before the
                    // pages that observe it exist.
                    homeFragment.getPreviewViewModel();
                    // Records, before the submit, whether the pager held at most one page (empty
                    // or just a placeholder).
                    boolean z = homeFragment.getPagerAdapter().getItems().size() <= 1;
                    CyclePagerAdapter pagerAdapter = homeFragment.getPagerAdapter();
                    if (list.isEmpty()) {
                        // An empty list shows a single placeholder. Size stays 1, so there is no
                        // jump below.
                        pagerAdapter.submitList(CollectionsKt.listOf(LiveRoomInfo.Companion.emptyCalendar()));
                    } else {
                        // Cyclic paging: a calendar page in front, a placeholder and a copy of the first room at the end
                        ArrayList arrayList = new ArrayList(list.size() + 3);
                        arrayList.add(LiveRoomInfo.Companion.emptyFakeCalendar());
                        arrayList.addAll(list);
                        arrayList.add(LiveRoomInfo.Companion.emptyCalendar());
                        LiveRoomInfo liveRoomInfo = CollectionsKt.first(list);
                        arrayList.add(liveRoomInfo.toFake());
                        pagerAdapter.submitList(arrayList);
                    }
                    // Jumps without animation to index 1, the first real room after the calendar
                    // page, only when the pager grows past one page for the first time.
                    if (z && homeFragment.getPagerAdapter().getItems().size() > 1) {
                        homeFragment.getBinding().viewPager.setCurrentItem(1, false);
                    }
                }
                return unit;
            default:
                Boolean bool = (Boolean) obj;
                // Only true acts. Null or false leaves the pager as it is.
                if (bool != null && bool) {
                    LivePagerAdapter pagerAdapter2 = homeFragment.getPagerAdapter();
                    pagerAdapter2.getClass();
                    // Replaces the items with a fresh list holding one placeholder. A full change
                    // is needed because the whole list was swapped.
                    pagerAdapter2.setItems(new ArrayList<>());
                    LiveRoomInfo emptyLive = LiveRoomInfo.Companion.emptyCalendar();
                    pagerAdapter2.getItems().add(emptyLive);
                    pagerAdapter2.notifyDataSetChanged();
                    homeFragment.getBinding().viewPager.setCurrentItem(0);
                }
                return unit;
        }
    }
}
