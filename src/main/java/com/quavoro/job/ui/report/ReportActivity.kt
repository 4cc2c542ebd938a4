/*
 * Shows the report screen and wires it up. ReportArgumentProvider lazily reads the id and type
 * extras that start puts in, and it also supplies the view model's factory. The back button, both
 * buttons and both view model results are each handed to ReportActivityClickHandler under their
 * own case number.
 */
package com.quavoro.job.ui.report

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quavoro.job.databinding.JobActivityReportBinding
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

/**
 * Reports a position or a company (D6): the user writes what is wrong and the complaint is posted; the
 * server's reply is shown and the screen closes. The lazy values and callbacks are
 * [ReportArgumentProvider] and [ReportActivityClickHandler].
 */
class ReportActivity : StudentBindingActivity<JobActivityReportBinding>() {

    /**
     * NONE mode does no locking, so these values must only be read from one thread; the cast fails
     * if the provider returns another type.
     */
    val uuidLazy = lazy(LazyThreadSafetyMode.NONE) { ReportArgumentProvider(this, 0).invoke() as String }
    val typeLazy = lazy(LazyThreadSafetyMode.NONE) { ReportArgumentProvider(this, 1).invoke() as ReportType }
    private val viewModel: ReportViewModel by viewModels {
        ReportArgumentProvider(this, 2).invoke() as ViewModelProvider.Factory
    }
    /**
     * lazyOf wraps the view model already created, so reading this property builds the model at
     * that moment.
     */
    val viewModelLazy: Lazy<ReportViewModel> get() = lazyOf(viewModel)

    override fun inflateBinding() = JobActivityReportBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.addBackButton().setOnClickListener(ReportFinishClickListener(this))
        binding.primaryButton.onClick { ReportActivityClickHandler(this, 0).invoke(it) }
        binding.shapeButton.onClick { ReportActivityClickHandler(this, 4).invoke(it) }
        viewModel.reportResult.observe(this) { ReportActivityClickHandler(this, 2).invoke(it) }
        viewModel.reportError.observe(this) { ReportActivityClickHandler(this, 3).invoke(it) }
    }

    companion object {
        @JvmField
        val STATIC_MARKER = 0

        /**
         * The uuid may be null; it goes under the key id, and the type under the key type.
         */
        fun start(context: Context, uuid: String?, type: ReportType) {
            context.startActivity(
                Intent(context, ReportActivity::class.java).putExtra("id", uuid).putExtra("type", type)
            )
        }
    }
}
