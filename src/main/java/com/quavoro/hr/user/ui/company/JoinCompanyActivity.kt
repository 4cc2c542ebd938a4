/*
 * Shows the company the user is about to join, and wires its buttons and view-model results to
 * JoinCompanyAction handlers with distinct codes. initData must run before initView. initData
 * builds the title bar, assigns moreImageBtn and fills the company views; initView then reads
 * moreImageBtn and attaches click handlers and observers. The company data comes from
 * CompanyFunction once, on first access, and also tags the analytics event sent on each resume.
 */
package com.quavoro.hr.user.ui.company

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.utils.joinWithLimit
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.R
import com.quavoro.hr.user.databinding.HrLoginActivityConfirmCompanyInfoBinding
import com.quavoro.hr.user.model.CompanyInfoResponse
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick

class JoinCompanyActivity : HRBaseActivity() {
    internal val viewModel: JoinCompanyVM by viewModels()
    internal val binding by viewBinding(HrLoginActivityConfirmCompanyInfoBinding::inflate)
    private lateinit var moreImageBtn: UIAlphaImageButton

    /**
     * Computed once on first read without locking, so it must be read from a single thread. The
     * cast allows null but throws if CompanyFunction returns another type.
     */
    internal val companyInfo: CompanyInfoResponse? by lazy(LazyThreadSafetyMode.NONE) { CompanyFunction(this, 2).invoke() as CompanyInfoResponse? }

    internal val daPage = DAHelper.DAPage().apply {
        pageName = "jrqy"
    }

    override fun initView() {
        viewModel.initUIStateObserver()
        HrUserManager.addLogoutListener {
            finish()
        }
        // A join opens the internship posting; the account limit of the company shows its notice.
        viewModel.joinResult.observe(this@JoinCompanyActivity, JoinCompanyAction(this, 1))
        viewModel.errorMessage.observe(this@JoinCompanyActivity, JoinCompanyAction(this, 2))

        // Codes 0 to 4 tell apart the five places in this class where a JoinCompanyAction is
        // attached: submit, more, the two LiveData results and back.
        binding.submitButton.onClick(JoinCompanyAction(this, 0))
        moreImageBtn.onClick(JoinCompanyAction(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // Skipped when no company info was supplied. Otherwise the Register event is added again
        // on every resume, including returns from other screens.
        companyInfo?.let {
            daPage.addEvent(
                "Register",
                "hr_1000010",
                it.uuid,
            )
        }
    }

    override fun initData(bundle: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()

        // Pad the root by the system bars, waiting for the insets if the view is not attached yet
        val root = binding.root
        // rootWindowInsets is null while the view is not attached. The posted check therefore runs
        // later and gives up if insets are still missing, which leaves the listener below to apply
        // them when they are dispatched.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // Later inset changes pad only top and bottom and keep the side padding. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
            val statusBar = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = statusBar.top, bottom = statusBar.bottom)
            windowInsets
        }

        binding.titleBar.addBackButton().onClick(JoinCompanyAction(this, 4))
        moreImageBtn = binding.titleBar.addRightImageButton(R.drawable.hr_login_ic_more)

        companyInfo?.apply {
            binding.detailText2.text = name
            binding.nameText.text = lawName
            // Missing layout params give 0 for both sizes, and the values are passed to
            // buildOssUrl as they are.
            val width = binding.logoImage.layoutParams?.width ?: 0
            val height = binding.logoImage.layoutParams?.height ?: 0
            binding.logoImage.load(buildOssUrl(width, height, logo)) {}
            binding.detailText1.text = listOf(
                nature,
                industry,
                scale
            ).joinWithLimit(maxLen = 30)
        }

    }

    companion object {
        const val INITIAL_CODE = 0
    }
}
