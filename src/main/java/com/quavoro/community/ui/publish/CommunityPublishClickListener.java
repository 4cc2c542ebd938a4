/*
 * Handles the two buttons of the publish screen, picked by the type code. Code 0 submits the post:
 * with more than one entry in imageItems it collects the Uri entries and launches an upload
 * coroutine in the view model scope. Otherwise it builds a PublishRequest from the anonymous flag,
 * the content text and the label, and launches a publish coroutine. Any other code opens a bottom
 * picker for adding an image when imageItems holds fewer than 10 entries.
 */
package com.quavoro.community.ui.publish;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.quavoro.baselibrary.widget.BottomSinglePickerDialog;
import com.quavoro.community.databinding.CommunityActivityPublishBinding;
import com.quavoro.community.model.request.PublishRequest;
import com.quavoro.ktutils.core.CoroutineExtKt;

import java.util.ArrayList;

public final class CommunityPublishClickListener implements View.OnClickListener {
    public final CommunityPublishActivity activity;
    public final int type;

    public CommunityPublishClickListener(CommunityPublishActivity communityPublishActivity, int i) {
        this.type = i;
        this.activity = communityPublishActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommunityPublishActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                ArrayList list = activity.imageItems;
                if (list.size() > 1) {
                    // Upload the picked images first, the post is published afterwards
                    ArrayList imageUris = new ArrayList<>();
                    // imageItems mixes Uri entries with other items such as the Add marker, so
                    // only Uri instances are kept.
                    for (Object o : list) {
                        if (o instanceof Uri) {
                            imageUris.add(o);
                        }
                    }
                    CommunityPublishVM vm = activity.getViewModel();
                    // This list starts empty and is handed to the upload coroutine together with
                    // the collected Uris.
                    ArrayList uploaded = new ArrayList<>();
                    CoroutineExtKt.launchCatching(ViewModelKt.getViewModelScope(vm), null,
                            new CommunityPublishVM$upLoadImage$1(vm, null),
                            new CommunityPublishVM$upLoadImage$2(vm, imageUris, uploaded, null), 3);
                } else {
                    boolean isAnonymous = activity.isAnonymous;
                    String content = ((CommunityActivityPublishBinding) activity.getBinding()).etContent.getText().toString();
                    String value = (String) activity.label.getValue();
                    // A missing label becomes an empty string, so the request never carries a null
                    // label.
                    String label = value == null ? "" : value;
                    PublishRequest request = new PublishRequest(label, content, isAnonymous, null, 8, null);
                    CommunityPublishVM vm = activity.getViewModel();
                    CoroutineExtKt.launchCatching(ViewModelKt.getViewModelScope(vm), null,
                            new CommunityPublishVM$publishPost$1(vm, null),
                            new CommunityPublishVM$publishPost$2(request, vm, null), 3);
                }
                return;
            }
            default:
                // With 10 or more entries the click does nothing.
                if (activity.imageItems.size() < 10) {
                    BottomSinglePickerDialog dialog = new BottomSinglePickerDialog(activity);
                    // The two picker entries carry action codes 2 and 3; keep each code paired
                    // with its label.
                    BottomSinglePickerDialog.addItem(dialog, "\u62cd\u7167", new PublishPickerAction(activity, 2));
                    BottomSinglePickerDialog.addItem(dialog, "\u4ece\u76f8\u518c\u4e2d\u9009\u62e9",
                            new PublishPickerAction(activity, 3));
                    dialog.show();
                }
                return;
        }
    }
}
