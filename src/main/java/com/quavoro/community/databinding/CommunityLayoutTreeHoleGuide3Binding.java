package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.community.ui.treehole.widget.GestureGuideFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Only root and guideText are stored. The other constructor arguments are not kept, so this
 * binding gives no access to them.
 */
public final class CommunityLayoutTreeHoleGuide3Binding implements ViewBinding {

    /**
     * Rootview
     */
    public final GestureGuideFrameLayout root;

    public final ShapeTextView guideText;

    public CommunityLayoutTreeHoleGuide3Binding(GestureGuideFrameLayout root, LinearLayout guideLl, ShapeTextView guideText,
            AppCompatTextView guideTv1, AppCompatTextView guideTv2) {
        this.root = root;
        this.guideText = guideText;
    }

    @Override
    
    public View getRoot() {
        return root;
    }
}
