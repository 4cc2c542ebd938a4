/*
 * Implements the exported JobService by handing each request to a screen in this module, either
 * building a fragment with its arguments or calling an activity's static start helper. The class
 * is registered for JobService with singleTon = true. It holds no state of its own, so its methods
 * can be called in any order.
 */
package com.quavoro.job.service

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.quavoro.job.ui.home.HomeFragment
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.job.ui.search.SearchActivity
import com.quavoro.job.ui.search.category.ChooseIndustryFragment
import com.quavoro.job.ui.tourist.TouristMainActivity
import com.quavoro.job_export.JobService
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

@ServiceAnno(value = [JobService::class], singleTon = true)
class JobServiceImpl : JobService {

    /**
     * The flag goes into the fragment's arguments bundle under "key_oversea", so it stays
     * available to HomeFragment when the system re-creates the fragment.
     */
    override fun getHomeFragment(isOverseaIn: Boolean): Fragment {
        return HomeFragment().apply {
            arguments = Bundle().apply { putBoolean("key_oversea", isOverseaIn) }
        }
    }

    override fun gotoTouristMainAct(context: Context) {
        TouristMainActivity.start(context)
    }

    /**
     * The tab type, source and event data may be null and are passed to
     * CompanyDetailV2Activity.start as given.
     */
    override fun jumpCompany(
        context: Context,
        companyUuid: String,
        companyTabType: String?,
        daFrom: String?,
        eventData: String?
    ) {
        CompanyDetailV2Activity.start(
            context,
            companyUuid,
            companyTabType,
            daFrom,
            eventData
        )
    }

    /**
     * This form takes context last in its call to SearchActivity.start, while the five-argument
     * overload below passes it first to startWithAd.
     */
    override fun jumpSearch(context: Context, from: Int, keywords: String?) {
        SearchActivity.start(from, keywords, context)
    }

    /**
     * selected may be null, and every value is passed to ChooseIndustryFragment.newInstance in the
     * order received.
     */
    override fun newChooseIndustry(
        maxCount: Int,
        selected: ArrayList<String>?,
        isSingleChoose: Boolean,
        isShowRecommend: Boolean,
        isShowSearch: Boolean,
        isShowSelect: Boolean
    ): Fragment {
        return ChooseIndustryFragment.newInstance(
            maxCount,
            selected,
            isSingleChoose,
            isShowRecommend,
            isShowSearch,
            isShowSelect
        )
    }

    /**
     * Not part of JobService. It only builds a Router request to host "job" and path
     * "intern/details" with id, activity and da_from extras, and returns the Navigator without
     * starting it.
     */
    fun routerStartPositionInfo(
        context: Context, uuid: String?,
        taskActivity: String?,
        daFrom: String?,
    ): Navigator {
        return Router.with(context)
            .host("job")
            .path("intern/details")
            .putString("id", uuid)
            .putString("activity", taskActivity)
            .putString("da_from", daFrom)
    }

    override fun startPositionInfo(
        context: Context,
        uuid: String?,
        daFrom: String?,
        eventData: String?,
        daExtValue: String?,
        inviteUuid: String?
    ) {
        PositionInfoActivity.start(context, uuid, daFrom, eventData, daExtValue)
    }

    /**
     * Adds a list index and a uuid to the search request and uses SearchActivity.startWithAd in
     * place of start.
     */
    override fun jumpSearch(
        context: Context,
        from: Int,
        keywords: String?,
        index: Int?,
        uuid: String?
    ) {
        SearchActivity.startWithAd(context, from, keywords, index, uuid)
    }
}
