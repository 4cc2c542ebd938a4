/*
 * Touch handler for one post in the category list: on ACTION_UP it passes the bound post to the
 * adapter's list listener, if one is set, then records an event with the post's puuid through
 * DAHelper. It always returns false, so the touch is not consumed.
 */
package com.quavoro.community.ui.category;

import android.view.MotionEvent;
import android.view.View;

import com.quavoro.community.model.response.PostModel;
import com.quavoro.dalibrary.DAHelper;

public final class CategoryPostTouchListener implements View.OnTouchListener{
    public final CommunityCategoryAdapter categoryAdapter;
    public final PostModel postModel;

    public CategoryPostTouchListener(CommunityCategoryAdapter categoryAdapter, PostModel postModel) {
        this.categoryAdapter = categoryAdapter;
        this.postModel = postModel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP acts here; ACTION_DOWN, ACTION_MOVE and ACTION_CANCEL fall through to
        // return false.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            CategoryListAdapterListener listener = categoryAdapter.getListAdapter();
            if (listener != null) {
                listener.onPostClick(postModel);
            }
            // Runs even when no listener is set, so the event is recorded on every ACTION_UP.
            DAHelper.Companion.addEvent$app("qzsq", "bbs", "sxs_1000082", postModel.getPuuid(), null, null, null, null, null, null, null);
        }
        return false;
    }
}
