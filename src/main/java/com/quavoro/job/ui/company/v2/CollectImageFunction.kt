/*
 * Sets the collect button to one of two drawable resources according to a true or false flag; a
 * null flag leaves the image unchanged.
 */
package com.quavoro.job.ui.company.v2

class CollectImageFunction(private val activity: CompanyDetailV2Activity) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        it?.apply {
            if (it) {
                activity.collectButton.setImageResource(2131231451)
            } else {
                activity.collectButton.setImageResource(2131231450)
            }
        }
    }
}
