package com.quavoro.community.ui.letterdetail;

import com.quavoro.community.model.response.LetterDetailResponse;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

/**
 * Inserts the neighbouring letter ids around the current one in the pager. Ids already in the list
 * or not positive are skipped, and nothing happens if the response id is absent.
 */
public final class LetterListInsertTask implements Runnable {
    public final LetterDetailActivity activity;
    public final LetterDetailResponse response;

    public LetterListInsertTask(LetterDetailActivity letterDetailActivity, LetterDetailResponse letterDetailResponse) {
        this.activity = letterDetailActivity;
        this.response = letterDetailResponse;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LetterDetailActivity letterDetailActivity = this.activity;
        LetterPageAdapter letterPageAdapter = (LetterPageAdapter) ((Lazy) letterDetailActivity.pageAdapter).getValue();
        LetterDetailResponse letterDetailResponse = this.response;
        Long l = letterDetailResponse.getPostId();
        List<Long> list = letterPageAdapter.getItemIds();
        int indexOf = list.indexOf(l);
        if (indexOf != -1) {
            // insert the following letter after the current one
            int i2 = indexOf + 1;
            // The neighbour read here may be null at either end of the list, and the check below
            // allows for that.
            Long l2 = CollectionsKt.getOrNull(list, i2);
            long j = letterDetailResponse.getAfterPostId();
            if ((l2 == null || l2.longValue() != j) && !list.contains(Long.valueOf(j)) && j > 0) {
                list.add(i2, Long.valueOf(j));
                letterPageAdapter.notifyItemInserted(i2);
            }
            // insert the preceding letter before the current one
            Long l3 = CollectionsKt.getOrNull(list, indexOf - 1);
            long j2 = letterDetailResponse.getBeforePostId();
            if ((l3 == null || l3.longValue() != j2) && !list.contains(Long.valueOf(j2)) && j2 > 0) {
                list.add(indexOf, Long.valueOf(j2));
                letterPageAdapter.notifyItemInserted(indexOf);
            }
        }
    }
}
