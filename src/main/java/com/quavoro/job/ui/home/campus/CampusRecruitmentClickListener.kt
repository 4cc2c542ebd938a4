/*
 * Routes a tap on one of the campus recruitment header controls to the fragment, chosen by the id
 * fixed at construction. For ids 0 and 1 the control toggles: if its popup is showing, the tap
 * only dismisses it; otherwise it records a recommend event and starts the filter setup in the
 * fragment's lifecycleScope, which cancels that work when the fragment's lifecycle is destroyed.
 * Any other id asks errorAdapterLazy for a city picker intent and starts it through
 * secondStartLauncher.
 */
package com.quavoro.job.ui.home.campus

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quavoro.dalibrary.DAHelper
import kotlinx.coroutines.launch

// id 0: area filter, 1: intern filter, otherwise: single city picker
class CampusRecruitmentClickListener(val fragment: CampusRecruitmentFragment,val id:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(id){

            0->{
                // Id 0 checks the popup held by thirdLazy and id 1 checks the one held by
                // secondLazy; a dismissing tap logs no event.
                if (fragment.thirdLazy.value.isShow) {
                    fragment.thirdLazy.value.dismiss()
                } else {
                    DAHelper.addRecommendEvent("sxssy_xz", "Homepage", "sy_1000026")
                    fragment.lifecycleScope.launch {
                        fragment.initFilterAreaClick(fragment)
                    }

                }
            }
            1->{
                if(fragment.secondLazy.value.isShow){
                    fragment.secondLazy.value.dismiss()
                }else{
                    DAHelper.addRecommendEvent("sxssy_xz","Homepage","sxs_1000005")
                    fragment.lifecycleScope.launch {
                        fragment.initFilterFilterClick(fragment)
                    }
                }
            }
            else->{
                    // When errorAdapterLazy.value is null the tap does nothing.
                    fragment.errorAdapterLazy.value?.let {
                        val intent=it.getSingleChooseCityIntent(fragment.requireContext())
                        fragment.secondStartLauncher.launch(intent)
                    }
            }
        }
    }
}
