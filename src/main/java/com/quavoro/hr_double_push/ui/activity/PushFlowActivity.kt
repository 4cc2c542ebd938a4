/*
 * Hosts the live push screen: a view model keyed by the live id from the intent, a camera preview
 * in videoView, and one fragment container that moves from preparation to countdown, pushing and
 * completion. Fragments report by posting a "switchFragment" result that names them, and the
 * activity picks the next screen. When the countdown reports, the BelleRio chain runs its
 * permission, network and start conditions in that order before pushing starts. The preview runs
 * only while both camera and microphone permissions are held, and the video view is released when
 * the activity is destroyed.
 */
package com.quavoro.hr_double_push.ui.activity

import android.Manifest
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.activity.enableEdgeToEdge
import com.quavoro.hr.baselibrary.view.activity.HRBindingActivity
import com.quavoro.hr_double_push.R
import com.quavoro.hr_double_push.chain.MobileCondition
import com.quavoro.hr_double_push.chain.PermissionCondition
import com.quavoro.hr_double_push.chain.StartCondition
import com.quavoro.hr_double_push.chain.base.BelleRio
import com.quavoro.hr_double_push.databinding.HrPushActivityPushFlowBinding
import com.quavoro.hr_double_push.ui.fragment.CountFragment
import com.quavoro.hr_double_push.ui.fragment.LiveCompleteFragment
import com.quavoro.hr_double_push.ui.fragment.PrepareFragment
import com.quavoro.hr_double_push.ui.fragment.PushingFragment
import com.quavoro.hr_double_push.ui.viewmodel.PushFlowViewModel
import com.quavoro.ktutils.core.PermissionUtils

class PushFlowActivity : HRBindingActivity<HrPushActivityPushFlowBinding>() {
    /**
     * A missing extra gives -1, which the factory receives unchanged.
     */
    val pushFlowViewModel by viewModels<PushFlowViewModel> {
        PushFlowViewModel.factory(intent.getLongExtra("key_live_id", -1L))
    }

    /**
     * Its onGranted action starts the preview; initData calls it either directly or through its
     * launcher.
     */
    private val permissionCondition = PermissionCondition(this) { viewBinding.videoView.startPreview() }

    /** Conditions checked in order before pushing starts: permissions, network, then the start call. */
    val pushFlow by lazy(LazyThreadSafetyMode.NONE) {
        // Built lazily without locking; its only use shown is in the fragment-result listener on
        // the main thread.
        BelleRio.Builder(this).apply {
            addInterceptor(permissionCondition)
            addInterceptor(MobileCondition(this@PushFlowActivity))
            addInterceptor(StartCondition { pushFlowViewModel.startPushWithApi() })
        }.build()
    }


    override fun initView() {
        pushFlowViewModel.initUIStateObserver()

        // Swallow the system back press
        onBackPressedDispatcher.addCallback { }
        //接收替换fragment的回调
        supportFragmentManager.setFragmentResultListener("switchFragment", this) { _, result ->
            // The next step depends on the sender's simple class name; an unknown name does nothing.
            when (result.getString("fragmentName")) {
                // The countdown finishing is what runs the condition chain; no fragment is
                // replaced here.
                CountFragment::class.simpleName -> pushFlow.proceed()
                PushingFragment::class.simpleName -> supportFragmentManager.commit {
                    // The pushing screen reads the live id from "key_id".
                    val args = Bundle().apply { putLong("key_id", pushFlowViewModel.roomId) }
                    replace(R.id.fragmentContainer, PushingFragment().apply { arguments = args })
                }
                LiveCompleteFragment::class.simpleName -> {
                    // Pushing is stopped before the completion screen replaces the current one.
                    pushFlowViewModel.stopPushWithApi()
                    supportFragmentManager.commit {
                        replace(R.id.fragmentContainer, LiveCompleteFragment())
                    }
                }
            }
        }

        // Every emission refreshes the video view, and each emission with a non-blank push URL
        // commits a new CountFragment.
        pushFlowViewModel.pushInfoLiveData.observe(this) {
            viewBinding.videoView.updateView(it)
            // The countdown starts only once the live has a push address.
            if (viewBinding.videoView.pushUrl.isNotBlank()) {
                supportFragmentManager.commit {
                    replace(R.id.fragmentContainer, CountFragment())
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Keeps the screen awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val condition = permissionCondition
        // Both permissions are checked together: if both are held, the preview starts at once;
        // otherwise both are requested in one launch.
        if (PermissionUtils.hasPermissions(condition.activity, *permissions)) {
            condition.onGranted.invoke()
        } else {
            condition.permissionLauncher.launch(permissions)
        }
        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, PrepareFragment())
        }
    }

    override fun inflateViewBinding(): HrPushActivityPushFlowBinding =
        HrPushActivityPushFlowBinding.inflate(layoutInflater)

    /**
     * The video view is released before the base class runs its own teardown.
     */
    override fun onDestroy() {
        viewBinding.videoView.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the preview on every resume, such as when returning from the background, but
        // only when both permissions are held.
        if (PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            viewBinding.videoView.startPreview()
        }
    }

    companion object
}
