/*
 * Builds the company-blocking settings screen: a list that begins as a header plus a loading
 * placeholder, laid out edge to edge with margins and padding taken from the system bar insets.
 * initData sets up insets, the back button, the initial adapters and page tracking. initView
 * starts the view model's UI state observer and routes the action button and the blocked-companies
 * LiveData to callbacks. Whenever a screen started through resultLauncher returns, the blocked
 * companies are requested again.
 */
package com.quavoro.setting.ui.shieldcompany

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetActivityShieldCompanyBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    path = "shielding_company",
    host = "setting",
    desc = "公司屏蔽",
)
class ShieldCompanyActivity: StudentBindingActivity<SetActivityShieldCompanyBinding>() {

    internal val viewModelLazy = viewModels<ShieldCompanyViewModel>()

    val daPage: DAHelper.DAPage = DAHelper.DAPage().apply {
        pageName = "yssz"
    }

    /**
     * Created without synchronization on first read; here that first read is in initData, which
     * sets it to Loading before it joins the list.
     */
    internal val emptyAdapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        EmptyAdapter()
    }
    /** The search and batch screens: on their way back the blocked companies are read again. */
    internal val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModelLazy.value.getBlockedCompanies() }

    /**
     * Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var concatAdapter: ConcatAdapter
    /** The count row (its click opens the batch screen) and the blocked companies' rows. */
    internal val auxLazy =
        lazy(LazyThreadSafetyMode.NONE) { ShieldCompanyAdapterFactory(this, 0)() as TitleAdapter }
    /**
     * The casts hold only while the factory returns a TitleAdapter for index 0 and a
     * CompanyBlockedItemAdapter for index 1, otherwise first access throws ClassCastException.
     */
    internal val auxLazyAlt =
        lazy(LazyThreadSafetyMode.NONE) { ShieldCompanyAdapterFactory(this, 1)() as CompanyBlockedItemAdapter }
    override fun initData(bundle: Bundle?) {

        enableEdgeToEdge()
        val rootLayout = binding.root
        // rootWindowInsets stays null until the view is attached, so the read is retried in a
        // posted runnable, which gives up if the insets are still null.
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                val windowInsets = rootLayout.rootWindowInsets ?: return@post
                setPadding(
                    WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                )
            }
        } else {
            setPadding(
                WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
            )
        }

        // Reapplies the margins on every later insets change and returns the insets unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, compat ->
            setPadding(compat.getInsets(WindowInsetsCompat.Type.systemBars()))
            compat
        }
        binding.titleBar.addBackButton()
            .setOnClickListener(ShieldCompanyClickListener(this, 0))

        emptyAdapterLazy.value.apply {
            state = EmptyAdapter.State.Loading
        }
        concatAdapter = ConcatAdapter(HeaderAdapter(), emptyAdapterLazy.value)
        binding.recyclerView.adapter = concatAdapter
        registerPageInOutDaWithSection("setting", "shielding_company", null)


    }

    // Keeps the title bar below the status bar and the content above the navigation bar
    private fun setPadding(insets: Insets) {
        // The title bar takes a top margin, not padding, so its own height stays unchanged.
        binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
        }
        binding.contentFrame.updatePadding(bottom = insets.bottom)
    }

    override fun initView() {
        viewModelLazy.value.initUIStateObserver()
        binding.actionButton.onClick(ShieldCompanyCallback(this, 0))
        viewModelLazy.value.blockedCompanies.observe(this, ShieldCompanyCallback(this, 1))
    }


    override fun inflateBinding(): SetActivityShieldCompanyBinding {
        return SetActivityShieldCompanyBinding.inflate(layoutInflater)
    }

}
