/*
 * Declares how callers open job-related screens and obtain their fragments, leaving each abstract
 * entry point to an implementer. Two default methods forward to abstract overloads with fixed
 * arguments, so callers can use the shorter forms without knowing those values.
 */
package com.quavoro.job_export

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface JobService {

    fun getHomeFragment(isTouristState: Boolean): Fragment

    fun jumpCompany(context: Context, companyId: String, type: String? = null, from: String? = null, extra: String? = null )

    fun startPositionInfo(context: Context, id: String?, title: String? = null, city: String? = null, from: String? = null, source: String? = null)

    fun jumpSearch(context: Context, type: Int, keyword: String?)

    fun jumpSearch(context: Context,type: Int, keyword: String?, category: Int?, extra: String?)


    /**
     * Forwards with type 0 to the five-argument overload, since a FragmentActivity is a Context.
     */
    fun jumpSearch(activity: FragmentActivity,keyword: String?, category: Int?, extra: String?){
        jumpSearch(activity,0,keyword,category,extra)
    }

    fun gotoTouristMainAct(context: Context)

    fun newChooseIndustry(jumpType:Int,preSelectedList:ArrayList<String>?,notUpdateCache: Boolean, isTouristState: Boolean,isInitCurrentCity : Boolean,jumpToIndustryFlow:Boolean): Fragment

    /**
     * Fixes notUpdateCache to false and the other three flags to true, so newChooseIndustry(1,
     * null) becomes newChooseIndustry(1, null, false, true, true, true).
     */
    fun newChooseIndustry(type:Int,preSelectedList:ArrayList<String>?): Fragment {
        return newChooseIndustry(type,preSelectedList,false,true,true,true)
    }
}
