/*
 * Builds one of two drawing resources for a MineAvatarView, picked by the index given at
 * construction: 0 decodes a bitmap resource, any other index makes a stroke Paint.
 */
package com.quavoro.student.user.ui.mine.widget;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.View;

import com.quavoro.ktutils.core.ScreenExtKt;

import kotlin.jvm.functions.Function0;

public final class MineAvatarSupplier implements Function0 {
    public final int index;
    public final MineAvatarView avatarView;

    public MineAvatarSupplier(MineAvatarView mineAvatarView, int i) {
        this.index = i;
        this.avatarView = mineAvatarView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        View mineAvatarView = this.avatarView;
        switch (this.index) {
            case 0:
                // Decodes from the view's own resources again on every call, so callers that need
                // one bitmap must keep the result.
                return BitmapFactory.decodeResource(mineAvatarView.getContext().getResources(), 2131232363);
            default:
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                // The width comes from dpToPxFloat applied to 1 and this view.
                paint.setStrokeWidth(ScreenExtKt.dpToPxFloat(1, mineAvatarView));
                paint.setColor(872415231);
                return paint;
        }
    }
}
