/*
 * Gives ShowcaseActivity one Function0 whose invoke result depends on the type fixed at
 * construction. Some types read intent extras with fallback defaults, some build views or the
 * picture adapter, and some only mark the pictures as pending and return Unit. Types 7 and 3 work
 * together: the adapter built by type 7 receives a type 3 instance as its callback.
 */
package com.quavoro.resume.ui.showcase;

import android.widget.TextView;

import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.quavoro.ktutils.view.ViewExtKt;
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding;
import com.quavoro.resume.model.ResumeDetailResponse2;
import com.quavoro.resume.ui.showcase.adapter.ItemTouchHelperCallBack;
import com.quavoro.resume.ui.showcase.adapter.PicRvAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Supplies one of several lazily created values or actions of ShowcaseActivity, selected by type.
public final class ShowcaseSupplier implements Function0 {
    public final int type;
    public final ShowcaseActivity activity;

    public ShowcaseSupplier(ShowcaseActivity showcaseActivity, int type) {
        this.type = type;
        this.activity = showcaseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ShowcaseActivity showcaseActivity = this.activity;
        switch (this.type) {
            case 0:
                // This is null when the extra is absent, so an empty list is returned instead and
                // callers never receive null.
                ArrayList list = IntentCompat.getParcelableArrayListExtra(showcaseActivity.getIntent(), "key_data", ResumeDetailResponse2.Info.Production.class);
                return list == null ? new ArrayList(0) : list;
            case 1:
                showcaseActivity.setPicPending(true);
                // Refreshes the upload title with the adapter's current item count after the
                // pictures are marked pending.
                showcaseActivity.updateUploadTitle(showcaseActivity.getPicAdapter().getItems().size());
                return unit;
            case 2:
                ResumeViewTitleBarRightBtnBinding inflate = ResumeViewTitleBarRightBtnBinding.inflate(showcaseActivity.getLayoutInflater(), showcaseActivity.getViewBinding().titleBar);
                TextView textView = inflate.rootView;
                textView.setText("添加");
                // Clicks on the added title-bar button go to ShowcaseActionHandler with type 13.
                ViewExtKt.onClick(textView, new ShowcaseActionHandler(showcaseActivity, 13));
                return inflate;
            case 3:
                showcaseActivity.setPicPending(true);
                return unit;
            case 4:
                String uuid = showcaseActivity.getIntent().getStringExtra("key_uuid");
                return uuid == null ? "" : uuid;
            case 5:
                // Yields -1 when the intent carries no position extra.
                return Integer.valueOf(showcaseActivity.getIntent().getIntExtra("key_position", -1));
            case 6:
                String language = showcaseActivity.getIntent().getStringExtra("key_language");
                return language == null ? "chinese" : language;
            case 7:
                PicRvAdapter picRvAdapter = new PicRvAdapter(new ShowcaseSupplier(showcaseActivity, 3));
                // Touch handling for the activity's recycler view goes through
                // ItemTouchHelperCallBack, which holds the same adapter instance that is returned.
                new ItemTouchHelper(new ItemTouchHelperCallBack(picRvAdapter)).attachToRecyclerView(showcaseActivity.getViewBinding().recyclerView);
                return picRvAdapter;
            default:
                // Any type not listed above returns a prompt prefix in Chinese or English, chosen
                // by isChinese.
                return showcaseActivity.isChinese() ? "请输入你的" : "Please enter your ";
        }
    }
}
