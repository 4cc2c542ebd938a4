/*
 * Runs the recruiter's home screen: a greeting chosen by the hour, the avatar, the company name
 * and a row of entries that open other screens. start puts a register flag in the intent. initView
 * pads the root for the system bars, shows the stored profile or asks the view model to load it,
 * and may show the registration dialog. initData wires the view model observers, a logout listener
 * and the click handlers. Each onResume refreshes the draft count, logs the page event and sends
 * the user to login when no token is held.
 */
package com.quavoro.hr.user.ui.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.databinding.HrLoginActivityHomeBinding
import com.quavoro.hr.user.ui.dialog.RegisterSuccessDialog
import com.quavoro.hr.user.ui.identity.IdentityAuthActivity
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.hr.user.ui.login.HrLoginActivity
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.httplibrary.hr.HRHttpManager
import com.quavoro.ktutils.view.onClick
import java.util.Calendar

class HrLoginHomeActivity : HRBaseActivity() {

    companion object {
        fun start(context: Context, isRegister: Boolean = false) {
            val intent = Intent(context, HrLoginHomeActivity::class.java)
            // The same key is read back by registerSuccess; start callers that omit isRegister get
            // false.
            intent.putExtra("key_is_register", isRegister)
            // An Application context (a tapped notification) has no task of its own.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<HrLoginHomeVM>()
    internal val binding by viewBinding(HrLoginActivityHomeBinding::inflate)

    /**
     * Read once from the launching intent. It is only touched from initView on the main thread, so
     * no locking mode is needed.
     */
    private val registerSuccess by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra("key_is_register", false)
    }
    /**
     * Shared page tag for analytics events; onResume logs through it on every resume.
     */
    internal val daPage = DAHelper.DAPage().apply { pageName = "grzy" }

    override fun initData() {
        // Consume back presses
        onBackPressedDispatcher.addCallback {
        }

        // A null emission is skipped. updateGreeting reads HrUserManager.userInfo rather than the
        // emitted value, so the emission only acts as a trigger to redraw.
        viewModel.userInfo.observe(this) { userInfo ->
            userInfo ?: return@observe
            updateGreeting()
        }
        // The draft count observer is a click handler instance built with 4, so the same class
        // both handles taps and reacts to the count.
        viewModel.draftCountLiveData.observe(this, HrLoginHomeClickHandler(this, 4))
        // On logout this screen closes; the screen that logged out opens the login it leads to (the student login
        // after switching identity, the HR login after the settings' logout).
        HrUserManager.addLogoutListener(HrLoginHomeLogoutListener(this, 0))
        // The home's entries, each run by HrLoginHomeClickHandler: settings, posting, the drafts
        // (publish page with the recent posts), the fair live rooms, contact us, the computer
        // version, switching identity, the mini-program and refreshing the account.
        binding.titleText.onClick(HrLoginHomeClickHandler(this, 8))
        binding.infoText.onClick(HrLoginHomeClickHandler(this, 0))
        // Unlike the other entries, this builds a new route function on every tap and invokes it
        // at once.
        binding.itemText1.onClick { HrLoginHomeRouteOrFlagFunction(this, 0).invoke() }
        binding.itemText2.onClick(HrLoginHomeClickHandler(this, 2))
        binding.itemText3.onClick(HrLoginHomeClickHandler(this, 1))
        binding.subtitleText.onClick(HrLoginHomeClickHandler(this, 5))
        binding.avatarImage.onClick(HrLoginHomeClickHandler(this, 7))
        binding.nameText.onClick(HrLoginHomeClickHandler(this, 6))
        binding.statusText.onClick(HrLoginHomeClickHandler(this, 3))
        binding.actionText.onClick {
            IdentityAuthActivity.start(this)
        }
    }

    /** The recruiter's web page for publishing internships (the app appends need_recent). */
    val publishUrl: String
        get() = NetUrlConfig.webUrl + "m/hr/intern/publish?from=app"

    /** The recruiter's contact page. */
    val contactUsUrl: String
        get() = NetUrlConfig.webUrl + "m/hr/contact"

    /**
     * Asks the view model to reload the profile; the userInfo observer then redraws the header
     * through updateGreeting.
     */
    fun refreshUserInfo() {
        viewModel.loadUserInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val rootLayout = binding.root
        // Pad the root by the system bar insets
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                if (rootLayout.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                rootLayout.setPadding(rootLayout.paddingLeft, insets.top, rootLayout.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootLayout.setPadding(rootLayout.paddingLeft, insets.top, rootLayout.paddingRight, insets.bottom)
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }

        // A blank userUuid means no profile is stored yet, so it is loaded and the observer draws
        // the header when it arrives.
        HrUserManager.userInfo.let {
            if (it.userUuid.isNotBlank()) {
                updateGreeting()
            } else {
                viewModel.loadUserInfo()
            }
        }
        // The dialog's callback opens identity verification, the same screen actionText opens.
        if (registerSuccess) {
            RegisterSuccessDialog(this) {
                IdentityAuthActivity.start(this)
            }.show()
            DAHelper.addEvent("zccg", "Register", "hr_1000022")
        }
    }

    private fun updateGreeting() {
        val greetingText = getGreetingText()
        binding.statusText.text = "$greetingText，${HrUserManager.userInfo.name}"
        val avatarImage = binding.avatarImage
        val userInfo = HrUserManager.userInfo
        // Sizes come from the layout params, not the measured view, and fall back to 0 when there
        // are no params; both go into the image URL.
        val width = avatarImage.layoutParams?.width ?: 0
        val height = avatarImage.layoutParams?.height ?: 0
        val imageLoader = SingletonImageLoader.get(avatarImage.context)
        val request = ImageRequest.Builder(avatarImage.context)
            .data(buildOssUrl(width, height, userInfo.headUrl))
            .target(avatarImage)
            .build()
        imageLoader.enqueue(request)
        binding.nameText.text = HrUserManager.userInfo.companyName
        // actionText and spacer show for every companyType except exactly "hr", an empty type
        // included.
        mutableListOf(binding.actionText, binding.spacer).forEach { view ->
            view.visibility = if (HrUserManager.userInfo.companyType != "hr") View.VISIBLE else View.GONE
        }
    }

    /**
     * Uses the device's local hour. For example, hour 13 falls in 11..13 and gets the second text,
     * and any hour from 0 to 5 falls through to the last text.
     */
    private fun getGreetingText(): String {
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        return when (hour) {
            in 6..10 -> "早上好"
            in 11..13 -> "中午好"
            in 14..18 -> "下午好"
            in 19..23 -> "晚上好"
            else -> "辛苦了"
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getDraftCount()
        daPage.addEvent("Mine_page", "hr_1000023")
        // Checked on every resume, so a token cleared while another screen was in front sends the
        // user to login and closes this screen.
        HRHttpManager.getToken().isNotEmpty().let {
            if (!it) {
                HrLoginActivity.start(this)
                finish()
            }
        }
    }

}
