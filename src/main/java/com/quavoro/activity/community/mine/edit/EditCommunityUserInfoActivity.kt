/*
 * Lets the user edit a community profile name and avatar. Once showUserInfo receives the current
 * info, it fills the fields, turns the toolbar's right-hand text into a disabled save button and
 * builds the image crop helper. A picked image is shown at once and uploaded, and the id from
 * onAvatarUploaded is kept in changedAvatar. Editing the name or finishing an upload enables
 * saving, which sends the name with either that id or the original head URL.
 */
package com.quavoro.activity.community.mine.edit

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.util.TypedValue
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.quavoro.activity.R
import com.quavoro.base.EventBus
import com.quavoro.base.SimpleTextWatcher
import com.quavoro.base.ToastUtil
import com.quavoro.base.extension.runIfPermitted
import com.quavoro.base.extension.setupStatusBar
import com.quavoro.baselibrary.extension.loadImage
import com.quavoro.di.bindView
import com.quavoro.model.http.response.CommunityUserInfoResponse
import com.quavoro.util.ImageCropHelper
import com.quavoro.util.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import event.UserInfoUpdatedEvent
import java.io.File
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class EditCommunityUserInfoActivity : Hilt_EditCommunityUserInfoActivity(), EditCommunityUserInfoView {

    private val toolbarTitle: TextView by bindView(R.id.toolbar_title)
    private val toolbarMore: TextView by bindView(R.id.toolbar_more)
    private val ivToolbar: ImageView by bindView(R.id.iv_toolbar)
    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val ivAvatar: ImageView by bindView(R.id.iv_avatar)
    private val llAvatar: LinearLayout by bindView(R.id.ll_avatar)
    private val etUserName: EditText by bindView(R.id.et_user_name)

    private lateinit var imageCropHelper: ImageCropHelper
    /**
     * Null until onAvatarUploaded runs. A null id from it also falls back to the original head URL
     * when saving.
     */
    private var changedAvatar: String? = null

    override fun showUserInfo(response: CommunityUserInfoResponse) {
        toolbarMore.text = "保存"
        toolbarMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        toolbarMore.setTextColor(toolbarMore.resources.getColor(R.color.textColorHint))
        toolbarMore.setOnClickListener {
            // Uses the response captured when the info was shown, so an unchanged avatar is saved
            // as its existing URL.
            presenter.saveUserInfo(
                etUserName.text.toString(),
                if (changedAvatar == null) response.headUrl else changedAvatar
            )
        }
        // Must come after setOnClickListener, which makes the view clickable again; without this,
        // saving would work before anything changed.
        toolbarMore.isClickable = false

        etUserName.setText(response.name)
        ivAvatar.loadImage(response.headUrl)
        // The first lambda handles failures: it toasts the message when there is one and always
        // logs the throwable. The trailing lambda receives the cropped file.
        imageCropHelper = ImageCropHelper(this, { page, throwable ->
            page?.let { ToastUtil.showToast(it) }
            LogUtil.e("社区个人信息页选择头像失败\n$throwable")
        }) { imageFile: File ->
            ivAvatar.loadImage(imageFile)
            presenter.uploadAvatar(imageFile)
        }
        ivAvatar.setOnClickListener {
            runIfPermitted {
                imageCropHelper.openImagePicker()
            }
        }
        // Registered after the name is filled in, so the initial setText does not enable saving.
        etUserName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                enableSaveButton()
            }
        })

    }

    private fun enableSaveButton() {
        toolbarMore.apply {
            setTextColor(resources.getColor(R.color.bluePrimary))
            isClickable = true
        }
    }

    override fun onSaveSuccess() {
        showMessage("保存成功")
        // Only an avatar change broadcasts the update event; a name-only save posts nothing.
        if (changedAvatar != null) EventBus.getDefault().post(UserInfoUpdatedEvent())
        finish()
    }

    override fun onAvatarUploaded(imageUuid: String?) {
        changedAvatar = imageUuid
        enableSaveButton()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_community_user_info
    }

    override fun initViews() {
        setupStatusBar()
        setupToolbarWithNavigation("编辑个人信息")
        presenter.loadUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The helper exists only after showUserInfo has run, so results arriving earlier are
        // ignored here.
        if (::imageCropHelper.isInitialized) imageCropHelper.handleResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EditCommunityUserInfoActivity::class.java))
        }
    }
}
