/*
 * Runs a screen that creates or edits one production entry of a resume. The entry's uuid, the list
 * of productions, a position and a language arrive as intent extras and are read lazily on first
 * use. initView wires the screen in a fixed order: it hands the list and the current product to
 * the ViewModel, applies the language, builds the picture grid and fills the inputs. Gallery and
 * camera results flow through pickedImages into the adapter's items. saveProduction copies the
 * inputs into viewModel.product and passes the grid items to viewModel.save.
 */
package com.quavoro.resume.ui.showcase

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.utils.SxsResultContract
import com.quavoro.baselibrary.utils.WindowTypeClass
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.getProviderAuthority
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.databinding.ResumeActivityShowcaseBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.model.ResumeDetailResponse2.Info.Production
import com.quavoro.resume.ui.showcase.adapter.PicRvAdapter
import com.quavoro.resume.utils.OneTextEditorActivityResult
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import java.io.File
import java.io.IOException

class ShowcaseActivity : StudentBindingActivity<ResumeActivityShowcaseBinding>() {

    val viewModel: ShowcaseViewModel by viewModels()
    /**
     * A missing bundle or key throws IllegalStateException through error() the first time this is
     * read, which is in initViewModel.
     */
    private val resumeUuid: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getString("key_uuid") ?: error("Invalid intent.")
    }
    /**
     * This list is later handed to the ViewModel and grows by one entry when a new production is
     * created.
     */
    private val resumeProductions: ArrayList<Production> by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getParcelableArrayList("key_data") ?: error("Invalid intent.")
    }
    /**
     * -1 comes only when the intent has no extras at all, because Bundle.getInt reads an absent
     * key as 0.
     */
    private val position: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.getInt("key_position") ?: -1
    }
    val language: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.getString("key_language") ?: "chinese"
    }
    /**
     * Any language value other than "chinese" gets the English texts.
     */
    val isChinese get() = language == "chinese"

    /**
     * Set to true when pictures are added or a description comes back from the editor, and reset
     * to false by initLanguage.
     */
    var picPending = false
    /**
     * Written by initViewModel and read by initInputContent, so initViewModel must run first.
     */
    private var isNewEntry = false
    val picAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ShowcaseSupplier(this, 7).invoke() as PicRvAdapter
    }
    /** The hint prefix of the name and link inputs. */
    val extra: String by lazy(LazyThreadSafetyMode.NONE) { ShowcaseSupplier(this, 8).invoke() as String }
    /**
     * TakePicture reports only success or failure, so the target Uri is kept here so the result
     * callback can find the photo.
     */
    var cameraImageUri: Uri? = null

    /**
     * A cancelled pick delivers null and changes nothing.
     */
    val pickImageLauncher = registerForActivityResult(SxsResultContract.PickImage()) { uri ->
        if (uri != null) pickedImages(listOf(uri))
    }
    /**
     * When permission is granted, openCamera runs again and now passes its permission check. When
     * it is denied, nothing happens.
     */
    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) openCamera()
    }
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSucceed ->
        if (isSucceed) {
            cameraImageUri?.let { pickedImages(listOf(it)) }
        }
    }
    /**
     * result.first is the request code. Only 25 is handled here, and result.second replaces the
     * description field.
     */
    val textEditorLauncher = registerForActivityResult(
        OneTextEditorActivityResult()
    ) { result ->
        // The description editor (request 25) returns the text; a cancel returns none.
        if (result.first == 25) {
            viewBinding.titleContentThree.setContent(result.second)
            picPending = true
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Packs the four extras under the keys the lazy properties read. The list is copied into
         * an ArrayList because putParcelableArrayListExtra takes that type. An empty list or a
         * position of -1 opens the screen in create mode.
         */
        fun start(
            context: Context,
            uuid: String,
            product: List<Production>,
            position: Int,
            language: String
        ) {
            val intent = Intent(context, ShowcaseActivity::class.java)
            intent.putExtra("key_uuid", uuid)
            intent.putParcelableArrayListExtra("key_data", ArrayList(product))
            intent.putExtra("key_position", position)
            intent.putExtra("key_language", language)
            context.startActivity(intent)
        }
    }

    private fun createTempImageFile(): File {
        // externalCacheDir is null when external storage is unavailable, so the internal cache is
        // used instead. Each photo is named by the current millisecond, for example 12345.jpg.
        val tempPicDir = File((externalCacheDir ?: cacheDir).path + "/tempPic/")
        if (!tempPicDir.exists()) {
            tempPicDir.mkdirs()
        }
        return File(tempPicDir, System.currentTimeMillis().toString() + ".jpg")
    }

    override fun initData() {
        viewModel.initUIStateObserver()
        // A saved or deleted showcase toasts and closes the screen.
        viewModel.toastLiveData.observe(this) { ShowcaseActionHandler(this, 1).invoke(it) }
    }

    /**
     * The order matters. initViewModel sets isNewEntry and viewModel.product, which
     * initInputContent and initUploadPics both read.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //初始化界面
        initWindow()
        //初始化viewMOdel
        initViewModel()
        //初始化中英文
        initLanguage()
        //初始化rv
        initGridRecyclerView()
        //初始化adapter监听
        initAdapterListener()
        //初始化作品名称、邮箱等view的内容
        initInputContent()
        //初始化上传的图片
        initUploadPics()
        //保存按钮监听
        viewBinding.onlineResumeBtn.primaryButton.onClick(ShowcaseActionHandler(this, 7))
        // In edit mode the secondary button deletes the showcase (asking first).
        viewBinding.onlineResumeBtn.shapeText.onClick(ShowcaseActionHandler(this, 8))
    }

    override fun inflateBinding(): ResumeActivityShowcaseBinding {
        return ResumeActivityShowcaseBinding.inflate(layoutInflater)
    }

    private fun initWindow() {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        val root = viewBinding.root
        // Pad the root by the system bars' top and bottom insets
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
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, insets.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
        // Registering this callback replaces the default back behaviour with handler code 2.
        onBackPressedDispatcher.addCallback(this) { ShowcaseActionHandler(this@ShowcaseActivity, 2).invoke(this) }
    }

    private fun initViewModel() {
        viewModel.uuid = resumeUuid
        viewModel.productions = resumeProductions
        // Create mode appends a fresh Production to the same list the ViewModel holds. For
        // example, with 3 entries and position -1, the new product becomes index 3.
        if (resumeProductions.isEmpty() || position == -1) {
            //新建
            isNewEntry = true
            viewModel.product = Production()
            viewModel.productions.add(viewModel.product)
        } else {
            //编辑
            viewModel.product = resumeProductions[position]
        }
    }

    private fun initLanguage() {
        // Language setup also clears the pending flag, so nothing done during setup counts as a
        // change.
        picPending = false
        viewBinding.run {
            if (isChinese) {
                titleContentOne.setTitleAndHint("作品名称", "请输入")
                titleContentTwo.setTitleAndHint(
                    "作品链接", "建议使用百度网盘，腾讯文档等链接（选填）"
                )
                // The link input is limited to two lines in both languages.
                titleContentTwo.setMaxLine(2)
                titleContentThree.setTitleAndHint(
                    "作品描述", "请输入（选填）"
                )
                secondTextView.text = "图片大小不超过5m，支持jpg/png/jpeg格式"
            } else {
                titleContentOne.setTitleAndHint("Name", "Please enter")
                titleContentTwo.setTitleAndHint(
                    "Link", "Suggest using links like Baidu Netdisk or Tencent Docs (Option)"
                )
                titleContentTwo.setMaxLine(2)
                titleContentThree.setTitleAndHint(
                    "Description", "Please enter (Option)"
                )
                secondTextView.text = "Image size should not exceed 5MB, supporting jpg/png/jpeg formats"
            }
            titleBar.run {
                setTitle(if (isChinese) "作品展示" else "Production")
                addBackButton().setOnClickListener(BackClickListener(this@ShowcaseActivity))
            }
        }
    }

    private fun initGridRecyclerView() {
        // The number of grid columns follows the window width class: Compact gives 3, Medium gives
        // 6 and Expanded gives 9.
        val spanCount = when (windowTypeClass) {
            is WindowTypeClass.Compact -> 3
            is WindowTypeClass.Medium -> 6
            is WindowTypeClass.Expanded -> 9
        }
        val gridLayoutManager = GridLayoutManager(this, spanCount)
        viewBinding.recyclerView.layoutManager = gridLayoutManager
        viewBinding.recyclerView.addItemDecoration(SimpleItemDecoration())
        viewBinding.recyclerView.adapter = picAdapter
    }

    private fun initAdapterListener() {
        // The add tile offers the camera or the gallery (at most 5 pictures).
        picAdapter.pickCallback = ShowcaseActionHandler(this, 3)
        picAdapter.removeCallback = ShowcaseSupplier(this, 1)
    }

    private fun initInputContent() {
        // Each input opens its own handler code, 4 to 6.
        viewBinding.titleContentOne.onClick(ShowcaseActionHandler(this, 4))
        viewBinding.titleContentTwo.onClick(ShowcaseActionHandler(this, 5))
        viewBinding.titleContentThree.onClick(ShowcaseActionHandler(this, 6))
        if (!isNewEntry) {
            //编辑
            resumeProductions[position].run {
                viewBinding.titleContentOne.setContent(name)
                viewBinding.titleContentTwo.setContent(prodLink)
                viewBinding.titleContentThree.setContent(desc)
            }
            viewBinding.onlineResumeBtn.secondaryLayout.visibility = View.VISIBLE
            viewBinding.onlineResumeBtn.shapeText.visibility = View.VISIBLE
        } else {
            viewBinding.onlineResumeBtn.secondaryLayout.visibility = View.GONE
            // Create mode hides the secondary button area and instead adds the lazily built right
            // button to the title bar.
            viewBinding.titleBar.addRightText(titleBarBtnLazy.value.rootLayout, null)
        }
    }

    private fun initUploadPics() {
        // Existing attachments become PicData carrying a uuid and url. A null attachment list
        // yields an empty grid.
        val newAttachments = viewModel.product.attachment?.map {
            PicData(
                uuid = it.uuid,
                url = it.url,
                name = it.name
            )
        } ?: listOf()
        picAdapter.run {
            items.clear()
            items.addAll(newAttachments)
            notifyDataSetChanged()
        }
        // The count shown matches the number of items just loaded into the adapter.
        updateUploadTitle(viewModel.product.attachment?.size ?: 0)
    }

    fun saveProduction() {
        val name = viewBinding.titleContentOne.content
        val link = viewBinding.titleContentTwo.content
        val desc = viewBinding.titleContentThree.content
        // An empty name shows a toast and returns before the product is touched.
        if (name.isEmpty()) {
            showToast(if (isChinese) "请输入你的作品名称" else "Please enter your Name")
            return
        }
        // These writes change an element of viewModel.productions, so the list that gets saved
        // already holds the edited values.
        viewModel.product.name = name
        viewModel.product.prodLink = link
        viewModel.product.desc = desc
        // The adapter items mix pictures that already have a url with newly picked ones that carry
        // only a Uri.
        viewModel.save(picAdapter.items)
        DAHelper.addEvent("zpzs", "OL_Resume", "sxs_1000325")
    }

    fun updateUploadTitle(size: Int) {
        // The label reads, for example, "Upload(3/5)" for three pictures in English.
        viewBinding.firstTextView.text = if (isChinese) {
            "上传图片($size/5)"
        } else {
            "Upload($size/5)"
        }
    }

    fun openCamera() {
        // With camera permission, a temp file is exposed through the app's FileProvider authority
        // and its Uri is handed to the camera. If creating the file throws IOException, the method
        // returns silently.
        if (PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            val tempPhotoFile: File = try {
                createTempImageFile()
            } catch (ex: IOException) {
                return
            }
            val photoURI: Uri = FileProvider.getUriForFile(
                this, getProviderAuthority(), tempPhotoFile
            )
            cameraImageUri = photoURI
            takePictureLauncher.launch(photoURI)
        } else {
            // Without permission, a dialog is shown first. Its confirm button starts the system
            // permission request, whose grant callback calls openCamera again.
            val dialog = TipsCommonDialog(this)
            dialog.setTitleText("提示")
            dialog.setMessage("允许‘青禾’使用你的【相机】权限，以便完善个人简历")
            dialog.setCancelButton("取消")
            dialog.setSecondaryButton("确定") {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            dialog.show()
        }
    }

    /**
     * Inflation is deferred until .value is first read, which happens only in create mode.
     */
    private val titleBarBtnLazy = lazy(LazyThreadSafetyMode.NONE) {
        ShowcaseSupplier(this, 2).invoke() as ResumeViewTitleBarRightBtnBinding
    }

    /** Picked or taken pictures join the grid (at most 5 in all). */
    fun pickedImages(uris: List<Uri>) {
        // The flag is set even when the grid is already full and nothing gets added.
        picPending = true
        // Uris beyond maxCount are dropped silently. With maxCount 5, 4 items and 2 new uris, only
        // the first uri is added.
        uris.forEach { if (picAdapter.items.size < picAdapter.maxCount) picAdapter.items.add(PicData(uri = it)) }
        // The whole grid is rebound, then the upload label shows the new total.
        picAdapter.notifyDataSetChanged()
        updateUploadTitle(picAdapter.items.size)
    }
}
