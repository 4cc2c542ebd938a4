package com.quavoro.resume.ui.editPersonalInfo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.utils.SxsResultContract
import com.quavoro.baselibrary.widget.titlebar.bindBackButton
import com.quavoro.ktutils.core.getContentUri
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeActivityEditPersonalInfoBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.resolve.ResolveActivity
import com.quavoro.resume.ui.resolve.ResolveStepEntity
import com.quavoro.resume.utils.loadAvatar
import com.quavoro.resume.utils.loadSecondaryAvatar
import com.quavoro.resume.utils.loadTertiaryAvatar
import com.xiaojinzi.component.anno.RouterAnno
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * 编辑个人信息: name, avatar, birthday, gender, city, email and phone of the online resume's base
 * entry. Also the first step of parsing an attachment into the online resume (resolve mode), where
 * the parsed base entry comes with the intent and saving moves on to the education step.
 * The clicks, results and observers are [EditPersonalInfoHandler], [EditPersonalInfoSupplier],
 * [EditPersonalInfoResultCallback] and [ResultObserver].
 */
@RouterAnno(host = "resume", path = "online/user_info", desc = "编辑个人信息")
class EditPersonalInfoActivity : ResolveActivity<ResumeActivityEditPersonalInfoBinding>() {

    val viewModel: EditPersonalInfoViewModel by viewModels()

    /** The binding, as the helpers read it. */

    /** The resume's guuid; empty opens the online resume (made first when there is none). */
    var guuid: String = ""

    val language: String by lazy(LazyThreadSafetyMode.NONE) { EditPersonalInfoSupplier(this, 3).invoke() as String }

    /** The base entry being edited; null until loaded. */
    var baseInfo: ResumeDetailResponse2.Info.Base? = null

    /** The compressed avatar to upload with the next save. */
    @JvmField
    var tempFile: File? = null

    @JvmField
    var cameraFile: File? = null

    var cameraUri: Uri? = null

    @JvmField
    var avatarFile: File? = null

    /** Set by every edit; leaving with unsaved edits asks first. */
    var avatarChanged = false

    val presetAvatarLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            EditPersonalInfoResultCallback(this, 5).onActivityResult(it)
        }

    val modifyPhoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            EditPersonalInfoResultCallback(this, 4).onActivityResult(it)
        }

    val pickImageLauncher = registerForActivityResult(SxsResultContract.PickImage()) {
        EditPersonalInfoResultCallback(this, 1).onActivityResult(it)
    }

    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            EditPersonalInfoResultCallback(this, 2).onActivityResult(it)
        }

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            EditPersonalInfoResultCallback(this, 3).onActivityResult(it)
        }

    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            EditPersonalInfoResultCallback(this, 0).onActivityResult(it)
        }

    override fun inflateBinding() = ResumeActivityEditPersonalInfoBinding.inflate(layoutInflater)

    fun isChinese() = language == "chinese"

    fun getGenderText(sex: Int): String = when (sex) {
        1 -> if (isChinese()) "男" else "Male"
        2 -> if (isChinese()) "女" else "Female"
        else -> ""
    }

    fun setGender(sex: Int) {
        binding.fourthItem.setContent(getGenderText(sex))
    }

    override fun initView(savedInstanceState: Bundle?) {
        guuid = EditPersonalInfoSupplier(this, 0).invoke() as String
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, EditPersonalInfoActivityInsetsListener(this))
        binding.titleBar.bindBackButton(this)
        binding.titleBar.title = if (isChinese()) "个人信息" else "Base"
        binding.editBox.setInputConfig(20, if (isChinese()) "姓名" else "Name", if (isChinese()) "请输入" else "Please Enter")
        binding.editBox.onContentChangeListener = NameInputChangeListener(this)
        binding.firstItem.setTitleAndHint(if (isChinese()) "生日" else "Birth", if (isChinese()) "请选择" else "Please Select")
        binding.secondItem.setTitleAndHint(if (isChinese()) "所在城市" else "Location", if (isChinese()) "请选择" else "Please Select")
        binding.thirdItem.setTitleAndHint(if (isChinese()) "邮箱地址" else "Email", if (isChinese()) "请输入" else "Please Enter")
        binding.fourthItem.setTitleAndHint(if (isChinese()) "性别" else "Gender", if (isChinese()) "请选择" else "Please Select")
        binding.fifthItem.setTitleAndHint(if (isChinese()) "手机号码" else "Phone", "")

        binding.firstItem.onClick(EditPersonalInfoHandler(this, 4))
        binding.secondItem.onClick(EditPersonalInfoHandler(this, 7))
        binding.thirdItem.onClick(EditPersonalInfoHandler(this, 3))
        binding.fourthItem.onClick(EditPersonalInfoHandler(this, 5))
        binding.fifthItem.onClick(EditPersonalInfoHandler(this, 6))
        binding.avatar.setOnClickListener(EditPersonalInfoSupplier(this, 1).invoke() as View.OnClickListener)

        if (isResumeResolve) {
            // Parsing an attachment: skip or save this step, then go on to the education step.
            binding.resolverButtons.root.visibility = View.VISIBLE
            binding.resolverButtons.shapeText.onClick(EditPersonalInfoHandler(this, 1))
            binding.resolverButtons.primaryButton.onClick(EditPersonalInfoHandler(this, 2))
        } else {
            binding.resolverButtons.root.visibility = View.GONE
            // The title bar's save button.
            val save = EditPersonalInfoSupplier(this, 4).invoke() as ResumeViewTitleBarRightBtnBinding
            binding.titleBar.addRightText(save.rootLayout, null)
        }

        onBackPressedDispatcher.addCallback(this) { EditPersonalInfoHandler(this@EditPersonalInfoActivity, 15).invoke(this) }
    }

    override fun initListener() {
        viewModel.initUIStateObserver()
        viewModel.personalInfo.observe(this) { EditPersonalInfoHandler(this, 17).invoke(it) }
        viewModel.saveBaseInfoResult.observe(this, ResultObserver(this, 0))
        viewModel.saveDataResultObservable.observe(this, ResultObserver(this, 1))
        viewModel.toastMessageObservable.observe(this) {
            showToast(it)
            showCheckDialog()
        }
    }

    override fun initData() {
        if (isResumeResolve) {
            // The parsed base entry comes with the resolve data.
            guuid = resumeData.uuid
            val base = (EditPersonalInfoSupplier(this, 5).invoke() as ResumeDetailResponse2.Info.Base?)
                ?: resumeData.info.base.getOrNull(0) ?: ResumeDetailResponse2.Info.Base()
            bindBaseInfo(guuid, base)
        } else {
            viewModel.getPersonalInfo(guuid, language)
        }
    }

    /** Shows [base] in the form and edits it from now on. */
    fun bindBaseInfo(uuid: String, base: ResumeDetailResponse2.Info.Base) {
        guuid = uuid
        baseInfo = base
        binding.editBox.setContent(base.nickname)
        binding.firstItem.setContent(base.birth)
        binding.secondItem.setContent(base.city)
        binding.thirdItem.setContent(base.email)
        setGender(base.sex)
        binding.fifthItem.setContent(maskPhone(base.phone))
        tempFile = null
        loadAvatar(base.headUrl)
        // Binding the form is no edit.
        avatarChanged = false
    }

    /** Shows an avatar with the placeholder of the current gender. */
    fun loadAvatar(data: Any?) {
        when (baseInfo?.sex) {
            1 -> binding.avatar.loadAvatar(data)
            2 -> binding.avatar.loadSecondaryAvatar(data)
            else -> binding.avatar.loadTertiaryAvatar(data)
        }
    }

    /** Name, gender and phone are required; the first one missing is toasted. */
    fun validateForm(): Boolean {
        val base = baseInfo ?: return false
        val message = when {
            base.nickname.isBlank() -> if (isChinese()) "请输入姓名" else "Please enter your name"
            base.sex != 1 && base.sex != 2 -> if (isChinese()) "请选择性别" else "Please select your gender"
            base.phone.isBlank() -> if (isChinese()) "请输入手机号码" else "Please enter your phone"
            else -> return true
        }
        showToast(message)
        return false
    }

    /** The check ends the parse flow: only when nothing parsed is left to confirm after this step. */
    override fun canShowCheckDialog() = isResumeResolve && resumeData.info.run {
        education.isEmpty() && experience.isEmpty() && prac.isEmpty() && description.isEmpty()
    }

    override fun needsSave() = avatarChanged

    override fun getOnNextAction(): OnNextAction = EditPersonalInfoResultCallback(this, 0)

    override fun showCheckDialog() {
        if (canShowCheckDialog()) {
            super.showCheckDialog()
        } else {
            EditPersonalInfoResultCallback(this, 0).onNext(this)
        }
    }

    /** Takes a photo into a file of the cache (the camera permission is asked first). */
    fun takePhoto() {
        val file = File(cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        cameraFile = file
        cameraUri = file.getContentUri()
        takePictureLauncher.launch(cameraUri!!)
    }

    /** Crops [uri] square into a file of the cache. */
    fun startCrop(uri: Uri) {
        val options = EditPersonalInfoSupplier(this, 2).invoke() as UCrop.Options
        val output = Uri.fromFile(File(cacheDir, "avatar_crop_${System.currentTimeMillis()}.jpg"))
        cropLauncher.launch(UCrop.of(uri, output).withOptions(options).getIntent(this))
    }

    /** Compresses the cropped avatar; it is uploaded with the next save. */
    fun uploadAvatar(uri: Uri) {
        lifecycleScope.launchWhenCreated { loadCompressedAvatar(uri) }
    }

    override fun onDestroy() {
        super.onDestroy()
        Thread(DeleteTempFilesTask(this)).start()
    }

    companion object {
        const val DEFAULT_CODE = 0

        /** "13812345678" -> "138****5678"; a number of 7 characters or less stays as it is. */
        @JvmStatic
        fun maskPhone(phone: String): String =
            if (phone.length > 7) phone.replaceRange(3..6, "****") else phone

        /** The first step of parsing an attachment: the parsed base entry comes with [resume]. */
        fun start(context: Context, resume: ResumeDetailResponse2, step: ResolveStepEntity) {
            context.startActivity(
                Intent(context, EditPersonalInfoActivity::class.java)
                    .putExtra("id", resume.uuid)
                    .putExtra("language", resume.lan)
                    .putExtra(KEY_RESOLVE_DATA, resume)
                    .putExtra(KEY_RESOLVE_STEP, step)
                    .putExtra(KEY_RESUME_RESOLVE, true)
            )
        }

        fun start(context: Context, uuid: String, language: String) {
            context.startActivity(
                Intent(context, EditPersonalInfoActivity::class.java)
                    .putExtra("id", uuid)
                    .putExtra("language", language)
            )
        }
    }
}
