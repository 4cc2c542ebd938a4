/*
 * Applies results to a LiveHomeFragment's pager. Mode 0 takes a room list and rebuilds the pages,
 * while any other mode takes a Boolean and, when it is true, resets the pager to a single calendar
 * page. Both modes return Unit.
 */
package com.quavoro.tv.ui.home.live;

import com.quavoro.tv.model.LiveRoomInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LiveHomeResultHandler implements Function1 {
    public final LiveHomeFragment fragment;
    public final int mode;

    public LiveHomeResultHandler(LiveHomeFragment liveHomeFragment, int mode) {
        this.mode = mode;
        this.fragment = liveHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        LiveHomeFragment homeFragment = this.fragment;
        switch (this.mode) {
            case 0:
                List<LiveRoomInfo> rooms = (List) value;
                // A null list leaves the pages unchanged.
                if (rooms != null) {
                    // The shared preview model is made now, keyed by the first room, before the
                    // pages that observe it exist.
                    homeFragment.getPreviewViewModel();
                    // Captured before submitList, so the jump below happens only when the pager
                    // grows from at most one page; later refreshes leave the current page alone.
                    boolean hadAtMostOnePage = homeFragment.getPagerAdapter().getItems().size() <= 1;
                    CyclePagerAdapter pagerAdapter = homeFragment.getPagerAdapter();
                    if (rooms.isEmpty()) {
                        // With no rooms, the pager shows a lone calendar page.
                        pagerAdapter.submitList(CollectionsKt.listOf(LiveRoomInfo.Companion.emptyCalendar()));
                    } else {
                        // Cyclic paging: a calendar page in front, a placeholder and a copy of the first room at the end
                        ArrayList arrayList = new ArrayList(rooms.size() + 3);
                        arrayList.add(LiveRoomInfo.Companion.emptyFakeCalendar());
                        arrayList.addAll(rooms);
                        arrayList.add(LiveRoomInfo.Companion.emptyCalendar());
                        LiveRoomInfo liveRoomInfo = CollectionsKt.first(rooms);
                        arrayList.add(liveRoomInfo.toFake());
                        pagerAdapter.submitList(arrayList);
                    }
                    if (hadAtMostOnePage && homeFragment.getPagerAdapter().getItems().size() > 1) {
                        // Index 1 is the first real room, past the fake calendar at index 0.
                        homeFragment.getBinding().viewPager.setCurrentItem(1, false);
                    }
                }
                return unit;
            default:
                Boolean shouldReset = (Boolean) value;
                // A null or false value is ignored.
                if (shouldReset != null && shouldReset) {
                    LivePagerAdapter livePagerAdapter = homeFragment.getPagerAdapter();
                    livePagerAdapter.getClass();
                    // The item list is replaced in place, and notifyDataSetChanged redraws all
                    // pages, leaving one calendar page at index 0.
                    livePagerAdapter.setItems(new ArrayList<>());
                    LiveRoomInfo emptyLive = LiveRoomInfo.Companion.emptyCalendar();
                    livePagerAdapter.getItems().add(emptyLive);
                    livePagerAdapter.notifyDataSetChanged();
                    // Unlike the jumps in mode 0, this one uses the one-argument setCurrentItem,
                    // which scrolls smoothly.
                    homeFragment.getBinding().viewPager.setCurrentItem(0);
                }
                return unit;
        }
    }
}
