/*
 * Lets RecyclerView's DiffUtil compare lists that mix internship items (InternResponse) and ads
 * (AdContent). Identity is decided by uuid for internships, and for ads by the id, or for TV ads
 * the title, of the adInfo object that matches the ad type. Contents are compared with equals. An
 * internship and an ad are never treated as the same item.
 */
package com.quavoro.job.ui.common

import androidx.recyclerview.widget.DiffUtil
import com.quavoro.job.model.AdContent
import com.quavoro.job.model.WikiInfoResponse
import com.quavoro.job_export.IInternHolder
import com.quavoro.job_export.InternResponse

/**
 * 实习差异回调
 */
internal class InternHolderDiffer : DiffUtil.ItemCallback<IInternHolder>() {

    override fun areItemsTheSame(oldItem: IInternHolder, newItem: IInternHolder): Boolean {
        if (oldItem is InternResponse && newItem is InternResponse) {
            return oldItem.uuid == newItem.uuid
        } else if (oldItem is AdContent && newItem is AdContent) {
            if (oldItem.adType == newItem.adType) {
                // Each branch casts adInfo to the class matching adType. If both ads carry a null
                // adInfo, both sides are null and compare equal, so two such Wiki ads count as the
                // same item.
                return when (oldItem.adType) {
                    AdContent.AdType.Wiki -> {
                        (oldItem.adInfo as WikiInfoResponse?)?.id == (newItem.adInfo as WikiInfoResponse?)?.id
                    }

                    AdContent.AdType.Course -> {
                        (oldItem.adInfo as AdContent.Course?)?.id == (newItem.adInfo as AdContent.Course?)?.id
                    }

                    AdContent.AdType.Link -> {
                        (oldItem.adInfo as AdContent.AdLink?)?.id == (newItem.adInfo as AdContent.AdLink?)?.id
                    }

                    AdContent.AdType.Intern -> {
                        (oldItem.adInfo as AdContent.AdIntern?)?.id == (newItem.adInfo as AdContent.AdIntern?)?.id
                    }

                    // TV ads have no id in this comparison, so two TV ads with equal titles are
                    // treated as one item.
                    AdContent.AdType.TV -> {
                        (oldItem.adInfo as AdContent.AdTvInfo?)?.title == (newItem.adInfo as AdContent.AdTvInfo?)?.title
                    }

                    // Unknown ads never match, so DiffUtil always treats them as removed and
                    // re-inserted.
                    AdContent.AdType.Unknown -> false
                }
            }
            // Ads of different types are never the same item, even when their ids happen to be
            // equal.
            return false;
        } else {
            return false
        }
    }

    /**
     * DiffUtil calls this only after areItemsTheSame returned true, so the type checks here mirror
     * that method.
     */
    override fun areContentsTheSame(oldItem: IInternHolder, newItem: IInternHolder): Boolean {
        if (oldItem is InternResponse && newItem is InternResponse) {
            return oldItem == newItem
        } else if (oldItem is AdContent && newItem is AdContent) {
            return oldItem == newItem
        } else {
            return false
        }
    }

    companion object
}
