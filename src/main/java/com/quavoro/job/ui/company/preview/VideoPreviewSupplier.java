/*
 * Lazy value supplier for the company media preview, where type picks what invoke builds. Type 0
 * builds a VideoLifecycleObserver around the preview fragment's player, and type 1 reads the
 * fragment's KEY_MEDIA argument as an Environment. Any other type builds a KAMediaPreviewAdapter
 * for the preview activity over its view model's media list. Target must be the class the chosen
 * branch casts to.
 */
package com.quavoro.job.ui.company.preview;

import android.os.Bundle;

import com.quavoro.job.model.CompanyInfoResponse;
import com.quavoro.job.ui.company.VideoLifecycleObserver;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class VideoPreviewSupplier implements Function0 {
    public final int type;
    public final Object target;

    public VideoPreviewSupplier(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                VideoPreFragment fragment = (VideoPreFragment) this.target;
                return new VideoLifecycleObserver(fragment.getPlayerViewModel().getPlayer());
            case 1:
                VideoPreFragment fragment2 = (VideoPreFragment) this.target;
                Bundle arguments = fragment2.getArguments();
                Serializable serializable = null;
                // Missing arguments, a missing key, or a value of another type all give null
                // instead of a ClassCastException.
                Serializable serializable2 = arguments != null ? arguments.getSerializable("KEY_MEDIA") : null;
                if (serializable2 instanceof CompanyInfoResponse.VipInfo.Environment) {
                    serializable = serializable2;
                }
                return (CompanyInfoResponse.VipInfo.Environment) serializable;
            default:
                CompanyPicVideoPreviewActivity activity = (CompanyPicVideoPreviewActivity) this.target;
                return new CompanyPicVideoPreviewActivity.KAMediaPreviewAdapter(activity, (List) ((CompanyPicVideoPreviewViewModel) activity.viewModelLazy.getValue()).mediaList);
        }
    }
}
