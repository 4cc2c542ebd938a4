/*
 * Runnable that runs after a letter's detail loads and adds that letter's neighbours to the page
 * adapter's id list, so paging can reach them. It finds the response's post id in the list. If
 * found, it inserts afterPostId just after it and beforePostId just before it, notifying the
 * adapter of each insertion. If the post id is absent from the list, nothing changes.
 */
package com.quavoro.community.ui.letterdetail;

import com.quavoro.community.model.response.LetterDetailResponse;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class LetterListInsertTask implements Runnable {
    public final LetterDetailActivity activity;
    public final LetterDetailResponse response;

    public LetterListInsertTask(LetterDetailActivity activity, LetterDetailResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LetterDetailActivity letterDetailActivity = this.activity;
        LetterPageAdapter letterPageAdapter = (LetterPageAdapter) ((Lazy) letterDetailActivity.pageAdapter).getValue();
        LetterDetailResponse letterDetailResponse = this.response;
        Long postId = letterDetailResponse.getPostId();
        List<Long> itemIds = letterPageAdapter.getItemIds();
        int currentIndex = itemIds.indexOf(postId);
        if (currentIndex != -1) {
            // insert the following letter after the current one
            int afterIndex = currentIndex + 1;
            Long nextId = CollectionsKt.getOrNull(itemIds, afterIndex);
            long afterPostId = letterDetailResponse.getAfterPostId();
            // Skips the insert when the next slot already holds this id, when the id appears
            // anywhere in the list, or when it is not positive. Example: [5,8] with current 5 and
            // after 7 becomes [5,7,8].
            if ((nextId == null || nextId.longValue() != afterPostId) && !itemIds.contains(Long.valueOf(afterPostId)) && afterPostId > 0) {
                itemIds.add(afterIndex, Long.valueOf(afterPostId));
                letterPageAdapter.notifyItemInserted(afterIndex);
            }
            // insert the preceding letter before the current one
            Long previousId = CollectionsKt.getOrNull(itemIds, currentIndex - 1);
            long beforePostId = letterDetailResponse.getBeforePostId();
            if ((previousId == null || previousId.longValue() != beforePostId) && !itemIds.contains(Long.valueOf(beforePostId)) && beforePostId > 0) {
                // The earlier insert lands past currentIndex, so currentIndex still points at the
                // current letter here. Inserting at that index pushes the current letter one step
                // right, so [5,7,8] with before 3 becomes [3,5,7,8].
                itemIds.add(currentIndex, Long.valueOf(beforePostId));
                letterPageAdapter.notifyItemInserted(currentIndex);
            }
        }
    }
}
