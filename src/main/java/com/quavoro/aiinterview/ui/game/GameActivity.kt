/*
 * Hosts a web game in a WebView and reacts to the numeric states that GameViewModel publishes.
 * initData sets up the WebView, exposes a script bridge under the name gameScore, and passes the
 * intent's bean and re-interview flag to viewModel.setup. initView observes gameState and
 * exitState. State 0 shows a module dialog whose continue button calls continueGame, state 1 loads
 * the current subject's URL, and states 10 and 11 open another screen and finish this one. Load
 * errors and load progress share the hasError flag, which decides whether the error view or the
 * content is shown.
 */
package com.quavoro.aiinterview.ui.game

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.quavoro.aiinterview.model.ExaminationInfoBean
import com.quavoro.aiinterview.ui.interview.GameDialog
import com.quavoro.aiinterview.ui.upload.UploadStatusProcessorActivity
import com.quavoro.aiinterview.utils.ExamNavigator
import com.quavoro.base.extension.setStatusBarTransparent
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.ktutils.view.ClickHelper
import com.quavoro.aiinterview.ui.game.GameBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GameActivity :
    BaseViewBindingActivity<GameBinding>() {
    /**
     * launch stores the bean and the flag in the intent extras that the lazy properties below read
     * back, so the keys must stay in step.
     */
    companion object Launcher {
        private const val KEY_BEAN_EXTRA = "key_bean"
        private const val KEY_RE_INTERVIEW_EXTRA = "KEY_RE_INTERVIEW"

        @JvmStatic
        fun launch(
            context: Context,
            bean: ExaminationInfoBean,
            isReInterview: Boolean = false,
        ) {
            val intent = Intent(
                context,
                GameActivity::class.java
            )
            intent.putExtra(
                KEY_BEAN_EXTRA,
                bean
            )
            intent.putExtra(
                KEY_RE_INTERVIEW_EXTRA,
                isReInterview
            )
            context.startActivity(intent)
        }
    }

    private
    /**
     * Read from the intent on first access; it is false when the extra is absent.
     */
    val isReInterview: Boolean by lazy { intent.getBooleanExtra(KEY_RE_INTERVIEW_EXTRA, false) }
    /**
     * The !! throws if the activity is started without the bean extra, so it should be started
     * through Launcher.launch.
     */
    private val interviewBean: ExaminationInfoBean by lazy { intent.getParcelableExtra<ExaminationInfoBean>(KEY_BEAN_EXTRA)!! }
    /**
     * handleLoadError sets this and onPageStarted clears it. onProgressChanged checks it so that a
     * failed load reaching 100 percent keeps the error view.
     */
    private var hasError = false

    private val viewModel: GameViewModel by viewModels()

    override fun initView() {
        // The exit button and the close icon share this handler. The view model replies through
        // exitState.
        val onExit: (View) -> Unit = {
            viewModel.onExit()
        }
        ClickHelper.setOnClick(binding.btExit) {
            onExit(it)
        }
        ClickHelper.setOnClick(binding.ivClose) {
            onExit(it)
        }

        viewModel.gameState.observe(getActivity()) { state ->
            when (state) {
                0 -> {
                    // Expects currentModule to already hold a value when state 0 arrives.
                    showModuleDialog(viewModel.currentModule.value!!)
                }

                1 -> {
                    // The loading view stays until onProgressChanged reports 100 with no error.
                    binding.stateLayout.showLoading()
                    binding.webView.loadUrl(viewModel.currentSubject.value!!.url)
                }

                // State 7 is observed but changes nothing on screen.
                7 -> {
                }

                10 -> {
                    // Passes the same bean and flag on, then finishes so this screen leaves the
                    // back stack.
                    ExamNavigator.navigateToExam(this, interviewBean, isReInterview)
                    finish()
                }

                11 -> {
                    UploadStatusProcessorActivity.start(getActivity(), interviewBean)
                    finish()
                }
            }
            viewModel.currentSubject.observe(getActivity()) { }
        }

        viewModel.exitState.observe(getActivity()) {
            when (it) {
                // States 30 and 32 swap which of the two exit controls is visible, and 31 closes
                // the screen.
                30 -> {
                    binding.ivClose.visibility = View.INVISIBLE
                    binding.btExit.visibility = View.VISIBLE
                }

                31 -> {
                    finish()
                }

                32 -> {
                    binding.ivClose.visibility = View.VISIBLE
                    binding.btExit.visibility = View.INVISIBLE
                }
            }

        }

    }

    private fun showModuleDialog(module: ExaminationInfoBean.Module) {
        val dialog = GameDialog(getActivity(), module.title, module.description)
        // Continuing is left to the view model, which then moves gameState to its next value.
        dialog.setOnContinueClickListener {
            viewModel.continueGame()
        }
        dialog.show()
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun initData(savedInstanceState: Bundle?) {
        setStatusBarTransparent()
        viewModel.setup(interviewBean, isReInterview)
        // Page scripts reach the bridge object under the name gameScore.
        val bridge = ScoreBridge(this)
        binding.webView.addJavascriptInterface(
            bridge,
            "gameScore"
        )
        val webSettings: WebSettings = binding.webView.settings
        // 适配屏幕
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowContentAccess = true
        webSettings.saveFormData = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.setAppCacheEnabled(true)
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false

        // 设置webview不加载混合型内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // 是否允许WebView使用File协议
        webSettings.allowFileAccess = false
        webSettings.pluginState = WebSettings.PluginState.ON
        // 设置支持JavaScript脚本
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // 不使用缓存
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                hasError = false
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Forwards the failure only on API 23 and above. Older devices report it through
                // the four-argument overload below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (view != null) {
                        handleLoadError(view, error?.errorCode)
                    }
                }
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                if (view != null) {
                    handleLoadError(view, errorCode)
                }
            }

            // 网络类错误时显示可点击刷新的错误页
            private fun handleLoadError(view: WebView, errorCode: Int?) {
                // Only connect, host lookup, I/O and timeout failures switch to the error view.
                // Any other code leaves hasError and the layout unchanged.
                if (errorCode == ERROR_CONNECT ||
                    errorCode == ERROR_HOST_LOOKUP ||
                    errorCode == ERROR_IO ||
                    errorCode == ERROR_TIMEOUT
                ) {
                    hasError = true
                    // These two settings are turned off while the error page shows and turned back
                    // on in onProgressChanged after a clean load.
                    view.settings.useWideViewPort = false // 根据webView大小自适应
                    view.settings.loadWithOverviewMode = false// 适应图片大小
                    val message = "网络不给力，点击刷新试一下！"
                    // Tapping the error view runs ReloadClickListener, which reloads the same
                    // WebView.
                    binding.stateLayout.showError(
                        message,
                        ReloadClickListener(binding, view)
                    )
                }
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // For example, a load that fails with ERROR_TIMEOUT sets hasError, so reaching 100
                // keeps the error layout. A reload triggers onPageStarted, which clears the flag,
                // and the next clean finish shows the content.
                if (newProgress == 100 && ! hasError) {
                    binding.stateLayout.showContent()
                    view?.settings?.useWideViewPort = true // 根据webView大小自适应
                    view?.settings?.loadWithOverviewMode = true// 适应图片大小
                }
            }
        }
    }

    private fun restartGame(view: View) {
        onGameData("[]")
    }

    fun onGameData(json: String) {
        // Dispatchers.Main.immediate runs setGameData at once when the caller is already on the
        // main thread. Callers on other threads are dispatched to the main thread.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            viewModel.setGameData(json)
        }
    }

    override fun inflateBinding(): GameBinding {
        return GameBinding.inflate(layoutInflater)
    }

    /**
     * Shows the loading view again and reloads the current page. The onPageStarted that follows
     * resets hasError.
     */
    class ReloadClickListener(val binding: GameBinding, val view: WebView) :
        View.OnClickListener {
        override fun onClick(v: View) {
            binding.stateLayout.showLoading()
            view.reload()
        }
    }

    /**
     * With no super call, the back button does nothing. The screen can only be left through the
     * exit controls or the view model's states.
     */
    override fun onBackPressed() {
        //不能返回
    }
}
