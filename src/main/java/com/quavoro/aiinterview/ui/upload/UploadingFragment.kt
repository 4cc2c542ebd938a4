/*
 * Runs an upload of examination data and then routes the user by the server's completion check.
 * `onCreate` reads the `UPLOAD_INFO` argument, and `initView` falls back to the navigation args
 * before starting `Uploader` with the progress bar and two listeners. `DismissAction` dismisses a
 * dialog and asks the view model to check completion. The `checkCompleteResult` observer then
 * either builds a fresh `ExaminationInfoBean` and navigates to a timed-out or on-time screen, or
 * navigates to the incomplete screen and resubmits. `examinationInfo` must be set before
 * `initView` and `DismissAction` use it, and `onDestroy` releases the uploader.
 */
package com.quavoro.aiinterview.ui.upload

import aiinterview.R
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.quavoro.aiinterview.model.CheckCompleteResponse
import com.quavoro.aiinterview.model.ExaminationInfoBean
import com.quavoro.aiinterview.uploader.Uploader
import com.quavoro.baselibrary.utils.reportThrowable
import com.quavoro.baselibrary.view.ResultCallbacks
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.httplibrary.status.ResourceStatus
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.core.ToastUtils
import databinding.FragmentUploadingBinding

class UploadingFragment : BaseViewBindingFragment<FragmentUploadingBinding>() {
    /**
     * Scoped to this fragment by `viewModels()`; both observers and `DismissAction` go through
     * this same instance.
     */
    private val viewModel: UploadingViewModel by viewModels()
    /**
     * Filled in `onCreate` or `initView`; every later use applies `!!`, so a null here throws
     * `NullPointerException` at that point.
     */
    private var examinationInfo: ExaminationInfoBean? = null
    /**
     * Chooses `actionTimedOut` over `actionOnTime` when a complete response arrives.
     */
    private var timedOut = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses are consumed while the upload is running.
        requireActivity().onBackPressedDispatcher.addCallback(this) {

        }

        examinationInfo = arguments?.getParcelable<ExaminationInfoBean>("UPLOAD_INFO")
    }

    /**
     * Returns true only for a Wi-Fi or cellular active network. Ethernet, a missing network and a
     * missing `ConnectivityManager` all give false.
     */
    private fun isNetworkAvailable(): Boolean {

        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            return capabilities?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            @Suppress("DEPRECATION")
            return networkInfo?.run {
                type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_MOBILE
            } ?: false
        }
    }

    /**
     * Dismisses the given dialog first, then starts the completion check whose result reaches the
     * `checkCompleteResult` observer.
     */
    internal inner class DismissAction : Function1<DialogFragment, Unit> {
        override fun invoke(dialog: DialogFragment) {
            dialog.dismiss()
            viewModel.checkComplete(examinationInfo!!)
        }
    }

    /**
     * Each resource goes through a fresh `ResultCallbacks`. Hooks left unset are skipped by the
     * `?.` calls.
     */
    override fun observeViewModel() {
        viewModel.checkCompleteResult
            .observe(this, Observer { resource ->
                if (resource != null) {
                    try {
                        val callbacks = ResultCallbacks<CheckCompleteResponse>()
                        callbacks.onSuccess = { response ->
                            if (response.isComplete) {
                                val list = response.modules
                                val loc = ExaminationInfoBean.Location()
                                // The first module and its first subject become the start
                                // location. An empty list throws, and the catch below turns that
                                // into a toast.
                                val beVal = list[0] as ExaminationInfoBean.Module
                                loc.moduleId = beVal.moduleId
                                val st = (beVal.subjects[0] as ExaminationInfoBean.Module.Subject).subjectId
                                loc.subjectId = st

                                val bean = examinationInfo!!

                                // 记录模块-科目坐标
                                val map = HashMap<String, Int>()
                                // Maps each subject code to its 0-based position inside its own
                                // module. If a code repeats across modules, the later module's
                                // position wins.
                                bean.modules.forEach { module ->
                                    var j = 0
                                    for (subject in module.subjects) {
                                        map[subject.subjectCode] = j++
                                    }
                                }
                                // 更新本地模块-科目排序
                                list.forEach { module ->
                                    module.subjects.forEach { subject ->
                                        map[subject.subjectCode]?.let { index ->
                                            subject.sortIndex = index + 1
                                        }
                                    }
                                }
                                // The server's modules, id and times replace the local ones; only
                                // the location and sort indexes come from this fragment.
                                val newBean = ExaminationInfoBean(loc, response.examinationId, list, response.remainingTime, response.totalTime)
                                val action = if (timedOut) UploadingFragmentDirections.actionTimedOut(newBean)
                                else UploadingFragmentDirections.actionOnTime(newBean)
                                findNavController().navigate(action)
                            } else {
                                // Navigation happens before the resubmit, so the submit result is
                                // observed while the destination changes.
                                findNavController().navigate(R.id.actionUploadIncomplete)
                                viewModel.submit(examinationInfo!!)
                            }
                        }
                        // Only the completion check gets an error handler; `submitResult` has
                        // none.
                        callbacks.onError = ErrorHandler(this@UploadingFragment)
                        when (resource.status) {
                            // `onLoading(true)` fires only when data is already present.
                            ResourceStatus.START -> {
                                callbacks.onStart?.invoke()
                                val data = resource.data
                                if (data != null) {
                                    callbacks.onLoading?.invoke(data, true)
                                }
                            }
                            // `onComplete` and `onLoading(false)` may receive null data, but
                            // `onSuccess` runs only for non-null data.
                            ResourceStatus.SUCCESS -> {
                                callbacks.onComplete?.invoke(resource.data)
                                callbacks.onLoading?.invoke(resource.data, false)
                                val data = resource.data
                                if (data != null) {
                                    callbacks.onSuccess?.invoke(data)
                                }
                            }
                            // An error resource without a throwable only reaches `onComplete`.
                            ResourceStatus.ERROR -> {
                                callbacks.onComplete?.invoke(resource.data)
                                val error = resource.throwable
                                if (error != null) {
                                    callbacks.onError?.invoke(resource.status, error)
                                }
                            }
                            else -> Unit
                        }
                    } catch (e: Throwable) {
                        // Any throwable raised while dispatching, including from navigation or the
                        // `!!` uses, is shown as a toast with its message and then reported.
                        ToastUtils.showToast(appContext(), e.message)
                        reportThrowable(e)
                    }
                }
            })
        viewModel.submitResult
            .observe(this, Observer { resource ->
                if (resource != null) {
                    try {
                        // Only an empty `onSuccess` is set, so a submit result has no visible
                        // effect unless dispatching throws.
                        val callbacks = ResultCallbacks<Any>()
                        callbacks.onSuccess = { }
                        when (resource.status) {
                            ResourceStatus.START -> {
                                callbacks.onStart?.invoke()
                                val data = resource.data
                                if (data != null) {
                                    callbacks.onLoading?.invoke(data, true)
                                }
                            }
                            ResourceStatus.SUCCESS -> {
                                callbacks.onComplete?.invoke(resource.data)
                                callbacks.onLoading?.invoke(resource.data, false)
                                val data = resource.data
                                if (data != null) {
                                    callbacks.onSuccess?.invoke(data)
                                }
                            }
                            ResourceStatus.ERROR -> {
                                callbacks.onComplete?.invoke(resource.data)
                                val error = resource.throwable
                                if (error != null) {
                                    callbacks.onError?.invoke(resource.status, error)
                                }
                            }
                            else -> Unit
                        }
                    } catch (e: Throwable) {
                        ToastUtils.showToast(appContext(), e.message)
                        reportThrowable(e)
                    }
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        val progress = binding.aiProgressbar
        // Covers the case where `UPLOAD_INFO` was absent, reading `uploadInfo` through the
        // generated navigation args.
        if (examinationInfo == null) {
            examinationInfo = UploadingFragmentArgs.fromBundle(requireArguments()).uploadInfo
        }
        val uploader = Uploader.getInstance(appContext())
        // The upload starts each time `initView` runs, so recreating the view starts it again.
        uploader.upload(examinationInfo!!, ProgressListener(progress, this), CompleteListener(progress, this))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUploadingBinding {
        return FragmentUploadingBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the instance returned by `Uploader.getInstance` after the superclass has
        // finished destroying the fragment.
        Uploader.getInstance(appContext()).release()
    }
}
