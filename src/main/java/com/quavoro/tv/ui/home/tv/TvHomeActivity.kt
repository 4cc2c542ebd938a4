/*
 * Hosts the TV home screen as a container activity: start() opens it, and onInitData sets up the
 * status bar and places a TvHomeFragment in the root view of the layout this activity inflates.
 */
package com.quavoro.tv.ui.home.tv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.tv.databinding.TvActivityTvIndexBinding

class TvHomeActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TvHomeActivity::class.java))
        }
    }

    /**
     * The id of its root view is the container that the fragment is added into below.
     */
    private val binding by viewBinding(TvActivityTvIndexBinding::inflate)

    override fun onInitViews() {

    }

    override fun onInitData(savedInstanceState: Bundle?) {
        StatusBarUtils.setupStatusBar(this)
        supportFragmentManager.beginTransaction().apply {
            add(binding.root.id, TvHomeFragment(), "TvHomeFragment")
        }.commit()
    }
}
