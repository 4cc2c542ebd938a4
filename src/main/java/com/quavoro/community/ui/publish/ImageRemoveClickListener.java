/*
 * Removes one picked image from the publish screen when its delete control is clicked. It finds
 * the image's Uri in the activity's imageItems. When the list holds exactly 9 entries and no Add
 * marker, it first appends a new Add marker and tells the binder's adapter about an insertion at
 * position 9. It then removes the image and notifies the adapter.
 */
package com.quavoro.community.ui.publish;

import android.net.Uri;
import android.view.View;

import com.drakeet.multitype.ItemViewDelegate;

import java.util.ArrayList;

public final class ImageRemoveClickListener implements View.OnClickListener {
    public final CommunityPublishActivity activity;
    public final Uri uri;
    public final CommunityPublishActivity.ImageBinder binder;
    public final CommunityPublishActivity.ImageHolder holder;

    public ImageRemoveClickListener(CommunityPublishActivity communityPublishActivity, Uri uri,
            CommunityPublishActivity.ImageBinder imageBinder, CommunityPublishActivity.ImageHolder imageHolder) {
        this.activity = communityPublishActivity;
        this.uri = uri;
        this.binder = imageBinder;
        this.holder = imageHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommunityPublishActivity activity = this.activity;
        int indexOf = activity.imageItems.indexOf(this.uri);
        // A Uri no longer in the list, for example after a repeated click, is ignored.
        if (indexOf >= 0) {
            ArrayList list = activity.imageItems;
            int size = list.size();
            ItemViewDelegate delegate = this.binder;
            if (size == 9) {
                // The list was full: bring back the add button if it is missing
                Object addItem = null;
                // Scans for an existing Add marker so that a second one is never appended.
                for (Object o : list) {
                    if (o instanceof CommunityPublishActivity.Add) {
                        addItem = o;
                        break;
                    }
                }
                if (addItem == null) {
                    list.add(new CommunityPublishActivity.Add());
                    delegate.getAdapter().notifyItemInserted(9);
                }
            }
            // Removal uses the index found in the list, while the adapter is told the holder's
            // layout position; both must point at the same item.
            list.remove(indexOf);
            delegate.getAdapter().notifyItemRemoved(this.holder.getLayoutPosition());
        }
    }
}
