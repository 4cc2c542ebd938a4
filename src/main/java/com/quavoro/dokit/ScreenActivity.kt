/*
 * An activity whose layout comes from DokitActivityScreenBinding, returned by createViewBinding;
 * initView sets nothing up.
 */
package com.quavoro.dokit

import com.quavoro.activity.databinding.DokitActivityScreenBinding
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity

class ScreenActivity : BaseViewBindingActivity<DokitActivityScreenBinding>() {

    override fun initView() {
    }

    /**
     * Inflates with no parent view group, using the activity's layoutInflater.
     */
    override fun createViewBinding(): DokitActivityScreenBinding =
        DokitActivityScreenBinding.inflate(layoutInflater)
}
