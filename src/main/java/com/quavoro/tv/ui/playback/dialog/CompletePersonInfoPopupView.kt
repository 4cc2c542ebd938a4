package com.quavoro.tv.ui.playback.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.databinding.TvDialogCompletePersonInfoBinding
import com.quavoro.tv.model.CheckUserInfoModel
import com.quavoro.tv.model.UserInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks for the name and e-mail a live room needs before signing up or sending barrage, and saves
 * them (POST /api/v2/app/activity/userinfo). The callback hears the result.
 */
class CompletePersonInfoPopupView(context: Context, private val callBack: CallBack) : BottomPopupView(context) {

    interface CallBack {
        fun onSuccess()
        fun onError(errorMessage: String)
    }

    /** Prefilled with what the user already gave. */
    constructor(context: Context, info: UserInfoResponse, callBack: CallBack) : this(context, callBack) {
        userInfo = info.userInfo.userInfo
    }

    /** onSaved runs after a successful save; a failure is shown as a toast. */
    constructor(context: Context, onSaved: () -> Unit) : this(context, object : CallBack {
        override fun onSuccess() = onSaved()
        override fun onError(errorMessage: String) = context.showToast(errorMessage)
    })

    lateinit var binding: TvDialogCompletePersonInfoBinding

    private var userInfo: CheckUserInfoModel.UserInfoModel? = null

    override fun getImplLayoutId() = R.layout.tv_dialog_complete_person_info

    override fun onCreate() {
        super.onCreate()
        binding = TvDialogCompletePersonInfoBinding.bind(contentContainer().getChildAt(0))
        binding.etInputName.onFocusChangeListener = InputLimitFocusListener(this, 0)
        binding.etInputEmail.onFocusChangeListener = InputLimitFocusListener(this, 1)
        binding.button.onClick(PersonInfoSubmitAction(this))
        userInfo?.let { bindUserInfo(it) }
    }

    fun bindUserInfo(info: CheckUserInfoModel.UserInfoModel): CompletePersonInfoPopupView {
        userInfo = info
        if (::binding.isInitialized) {
            binding.etInputName.setText(info.userName)
            binding.etInputEmail.setText(info.email)
        }
        return this
    }

    internal fun onSubmitted(error: String?) {
        if (error == null) {
            dismiss()
            callBack.onSuccess()
        } else {
            callBack.onError(error)
        }
    }
}

/** Saves the form; an empty field is refused before anything is sent. Runs off the main thread. */
suspend fun submitPersonInfo(view: CompletePersonInfoPopupView, email: String, name: String) {
    val error = when {
        name.isEmpty() -> "请输入姓名"
        email.isEmpty() -> "请输入邮箱"
        else -> try {
            tvServers.updateUserInfo(mapOf("user_name" to name, "email" to email))
            null
        } catch (e: Exception) {
            e.message ?: "保存失败"
        }
    }
    withContext(Dispatchers.Main) { view.onSubmitted(error) }
}
