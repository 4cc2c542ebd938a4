/*
 * An activity whose layout comes from DokitActivityPositionBinding, returned by createViewBinding;
 * initView sets nothing up.
 */
package com.quavoro.dokit

import com.quavoro.activity.databinding.DokitActivityPositionBinding
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity

class PositionActivity : BaseViewBindingActivity<DokitActivityPositionBinding>() {

    override fun initView() {
    }

    /**
     * Inflates with no parent view group, using the activity's layoutInflater.
     */
    override fun createViewBinding(): DokitActivityPositionBinding =
        DokitActivityPositionBinding.inflate(layoutInflater)
}
