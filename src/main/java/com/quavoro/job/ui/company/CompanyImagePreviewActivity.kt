/*
 * Shows one image, given by URL, full screen. launch starts it with a shared-element transition
 * from the tapped view and passes the URL as the "url" extra. loadImage reads that extra and has
 * Coil load it into the root view with a placeholder; any tap on the root closes the screen. The
 * lifecycle overrides wrap their superclass calls in ActivityAgent trace markers.
 */
package com.quavoro.job.ui.company

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.quavoro.baselibrary.extension.placeholderImage
import com.quavoro.baselibrary.extension.setupActivityWindow
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.ktutils.core.StatusBarHelper
import databinding.ActivityCompanyImagePreviewBinding
import resources.R

class CompanyImagePreviewActivity : BaseViewBindingActivity<ActivityCompanyImagePreviewBinding>() {
    override fun setupTapListener() {
        // The root view is itself the image target, so tapping anywhere on the image finishes the
        // activity.
        mViewBinding.root.setOnViewTapListener { _,_,_->
            finish()
        }
    }

    override fun loadImage(savedInstanceState: Bundle?) {
        StatusBarHelper.setupStatusBar(this)
        setupActivityWindow(this)
        // This is null if the activity was started without the "url" extra, for example when
        // launch was bypassed.
        val url = intent.getStringExtra("url")
        val targetImageView = mViewBinding.root
        // Coil.imageLoader returns the loader kept for this context; enqueue loads asynchronously
        // and sets the result on the target view.
        val imageLoader = Coil.imageLoader(targetImageView.context)
        val targetRequest = ImageRequest.Builder(targetImageView.context)
            .data(url)
            .target(targetImageView).apply {
                placeholderImage(R.drawable.image_placeholder)
            }
        imageLoader.enqueue(targetRequest.build())
    }

    override fun createViewBinding(): ActivityCompanyImagePreviewBinding {
        return ActivityCompanyImagePreviewBinding.inflate(layoutInflater)
    }

    // APM trace hooks around the lifecycle callbacks
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The markers bracket super.onCreate: true marks the start and false marks the end.
        ActivityAgent.onTrace("com.quavoro.job.ui.company.CompanyImagePreviewActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.quavoro.job.ui.company.CompanyImagePreviewActivity", "onCreate", false)
    }

    public override fun onRestart() {
        ActivityAgent.onTrace("com.quavoro.job.ui.company.CompanyImagePreviewActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.quavoro.job.ui.company.CompanyImagePreviewActivity", "onRestart", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.quavoro.job.ui.company.CompanyImagePreviewActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.quavoro.job.ui.company.CompanyImagePreviewActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.quavoro.job.ui.company.CompanyImagePreviewActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.quavoro.job.ui.company.CompanyImagePreviewActivity", "onStart", false)
    }

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.quavoro.job.ui.company.CompanyImagePreviewActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        /**
         * The URL travels as the "url" extra that loadImage reads. The transition view is paired
         * under the name "image", so the preview's view needs that same transition name for the
         * animation to connect.
         */
        fun launch(activity: Activity, transitionView: View, url: String) {
            val intent = Intent(activity, CompanyImagePreviewActivity::class.java)
                .apply {
                    putExtra("url", url)
                }
            val options: ActivityOptionsCompat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, transitionView, "image")
            // Passing options.toBundle() is what applies the scene transition; without it the
            // screen opens with no shared animation.
            ContextCompat.startActivity(activity, intent, options.toBundle())
        }
    }
}
