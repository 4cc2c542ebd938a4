/*
 * Lets the user edit a resume's basic personal details (avatar, name, birthday, gender, city,
 * phone, email) in one of two modes. In normal mode, started by start(), the detail is requested
 * through the view model by guuid and language, and its first base entry is bound. In resolve
 * mode, started by startForResolve(), a parcelable list of base entries comes with the intent, and
 * the entry at the step entity's current index is shown. Every row writes its new value straight
 * into baseInfo, updates the row and sets isModify. Saves are validated by checkRequiredFields
 * first, and the view model's save and next-step events both lead into showStepDialog.
 */
package com.quavoro.activity.resume.editPersonalInfo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityEditPersonalInfoBinding
import com.quavoro.activity.resume.choosecity.ChooseCityActivity
import com.quavoro.activity.resume.editPersonalInfo.edit.InfoTextEditorActivity
import com.quavoro.activity.resume.editPersonalInfo.edit.phone.ModifyPhoneActivity
import com.quavoro.activity.resume.educationexperience.EducationExperienceActivity
import com.quavoro.activity.resume.resolve.ResolveActivity
import com.quavoro.activity.resume.resolve.ResolveExitDialog
import com.quavoro.activity.resume.resolve.ResolveStepEntity
import com.quavoro.base.extension.toArrayList
import com.quavoro.baselibrary.extension.loadDefaultAvatar
import com.quavoro.baselibrary.extension.loadFemaleAvatar
import com.quavoro.baselibrary.extension.loadMaleAvatar
import com.quavoro.baselibrary.view.bindLoadingState
import com.quavoro.baselibrary.widget.ActionSheetDialog
import com.quavoro.baselibrary.widget.timepicker.TimePickerBuilder
import com.quavoro.baselibrary.widget.timepicker.TimePickerDialog
import com.quavoro.dalibrary.DaLiBridge
import com.quavoro.ktutils.getAppContext
import com.quavoro.ktutils.core.AppInfo
import com.quavoro.ktutils.core.BarColorUtils
import com.quavoro.ktutils.core.DateUtils
import com.quavoro.ktutils.core.FileUtils
import com.quavoro.ktutils.core.ResUtils
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickUtils
import com.quavoro.model.http.response.ResumeDetailResponse2
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.support.ParameterSupport
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import resumecommon.ResumeLanguage
import resumecommon.showLeaveDialog
import spans.DrawableSpan
import spans.SpaceSpan
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 编辑个人信息页
 */
@RouterAnno(
    host = "resume",
    path = "online/user_info",
    desc = "编辑个人信息"
)
class EditPersonalInfoActivity : ResolveActivity<ActivityEditPersonalInfoBinding>(), EasyPermissions.PermissionCallbacks {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes and its
     * LiveData observers are registered in observeViewModel.
     */
    private val viewModel: EditPersonalInfoViewModel by viewModels()
    /**
     * Filled by bindResumeInfo from either the fetched response or guuid; stays empty until an
     * entry is bound and is passed to both save calls.
     */
    private var resumeUuid: String = ""
    /**
     * The one entry being edited, mutated in place by every picker and result handler. Save calls
     * use baseInfo!!, and this holds only because checkRequiredFields returns false when it is
     * null.
     */
    private var baseInfo: ResumeDetailResponse2.Info.Base? = null

    /**
     * Target file for the camera's EXTRA_OUTPUT; it is cleared and deleted once the UCrop result
     * comes back.
     */
    private var cameraFile: File? = null
    /**
     * File form of the UCrop output path, kept only so onDestroy can delete it.
     */
    private var cropFile: File? = null
    /**
     * Copy of the cropped image produced by copyUriToFile; sent with the save calls and deleted in
     * onDestroy.
     */
    private var avatarFile: File? = null
    /**
     * True after any field actually changes. In normal mode it decides whether back shows the
     * leave dialog; initData resets it to false.
     */
    private var isModify = false

    /**
     * One listener instance, created on first use on the main thread, is reused every time
     * bindResumeInfo attaches it to the avatar row.
     */
    private val changeAvatarClick: View.OnClickListener by lazy(LazyThreadSafetyMode.NONE) {
        View.OnClickListener {
            showAvatarDialog()
        }
    }

    /**
     * Router parameter "id"; an absent value becomes an empty string rather than null.
     */
    private val guuid: String by lazy(LazyThreadSafetyMode.NONE) { ParameterSupport.getString(intent, KEY_ROUTER_GUUID).orEmpty() }
    /**
     * Defaults to "chinese" when absent. isChinese and getGenderText compare against that exact
     * string, so any other value gives the English labels.
     */
    private val language: String by lazy(LazyThreadSafetyMode.NONE) { ParameterSupport.getString(intent, KEY_ROUTER_LANGUAGE) ?: "chinese" }
    /**
     * Present only when the page was opened through startForResolve. In normal mode it is null,
     * which turns initBaseInfo into a no-op.
     */
    private val baseInfoList: ArrayList<ResumeDetailResponse2.Info.Base>? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableArrayListExtra<ResumeDetailResponse2.Info.Base>(RESUME_RESPONSE)
    }

    override fun createViewBinding(): ActivityEditPersonalInfoBinding {
        return ActivityEditPersonalInfoBinding.inflate(layoutInflater)
    }

    /**
     * A true result makes showStepDialog stop after the base call. While the index is below 9 and
     * another base entry follows the current one, the result is false. For example, index 0 with 3
     * entries gives 0 < 9 and 1 < 3, so false. Otherwise it is true only when the detail has no
     * education, the resolve data has at least 10, experience and prac are each empty in the
     * detail or have at least 10 in the resolve data, and the description is not empty.
     */
    override fun shouldShowStepDialog(): Boolean {
        if (getStepEntity().getCurrentIndex() < 9 && getStepEntity().getCurrentIndex() + 1 < (baseInfoList?.size ?: 0)) {
            return false
        }
        return requireResumeDetail().info.education.isEmpty()
                && getStepEntity().getResolveData().info.education.size >= 10
                && (requireResumeDetail().info.experience.isEmpty()
                || getStepEntity().getResolveData().info.experience.size >= 10)
                && (requireResumeDetail().info.prac.isEmpty()
                || getStepEntity().getResolveData().info.prac.size >= 10)
                && (requireResumeDetail().info.description.isEmpty().not())
    }

    /**
     * The base step handling always runs first. The index is reset to 0 before nextHandler runs,
     * so the step entity handed on already carries 0. finish() then removes this page from the
     * stack.
     */
    override fun showStepDialog() {
        super.showStepDialog()
        if (shouldShowStepDialog()) return
        getStepEntity().setCurrentIndex(0)
        nextHandler.onExit(this)
        finish()
    }

    /**
     * The getter builds a new handler on each access. Its lambda opens EducationExperienceActivity
     * with the current detail and step entity, then finishes this page.
     */
    override val nextHandler: ResolveActivity.ResolveExitHandler
        get() = ResolveActivity.ResolveExitHandler {
            EducationExperienceActivity.start(this, requireResumeDetail(), getStepEntity())
            finish()
        }

    /**
     * Normal mode never intercepts. In resolve mode it intercepts when the detail has no base
     * entry, or when the index has passed both the entry count and 10. For example, 2 entries at
     * index 3 gives 3 ≥ 2 but 3 < 10, so false.
     */
    override fun shouldInterceptExit(): Boolean {
        return if (isResolveMode()) {
            if (requireResumeDetail().info.base.isEmpty()) {
                true
            } else
                getStepEntity().getCurrentIndex() >= requireResumeDetail().info.base.size && getStepEntity().getCurrentIndex() >= 10
        } else {
            false
        }
    }

    /**
     * 加载使用的简历信息
     */
    override fun loadResumeDetail() {
        // In resolve mode the data arrives with the intent, so only normal mode asks the view
        // model for the detail.
        if (isResolveMode()) return
        viewModel.requestResumeDetail(guuid, language)
    }

    /**
     * 初始化页面视图信息
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Nothing is set up until the base class reports its data ready.
        if (!isDataReady()) return
        StatusBarUtils.transparentStatusBar(this)
        StatusBarUtils.setLightMode(this)
        BarColorUtils.setNavigationBarColor(this, Color.WHITE)
        // Runs before the title is built so that, in resolve mode, the current entry is already
        // bound.
        initBaseInfo()
        binding.apply {
            if (isResolveMode()) {
                // Shows progress as index plus one over the total. Index 0 of 3 reads "1/3".
                titleBar.setRightText(
                    "${getStepEntity().getCurrentIndex() + 1}/${getStepEntity().getTotalCount()}"
                )
            }
            // The numbered Chinese title appears only in resolve mode with more than one entry, so
            // index 1 shows "个人信息(2)". English always shows "Base".
            titleBar.setTitle(
                if (isChinese()) if (isResolveMode() && baseInfoList != null && baseInfoList!!.size > 1) "个人信息(${getStepEntity().getCurrentIndex() + 1})"
                else "个人信息" else "Base"
            )

            with(ClickUtils) {
                titleBar.getBackButton().onSingleClick { onBackPressed() }
            }

            isModify = false

            with(ClickUtils) {
                btnOk.onSingleClick {
                    // Validation runs first; a false result has already shown its own toast, and a
                    // true result also proves baseInfo is non-null for the !! below.
                    if (checkRequiredFields()) {
                        DaLiBridge.reportDaliHasBaseEvent("jbxx", "OL_Resume", "sxs_1000325")
                        viewModel.saveBaseInfo(resumeUuid, baseInfo!!, avatarFile)
                    }
                }
            }
            // Row titles follow the language, but hints stay Chinese in both languages.
            tvAvatarTitle.text = if (isChinese()) "头像" else "Photo"
            itemName.setTitleAndHint(if (isChinese()) "姓名" else "Name", "请输入")
            itemBirthday.setTitleAndHint(if (isChinese()) "生日" else "Birth", "请选择")
            itemGender.setTitleAndHint(if (isChinese()) "性别" else "Gender", "请选择")
            itemCity.setTitleAndHint(if (isChinese()) "所在城市" else "Location", "请选择")
            // Empty hint, because buildPhoneSpan draws its own placeholder when the phone is
            // blank.
            itemPhone.setTitleAndHint(if (isChinese()) "手机号码" else "Phone", "")
            itemEmail.setTitleAndHint(if (isChinese()) "邮箱地址" else "Email", "请输入")

        }
    }

    private fun initBaseInfo() {
        if (baseInfoList == null) return
        // getCurrentIndex() must fall inside the list, or the indexed read throws.
        baseInfo = baseInfoList!![getStepEntity().getCurrentIndex()]
        // A present entry is bound, and the resolve button row replaces btnOk. A null element
        // leaves btnOk visible instead.
        baseInfo?.let {
            bindResumeInfo(guuid, it)
            binding.btnOk.visibility = View.GONE
            binding.resolveOperateLl.visibility = View.VISIBLE
        } ?: let {
            binding.btnOk.visibility = View.VISIBLE
            binding.resolveOperateLl.visibility = View.GONE
        }
    }

    /**
     * 是否为中国简历
     */
    private fun isChinese(): Boolean {
        return language == "chinese"
    }

    /**
     * 监听view model
     */
    override fun observeViewModel() {
        // Ties the loading state to the view model so that requests show and hide the shared
        // loading UI.
        bindLoadingState(this, viewModel)
        // A successful save and a next-step event both go through showStepDialog, which decides
        // whether to stay or move on.
        viewModel.getSaveResult().observe(this) {
            showStepDialog()
        }
        viewModel.getResumeDetail().observe(this) {
            //简历查询成功
            onResumeLoaded(it)
        }
        viewModel.getExitEvent().observe(this) {
            exitPage()
        }
        viewModel.getNextStepEvent().observe(this) {
            showStepDialog()
        }
        binding.apply {
            with(ClickUtils) {
                // The resolve buttons are wired here whatever the mode; their row is only made
                // visible by initBaseInfo in resolve mode.
                btnJump.onSingleClick {
                    viewModel.skipResolveStep(getStepEntity().getResolveId(), "0/0")
                }
                btnSave.onSingleClick {
                    // Same validation as btnOk, followed by the resolve-specific save that also
                    // carries the resolve id.
                    if (checkRequiredFields()) {
                        viewModel.saveForResolve(
                            getStepEntity().getResolveId(),
                            "0/0",
                            resumeUuid,
                            baseInfo!!,
                            avatarFile
                        )
                    }
                }
            }
        }
    }


    /**
    退出页面
     */
    private fun exitPage() {
        finish()
    }

    //修改头像
    private fun showAvatarDialog() {
        // The first action takes a photo and the second picks from the gallery. Both end in UCrop.
        ActionSheetDialog(this)
            .addAction("拍照") { takePhoto() }
            .addAction("从相册中选择") { chooseFormGallery() }
            .show()
    }

    /**
     * 读取相机拍照
     */
    @AfterPermissionGranted(PER_CAMERA_REQUEST)
    private fun takePhoto() {
        // With permission, the camera writes the full image into cameraFile through a FileProvider
        // URI, and the result returns under CHOOSE_CAMERA_REQUEST. Without it, permission is
        // requested; once granted, EasyPermissions calls this method again through the annotation.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            var photoURI: Uri?
            try {
                cameraFile = createTempImageFile(this)
            } catch (exception: IOException) {
                return
            }
            photoURI = FileProvider.getUriForFile(
                this, AppInfo.getFileProviderAuthority(), cameraFile!!
            )
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(cameraIntent, CHOOSE_CAMERA_REQUEST)
        } else {
            EasyPermissions.requestPermissions(
                this, "给我相机权限，拍摄帅气照片吧～",
                PER_CAMERA_REQUEST, Manifest.permission.CAMERA
            )
        }
    }

    private fun createTempImageFile(context: Context): File {
        // Prefers the external cache and falls back to internal storage when the external one is
        // unavailable. The millisecond name keeps successive captures apart.
        val root = (context.externalCacheDir ?: context.cacheDir).path
        val folder = File("$root/tempPic/")
        if (!folder.exists()) folder.mkdirs()
        return File(folder, "${System.currentTimeMillis()}.jpg")
    }

    /**
     * 读取相册
     */
    @AfterPermissionGranted(PER_READ_EXTERNAL_REQUEST)
    private fun chooseFormGallery() {
        // Follows the same permission pattern as takePhoto, but uses READ_EXTERNAL_STORAGE and
        // reports back under CHOOSE_PHOTO_REQUEST.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val intent = Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            intent.type = "image/*"
            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            startActivityForResult(intent, CHOOSE_PHOTO_REQUEST)
        } else {
            EasyPermissions.requestPermissions(
                this, "给我文件读取权限，选择帅气照片吧～",
                PER_READ_EXTERNAL_REQUEST, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results return before refreshSaveState, leaving every row and
        // baseInfo untouched.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            CHOOSE_PHOTO_REQUEST -> {
                val uri = data?.data
                if (uri != null) {
                    // A gallery URI goes straight to cropping; a missing URI only shows a toast.
                    startCrop(uri)
                } else {
                    ToastUtils.show(this, "从图库获取图片失败")
                }
            }

            CHOOSE_CAMERA_REQUEST -> {
                // The captured file is cropped from its file URI and stays on disk until the crop
                // result arrives.
                cameraFile?.let { startCropFromFile(it) }
            }

            UCrop.REQUEST_CROP -> {
                if (data != null) {
                    val resultUri = UCrop.getOutput(data) ?: return
                    // lifecycleScope runs on the main thread immediately until withContext
                    // suspends. The camera-file deletion below and refreshSaveState therefore run
                    // before avatarFile is assigned.
                    lifecycleScope.launch {
                        avatarFile = withContext(Dispatchers.IO) { resultUri.copyUriToFile() }
                        try {
                            cropFile = resultUri.path?.let { File(it) }
                        } catch (e: Exception) {
                        }
                        isModify = true

                        // The avatar is reloaded from the new local file, with the placeholder
                        // matching the current sex: 1 male, 2 female, anything else default.
                        when {
                            baseInfo?.sex == 1 -> binding.ivAvatar.loadMaleAvatar(avatarFile)
                            baseInfo?.sex == 2 -> binding.ivAvatar.loadFemaleAvatar(avatarFile)
                            else -> binding.ivAvatar.loadDefaultAvatar(avatarFile)
                        }
                    }
                }
                // Runs for every crop result, even without data, since UCrop wrote its output to a
                // separate file.
                cameraFile?.let { FileUtils.deleteFile(it) }
                cameraFile = null
            }

            NAME_REQUEST -> {
                if (data != null) {
                    val text = InfoTextEditorActivity.getResult(data)
                    // Only an actually changed name touches baseInfo and isModify, so reopening
                    // and confirming the same text does not count as a change.
                    if (text != binding.itemName.getContent()) {
                        baseInfo?.nickname = text.toString()
                        binding.itemName.setContent(text)
                        isModify = true
                    }
                }
            }

            EMAIL_REQUEST -> {
                if (data != null) {
                    val text = InfoTextEditorActivity.getResult(data)
                    if (text != binding.itemEmail.getContent()) {
                        baseInfo?.email = text.toString()
                        binding.itemEmail.setContent(text)
                        isModify = true
                    }
                }
            }

            CITY_REQUEST -> {
                if (data != null) {
                    // Takes the first chosen city; a null parse result falls back to a fixed
                    // default name.
                    val text = ChooseCityActivity.parseResult(data)?.get(0) ?: "全国"
                    baseInfo?.city = text
                    isModify = true
                    binding.itemCity.setContent(text)
                }
            }

            PHONE_REQUEST -> {
                if (data != null) {
                    val phone = ModifyPhoneActivity.getPhone(data)
                    val areaCode = ModifyPhoneActivity.getAreaCode(data)
                    // Updates only when the phone or the area code differs from what baseInfo
                    // holds.
                    if (!(phone == baseInfo?.phone && areaCode == baseInfo?.areaCode)) {
                        baseInfo?.phone = phone
                        baseInfo?.areaCode = areaCode
                        isModify = true
                        binding.itemPhone.setContent(buildPhoneSpan(areaCode, phone))
                    }
                }
            }
        }
        // Runs after every successful result, so btnOk tracks the rows.
        refreshSaveState()
    }

    /**
     * 调用 UCrop 裁剪
     */
    private fun startCrop(uri: Uri) {
        // The crop output gets its own timestamped file in the same cache choice used for
        // captures. UCrop returns under UCrop.REQUEST_CROP.
        val file = File(this.externalCacheDir ?: cacheDir, "crop_${System.currentTimeMillis()}.jpg")
        val destinationUri = Uri.fromFile(file)
        UCrop.of(uri, destinationUri)
            .withOptions(defUCropOptions)
            .start(this)
    }

    private fun startCropFromFile(file: File) {
        startCrop(Uri.fromFile(file))
    }

    /**
    简历信息请求成功
     */
    private fun onResumeLoaded(response: ResumeDetailResponse2?) {
        // Only the first base entry of the fetched detail is bound; a null response or an empty
        // list leaves the page unbound.
        if (response == null) return
        val base = response.info.base.getOrNull(0)
        if (base != null) {
            bindResumeInfo(response.uuid, base)
        }
    }

    /**
     * 绑定简历服务器返回信息
     */
    private fun bindResumeInfo(resumeUuid: String, response: ResumeDetailResponse2.Info.Base) {
        // Every row and listener is reset from this entry, so calling it again replaces all
        // earlier state.
        this.resumeUuid = resumeUuid
        this.baseInfo = response
        val b = binding
        when (response.sex) {
            1 -> {
                b.ivAvatar.loadMaleAvatar(response.headUrl)
                setGenderText(1)
            }

            2 -> {
                b.ivAvatar.loadFemaleAvatar(response.headUrl)
                b.itemGender.setContent(if (language == "chinese") "女" else "female")
                setGenderText(2)
            }

            else -> {
                b.ivAvatar.loadDefaultAvatar(response.headUrl)
                // Any value other than 1 or 2 is forced to 0, so checkRequiredFields will demand a
                // gender before saving.
                response.sex = 0
            }
        }

        b.itemName.setContent(response.nickname)
        b.itemBirthday.setContent(response.birth)
        b.itemCity.setContent(response.city)

        if (isResolveMode()) {
            // In resolve mode, phone and area code always come from the first base entry of the
            // resolve data. If that list is empty, the method returns here, before the phone,
            // email and listener setup.
            val first = getStepEntity().getResolveData().info.base.getOrNull(0) ?: return
            response.phone = first.phone
            response.areaCode = first.areaCode
        }
        b.itemPhone.setContent(buildPhoneSpan(response.areaCode, response.phone))

        b.itemEmail.setContent(response.email)
        refreshSaveState()

        // Listeners are attached on each bind, replacing any earlier ones.
        b.avatarLayout.setOnClickListener(changeAvatarClick)

        b.itemName.setOnClickListener {
            val text = b.itemName.getContent()
            // The editor opens with the row's current text and returns under NAME_REQUEST.
            InfoTextEditorActivity.startForResult(
                this,
                "姓名",
                "请输入你的姓名",
                text,
                true,
                language,
                NAME_REQUEST,
                "jbxx_nickname"
            )
        }
        b.itemEmail.setOnClickListener {
            DaLiBridge.reportDaliHasBaseEvent("jbxx", "OL_Resume", "sxs_1000368")
            val text = b.itemEmail.getContent()
            InfoTextEditorActivity.startForResult(
                this,
                "邮箱",
                "请输入你的邮箱",
                text,
                false,
                language,
                EMAIL_REQUEST,
                "jbxx_email"
            )
        }
        b.itemBirthday.setOnClickListener { showBirthdayPicker() }
        b.itemGender.setOnClickListener { showGenderDialog() }

        b.itemPhone.setOnClickListener {
            DaLiBridge.reportDaliHasBaseEvent("jbxx", "OL_Resume", "sxs_1000367")
            // The editor is seeded from baseInfo, not the row, because the row holds the styled
            // span. Null values become empty strings.
            val areaCode = baseInfo?.areaCode.orEmpty()
            val phone = baseInfo?.phone.orEmpty()
            ModifyPhoneActivity.startForResult(this, areaCode, phone, PHONE_REQUEST)
        }

        b.itemCity.setOnClickListener {
            val intent = ChooseCityActivity.newIntent(this)
            // The result comes back under CITY_REQUEST and is read with
            // ChooseCityActivity.parseResult.
            startActivityForResult(intent, CITY_REQUEST)
        }
    }

    private fun checkRequiredFields(): Boolean {
        // Fields are checked in screen order, and only the first missing one is reported. A null
        // baseInfo fails without a toast.
        val base = baseInfo ?: return false
        if (base.nickname.isEmpty()) {
            ToastUtils.show(this, "请输入姓名")
            return false
        }
        if (base.birth.isEmpty()) {
            ToastUtils.show(this, "请输入生日")
            return false
        }
        // Only 1 and 2 count as a chosen gender; the 0 set by bindResumeInfo fails here.
        if (base.sex != 1 && base.sex != 2) {
            ToastUtils.show(this, "请选择性别")
            return false
        }
        if (base.city.isEmpty()) {
            ToastUtils.show(this, "请选择所在城市")
            return false
        }
        if (base.phone.isEmpty()) {
            ToastUtils.show(this, "请输入手机号")
            return false
        }
        if (base.email.isEmpty()) {
            ToastUtils.show(this, "请输入邮箱")
            return false
        }
        return true
    }

    private fun buildPhoneSpan(areaCode: String, phone: String): SpannedString {
        val spannable = SpannableStringBuilder()
        // Each piece is appended and then spanned over exactly its own range, so the filler texts
        // "space" and "line" are drawn by their spans.
        fun appendSpan(text: String, style: Any) {
            val start = spannable.length
            spannable.append(text)
            spannable.setSpan(style, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        appendSpan(areaCode, ForegroundColorSpan(0xFF9EA3B5.toInt()))
        appendSpan(
            "space",
            SpaceSpan((getAppContext().resources.displayMetrics.density * 7f + 0.5f).toInt())
        )
        appendSpan(
            "line",
            DrawableSpan(this, R.drawable.shape_resume_phone_dividing_line)
        )
        appendSpan(
            "space",
            SpaceSpan((7f * getAppContext().resources.displayMetrics.density + 0.5f).toInt())
        )
        // A blank phone shows the placeholder in the area-code colour; otherwise the trimmed
        // number uses its own colour.
        if (phone.isBlank()) {
            appendSpan("请输入", ForegroundColorSpan(0xFF9EA3B5.toInt()))
        } else {
            appendSpan(phone.trim(), ForegroundColorSpan(0xFF3F424F.toInt()))
        }
        // Returns an immutable copy, so later edits to the builder cannot change the shown row.
        return SpannedString(spannable)
    }

    private fun showBirthdayPicker() {
        val current = binding.itemBirthday.getContent()
        // A blank row starts the wheel 20 years before today; otherwise the row's text is parsed
        // back into a Calendar.
        val calendar = if (current.isBlank()) {
            Calendar.getInstance().apply { set(Calendar.YEAR, get(Calendar.YEAR) - 20) }
        } else {
            DateUtils.parseCalendar(current)
        }
        // Selection is limited to 1970-01-01 through the current moment, so future birthdays
        // cannot be picked.
        val startDate = Calendar.getInstance().apply { set(1970, Calendar.JANUARY, 1) }
        val endDate = Calendar.getInstance()
        TimePickerBuilder(this)
            .setOnTimeSelectListener(object : TimePickerDialog.OnTimeSelectListener {
                override fun onTimeSelect(date: Date, view: View) {
                    // The formatted string goes both to the row and to baseInfo, keeping the text
                    // that checkRequiredFields reads in step with the screen.
                    val value = DateUtils.formatDate(date)
                    binding.itemBirthday.setContent(value)
                    baseInfo?.birth = value
                    isModify = true
                    refreshSaveState()
                }
            })
            .setDate(calendar)
            .setRangeDate(startDate, endDate)
            .setTitle("选择生日")
            .build()
            .show()
    }

    private fun showGenderDialog() {
        ActionSheetDialog(this)
            .addAction(getGenderText(1)) {
                // Picking the sex already set changes nothing, so isModify stays as it was.
                if (baseInfo?.sex != 1) {
                    baseInfo?.sex = 1
                    setGenderText(1)
                    isModify = true
                    refreshSaveState()
                }
            }
            .addAction(getGenderText(2)) {
                if (baseInfo?.sex != 2) {
                    baseInfo?.sex = 2
                    setGenderText(2)
                    isModify = true
                    refreshSaveState()
                }
            }
            .show()
    }

    private fun updateSaveButtonState() {
        // btnOk is enabled only when the avatar title and all six rows have non-blank text after
        // trimming.
        binding.btnOk.isEnabled = binding.tvAvatarTitle.text.trim().isNotEmpty() &&
                binding.itemName.getContent().trim().isNotEmpty() &&
                binding.itemBirthday.getContent().trim().isNotEmpty() &&
                binding.itemGender.getContent().trim().isNotEmpty() &&
                binding.itemCity.getContent().trim().isNotEmpty() &&
                binding.itemPhone.getContent().trim().isNotEmpty() &&
                binding.itemEmail.getContent().trim().isNotEmpty()
    }

    private fun refreshSaveState() {
        updateSaveButtonState()
    }

    private fun setGenderText(sex: Int) {
        binding.itemGender.setContent(getGenderText(sex))
    }

    private fun getGenderText(sex: Int): String {
        val isChinese = language == "chinese"
        // 1 maps to male and 2 to female, in Chinese or English by language; any other code gives
        // an empty string.
        return if (sex == 1) if (isChinese) "男" else "male" else if (sex == 2) if (isChinese) "女" else "female" else ""
    }

    private val defUCropOptions by lazy(LazyThreadSafetyMode.NONE) {
        // Forces a 1:1 square crop. Toolbar colour is set twice, and the later Color.WHITE call is
        // the one stored.
        UCrop.Options().apply {
            withAspectRatio(1F, 1F)
            val white = ContextCompat.getColor(this@EditPersonalInfoActivity, R.color.white)
            setToolbarColor(white)
            setStatusBarColor(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) Color.parseColor("#C6C6C6") else white)
            setActiveControlsWidgetColor(ResUtils.getColor(R.color.colorPrimary))
            setToolbarWidgetColor(Color.parseColor("#3F424F"))
            setToolbarColor(Color.WHITE)
            setHideBottomControls(false)
        }
    }

    /**
     * Called on a background thread from onDestroy. Any Throwable is caught, so a failed deletion
     * cannot crash that thread.
     */
    private fun deleteCacheFiles() {
        try {
            avatarFile?.let { FileUtils.deleteFile(it) }
            cameraFile?.let { FileUtils.deleteFile(it) }
            cropFile?.let { FileUtils.deleteFile(it) }
        } catch (e: Throwable) {
        }
    }

    companion object {
        private const val KEY_ROUTER_GUUID = "id"
        private const val KEY_ROUTER_LANGUAGE = "language"
        private const val RESUME_RESPONSE = "resume_response"
        /**
         * onActivityResult tells results apart by these request codes, so they must not collide
         * with each other or with UCrop.REQUEST_CROP.
         */
        private const val CHOOSE_PHOTO_REQUEST = 180
        private const val CHOOSE_CAMERA_REQUEST = 181
        private const val PER_CAMERA_REQUEST = 11
        private const val PER_READ_EXTERNAL_REQUEST = 12

        private const val NAME_REQUEST = 182
        private const val EMAIL_REQUEST = 183
        private const val PHONE_REQUEST = 184
        private const val CITY_REQUEST = 185

        /**
         * Normal-mode entry. It writes the same keys that the guuid and language lazies read.
         */
        fun start(context: Context, guuid: String, @ResumeLanguage language: String) {
            val intent = Intent(context, EditPersonalInfoActivity::class.java)
            intent.putExtra(KEY_ROUTER_LANGUAGE, language)
            intent.putExtra(KEY_ROUTER_GUUID, guuid)
            context.startActivity(intent)
        }

        fun startForResolve(
            context: Context,
            response: ResumeDetailResponse2,
            resolveStepEntity: ResolveStepEntity
        ) {
            val intent = Intent(context, EditPersonalInfoActivity::class.java)
            // The base entries are sent as a parcelable list under RESUME_RESPONSE, which
            // baseInfoList reads back.
            intent.putParcelableArrayListExtra(
                RESUME_RESPONSE,
                response.info.base.toArrayList()
            )
            intent.putExtra(KEY_ROUTER_LANGUAGE, response.lan)
            intent.putExtra(KEY_ROUTER_GUUID, response.uuid)
            // The step entity, the full response and the resolve flag use string keys that this
            // class does not read itself.
            intent.putExtra("key_resolve_step", resolveStepEntity)
            intent.putExtra("key_resolve_data", response)
            intent.putExtra("resume_is_resume_resolve", true)
            context.startActivity(intent)
        }

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == PER_CAMERA_REQUEST) {
            // A permanent denial sends the user to app settings; a one-time denial only shows a
            // toast. Other request codes are ignored.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                AppSettingsDialog.Builder(this).setRationale("打开相机权限").build().show()
            } else {
                ToastUtils.show(this@EditPersonalInfoActivity, "应用没有<相机>权限")
            }
        } else if (requestCode == PER_READ_EXTERNAL_REQUEST) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                AppSettingsDialog.Builder(this).setRationale("打开文件读取权限").build().show()
            } else {
                ToastUtils.show(this@EditPersonalInfoActivity, "应用没有<文件读取>权限")
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions dispatch to this activity's callbacks and
        // annotated methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onBackPressed() {
        // In resolve mode back always opens the resolve exit dialog. In normal mode, unsaved
        // changes require confirming the leave dialog, whose callback does the real back.
        if (isResolveMode()) {
            ResolveExitDialog(this).show()
        } else if (isModify) {
            showLeaveDialog(this, "jbxx") {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //删除缓存文件
        Thread {
            deleteCacheFiles()
        }.start()
    }

}
