/*
 * Lets a user create or edit one production entry of a resume: a name, an optional link, an
 * optional description and up to five pictures. The caller passes the whole production list and an
 * index through start. setupViews hands them to ShowcaseViewModel and fills the fields from the
 * selected entry, or leaves them empty when the index is -1. Text fields are edited in
 * ShowcaseEditActivity, and pictures come from the camera or the gallery; all of these come back
 * through onActivityResult, which sets isModify only when something actually changed. Saving and
 * deleting go through the view model, whose resultSuccessLiveData shows a toast and closes the
 * page, while the private PicAdapter holds the picture list that is sent on save.
 */
package com.quavoro.activity.resume.showcase

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityShowcaseBinding
import com.quavoro.activity.resume.showcase.edit.ShowcaseEditActivity
import com.quavoro.base.view.ConfirmDialogBuilder
import com.quavoro.baselibrary.extension.loadImage
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.baselibrary.view.initErrorObserve
import com.quavoro.baselibrary.widget.ActionSheetDialog
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.ActivityUtils
import com.quavoro.ktutils.core.AppConfig
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.getAppContext
import com.quavoro.ktutils.view.ClickHelper
import com.quavoro.model.http.response.ResumeDetailResponse2
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import utils.KeyboardUtils

/**
 * 作品展示页面
 */
@AndroidEntryPoint
class ShowcaseActivity : BaseViewBindingActivity<ActivityShowcaseBinding>(), EasyPermissions.PermissionCallbacks {

    /**
     * Permission codes go to EasyPermissions and the other codes to startActivityForResult.
     * onPermissionsDenied and onActivityResult dispatch on these values, so each must stay
     * distinct within its group.
     */
    companion object {
        private const val PER_CAMERA_REQUEST = 11
        private const val PER_STORAGE_REQUEST = 12
        private const val CHOOSE_PHOTO_REQUEST = 180
        private const val CHOOSE_CAMERA_REQUEST = 181
        private const val TITLE_REQUEST = 190
        private const val LINK_REQUEST = 191
        private const val DESC_REQUEST = 192

        /**
         * Opens the page for the production at position in product, or for a new one when position
         * is -1. The extra keys used here must match the ones read by the lazy properties below.
         */
        fun start(
            context: Context,
            uuid: String,
            product: List<ResumeDetailResponse2.Info.Production>,
            position: Int,
            language: String
        ) {
            val intent = Intent(context, ShowcaseActivity::class.java)
            // putParcelableArrayListExtra takes an ArrayList, so the incoming List is copied into
            // one sized to match.
            val array =
                ArrayList<ResumeDetailResponse2.Info.Production>(product.size)
            array.addAll(product)
            intent.putExtra("key_uuid", uuid)
            intent.putParcelableArrayListExtra("key_data", array)
            intent.putExtra("key_position", position)
            intent.putExtra("key_language", language)
            context.startActivity(intent)
        }
    }

    /**
     * Read on first use from the launching intent. A missing extra gives an empty list, which
     * setupViews treats as a new production.
     */
    private val productBeans by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableArrayListExtra<ResumeDetailResponse2.Info.Production>(
            "key_data"
        ) ?: arrayListOf()
    }

    private val viewModel: ShowcaseViewModel by viewModels()
    /**
     * Content URI of the file the camera writes to. It is kept between takePhoto and the
     * CHOOSE_CAMERA_REQUEST result because the picture is taken from this URI rather than from the
     * returned intent.
     */
    private var cameraUri: Uri? = null
    /**
     * Becomes true once any field text or the picture list changes. It decides whether OK saves an
     * existing entry and whether back asks for confirmation.
     */
    private var isModify: Boolean = false

    private val uuid: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_uuid") ?: "" }
    /**
     * -1 means no existing entry is being edited: the delete button stays hidden and OK always
     * saves.
     */
    private val position: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("key_position", -1) }
    /**
     * Any value other than "chinese" switches the labels to English; see isChinese.
     */
    private val language: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_language") ?: "chinese" }

    /**
     * The cell size is computed once from the window width, so every picture cell and the add cell
     * share one square size.
     */
    private val picRvAdapter by lazy(LazyThreadSafetyMode.NONE) { PicAdapter(getItemWidth()) }

    override fun createViewBinding() = ActivityShowcaseBinding.inflate(layoutInflater)

    override fun initViewModel() {
        initErrorObserve(viewModel)
        // Both save and delete results arrive here, and the page closes right after showing the
        // message.
        viewModel.resultSuccessLiveData.observe(this) { tip ->
            showToastAndFinish(tip)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        StatusBarHelper.setTranslucent(this)
        StatusBarHelper.setLightMode(this)
        ActivityUtils.setStatusBarColor(this, -1)
        // This must run before the pictures are loaded below, since they are read back from
        // viewModel.product.
        viewModel.setProductData(uuid, productBeans, position)
        isModify = false
        updateFieldTitles()

        mViewBinding.titleBar.setTitle(if (isChinese()) "作品展示" else "Production")
        mViewBinding.titleBar.getBackView().setOnClickListener { onBackPressed() }
        mViewBinding.itemName.setContentHint(if (isChinese()) "请输入" else "Please enter")
        mViewBinding.itemLink.setContentHint(if (isChinese()) "选填 请输入" else "Please enter")
        mViewBinding.itemDesc.setContentHint(if (isChinese()) "选填 请输入" else "Please enter")

        mViewBinding.rvPic.isNestedScrollingEnabled = false
        mViewBinding.rvPic.layoutManager = GridLayoutManager(this, 3)
        mViewBinding.rvPic.adapter = picRvAdapter
        // size is the current picture count. At five the sheet is not shown, which keeps the list
        // within the limit printed in the title.
        picRvAdapter.setOnAddClickListener { size ->
            if (size >= 5) {
                ToastUtils.show(this, "最多只能添加5张图片")
                return@setOnAddClickListener
            }
            val dialog = ActionSheetDialog(this)
                .addItem("拍照") {
                    takePhoto()
                }.addItem("从相册中选择") {
                    chooseFormGallery()
                }
            dialog.show()
            VdsAgent.showDialog(dialog)

        }
        // Called after a picture is deleted, so the list already has its new size when the title
        // is refreshed.
        picRvAdapter.setOnPicClickListener {
            isModify = true
            updatePicTitle(picRvAdapter.list.size)
        }

        // Each field opens the shared edit screen with its own mode value and request code. The
        // answer comes back in onActivityResult under that code.
        ClickHelper.setOnSingleClickListener(mViewBinding.itemName) {
            ShowcaseEditActivity.startForResult(this, 0, mViewBinding.itemName.contentText, language, TITLE_REQUEST)
        }
        ClickHelper.setOnSingleClickListener(mViewBinding.itemLink) {
            ShowcaseEditActivity.startForResult(this, 1, mViewBinding.itemLink.contentText, language, LINK_REQUEST)
        }
        ClickHelper.setOnSingleClickListener(mViewBinding.itemDesc) {
            ShowcaseEditActivity.startForResult(this, 2, mViewBinding.itemDesc.contentText, language, DESC_REQUEST)
        }
        // When an existing entry is being edited, the fields start from the selected production
        // and deleting is offered.
        if (productBeans.isNotEmpty() && position != -1) {
            productBeans[position].also { product ->
                mViewBinding.itemName.setContentText(product.name)
                mViewBinding.itemLink.setContentText(product.prodLink)
                mViewBinding.itemDesc.setContentText(product.desc)
            }
            mViewBinding.btnDelete.isVisible = true
        } else {
            mViewBinding.btnDelete.isVisible = false
        }
        // Server attachments carry uuid, url and name but no local uri, so onBindViewHolder loads
        // them by url.
        picRvAdapter.setItems(viewModel.product.attachment?.map {
            ShowcasePicture(it.uuid, it.url, it.name)
        } ?: listOf())

        updatePicTitle(viewModel.product.attachment?.size ?: 0)

        ClickHelper.setOnSingleClickListener(mViewBinding.okBtn) {
            val name = mViewBinding.itemName.contentText
            val link = mViewBinding.itemLink.contentText
            val desc = mViewBinding.itemDesc.contentText
            if (name.isBlank()) {
                ToastUtils.show(this, "请输入作品名称")
                return@setOnSingleClickListener
            }
            // An existing entry with no changes closes without a request. A new entry is saved
            // even if only the name was typed.
            if (position != -1 && !isModify) {
                finish()
                return@setOnSingleClickListener
            }
            // The current adapter list is passed as the picture set; it mixes kept server pictures
            // and newly picked local ones.
            viewModel.saveProduction(name, link, desc, picRvAdapter.list)
            TrackingSdk.onEvent("zpzs", "OL_Resume", "sxs_1000325")
        }

        ClickHelper.setOnSingleClickListener(mViewBinding.btnDelete) {
            TrackingSdk.onEvent("zpzs", "OL_Resume", "sxs_1000327")
            TrackingSdk.onEvent("zpzs", "OL_Resume", "sxs_1000326")
            // Deletion only happens after confirmation; the cancel button just records an event.
            ConfirmDialogBuilder(mContext).setMessage("确定要删除吗？").setPositiveButton("删除") { _, _ ->
                TrackingSdk.onEvent("zpzs", "OL_Resume", "sxs_1000328")
                viewModel.deleteProduct()

            }.setNegativeButton("取消") { _, _ ->
                TrackingSdk.onEvent("zpzs", "OL_Resume", "sxs_1000329")
            }.show()
        }
    }

    private fun showToastAndFinish(tip: String) {
        ToastUtils.show(this, tip)
        finish()
    }

    /**
     * 从相册中选择
     */
    @AfterPermissionGranted(PER_STORAGE_REQUEST)
    private fun chooseFormGallery() {
        // With the permission, the picker opens directly. Otherwise the request is made, and once
        // it is granted EasyPermissions calls this method again through @AfterPermissionGranted,
        // which is why onPermissionsGranted can stay empty.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, CHOOSE_PHOTO_REQUEST)
        } else {
            EasyPermissions.requestPermissions(
                this,
                "给我文件权限，上传优秀作品图片吧～",
                PER_STORAGE_REQUEST,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * 拍照
     */
    @AfterPermissionGranted(PER_CAMERA_REQUEST)
    private fun takePhoto() {
        //打开相机
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            var file: File
            try {
                // On IOException the method returns without opening the camera and without a
                // message.
                file = createTempImageFile(this)
            } catch (e: IOException) {
                return
            }

            // The file is exposed as a FileProvider content URI so the camera app can write to it.
            cameraUri = FileProvider.getUriForFile(
                this,
                AppConfig.getFileProviderAuthority(),
                file
            )
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            // With EXTRA_OUTPUT set, the camera writes the full-size image to cameraUri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            startActivityForResult(intent, CHOOSE_CAMERA_REQUEST)
        } else {
            EasyPermissions.requestPermissions(
                this,
                "给我相机权限，上传优秀作品图片吧～",
                PER_CAMERA_REQUEST,
                Manifest.permission.CAMERA
            )
        }
    }

    /**
     * Prefers the external cache directory and falls back to the internal cache when external
     * storage is unavailable. Files go in a tempPic subfolder, named by the current millisecond
     * count plus .jpg.
     */
    private fun createTempImageFile(context: Context): File {
        val tempPicPath: String =
            (context.externalCacheDir ?: context.cacheDir).path + "/tempPic/"
        val dir = File(tempPicPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, System.currentTimeMillis().toString() + ".jpg")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the matching @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            PER_CAMERA_REQUEST -> {
                // Once the user has chosen not to be asked again, only the system settings screen
                // can grant the permission, so that dialog is offered instead of a toast.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    AppSettingsDialog.Builder(this)
                        .setRationale("打开相机权限").build().show()
                } else {
                    ToastUtils.show(this, "应用没有<相机>权限")
                }

            }
            PER_STORAGE_REQUEST -> {
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    AppSettingsDialog.Builder(this)
                        .setRationale("打开文件读取权限").build().show()
                } else {
                    ToastUtils.show(this, "应用没有<文件>权限")
                }

            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                CHOOSE_PHOTO_REQUEST -> {
                    val uri = data?.data
                    // A null uri means the picker returned nothing usable.
                    if (uri != null) {
                        val pic = ShowcasePicture(uri = uri)
                        picRvAdapter.addItem(pic)
                        isModify = true
                        updatePicTitle(picRvAdapter.list.size)
                    } else {
                        ToastUtils.show(this, "从图库获取图片失败")
                    }

                }
                CHOOSE_CAMERA_REQUEST -> {
                    // cameraUri is cleared after use so a later result cannot add the same file
                    // twice.
                    if (cameraUri != null) {
                        val pic = ShowcasePicture(uri = cameraUri)
                        picRvAdapter.addItem(pic)
                        isModify = true
                        updatePicTitle(picRvAdapter.list.size)
                    }
                    cameraUri = null
                }
                TITLE_REQUEST -> {
                    if (data != null) {
                        val name = ShowcaseEditActivity.getResultText(data)
                        // Only a real change marks the page as modified, so reopening an editor
                        // and confirming the same text does not trigger the exit prompt.
                        if (name != mViewBinding.itemName.contentText) {
                            mViewBinding.itemName.setContentText(name)
                            isModify = true
                        }
                    }
                }
                LINK_REQUEST -> {
                    if (data != null) {
                        val link = ShowcaseEditActivity.getResultText(data)
                        if (link != mViewBinding.itemLink.contentText) {
                            mViewBinding.itemLink.setContentText(link)
                            isModify = true
                        }
                    }
                }
                DESC_REQUEST -> {
                    if (data != null) {
                        val desc = ShowcaseEditActivity.getResultText(data)
                        if (desc != mViewBinding.itemDesc.contentText) {
                            mViewBinding.itemDesc.setContentText(desc)
                            isModify = true
                        }
                    }
                }
            }
        }
    }

    // 每张图片的边长：屏幕宽度减去两侧边距后三等分
    private fun getItemWidth(): Int {
        // API 30 and above read the current window bounds; older versions use the full display
        // size.
        val bounds: Rect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds
        } else {
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            Rect(0, 0, point.x, point.y)
        }
        // Converts 15 dp and 24 dp to pixels with rounding and doubles each for both sides. For
        // example, at density 3 on a screen 1080 px wide, 45*2 = 90 and 72*2 = 144, so (1080 - 90
        // - 144) / 3 gives 282 px per cell.
        val ridOffset = (15 * getAppContext().resources.displayMetrics.density + 0.5f).toInt() * 2
        val picOffset = (24 * getAppContext().resources.displayMetrics.density + 0.5f).toInt() * 2
        return ((bounds.width() - ridOffset - picOffset) / 3f).toInt()
    }

    private fun updateFieldTitles() {
        if (isChinese()) {
            mViewBinding.itemName.setTitle("作品名称")
            mViewBinding.itemLink.setTitle("作品链接")
            mViewBinding.itemDesc.setTitle("作品描述")
        } else {
            mViewBinding.itemName.setTitle("Name")
            mViewBinding.itemLink.setTitle("Link")
            mViewBinding.itemDesc.setTitle("Description")
        }
    }

    private fun isChinese(): Boolean {
        return language == "chinese"
    }

    override fun onBackPressed() {
        // With unsaved changes, leaving goes through KeyboardUtils.confirmExit, which receives the
        // real back action as its callback.
        if (isModify) {
            KeyboardUtils.confirmExit(this, "zpzs") {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    //region Adapter
    private class PicAdapter(private val ivSize: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Receives the current picture count when the trailing add cell is tapped.
         */
        private var addClickListener: ((total: Int) -> Unit)? = null
        /**
         * Receives the removed position after a delete.
         */
        private var picClickListener: ((index: Int) -> Unit)? = null

        /**
         * Exposed so the activity can read the count and send the pictures on save. Items are
         * changed only through the methods below, so notifications stay in step with the list.
         */
        val list: MutableList<ShowcasePicture> = mutableListOf()

        fun addItem(data: ShowcasePicture) {
            // The whole list is redrawn, which also rebinds the trailing add cell.
            list.add(data)
            notifyDataSetChanged()
        }

        fun removeItem(idx: Int) {
            list.removeAt(idx)
            notifyItemRemoved(idx)
        }

        fun setOnAddClickListener(click: (total: Int) -> Unit) {
            addClickListener = click
        }

        fun setOnPicClickListener(listener: (index: Int) -> Unit) {
            picClickListener = listener
        }

        fun setItems(list: List<ShowcasePicture>?) {
            this.list.clear()
            if (list != null) {
                this.list.addAll(list)
            }
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {
            // Positions below list.size are pictures (type 0), and the one extra position is the
            // add cell (type 1). With two pictures, positions 0 and 1 are pictures and position 2
            // is the add cell.
            return if (position < list.size) 0 else 1
        }

        override fun getItemCount(): Int {
            // One more than the number of pictures, for the add cell that is always present, so an
            // empty list still shows it.
            return list.size + 1
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                var vh =
                    PicViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_shaow_case_pic, parent, false)
                    )
                vh.ivDelete.setOnClickListener {
                    // The position is read at click time, not when the holder is created, because
                    // deletions shift later items. NO_POSITION means the holder has no adapter
                    // position at the moment, and the click is ignored.
                    val idx = vh.bindingAdapterPosition
                    if (idx == RecyclerView.NO_POSITION) return@setOnClickListener
                    removeItem(idx)
                    picClickListener?.invoke(idx)
                }
                vh
            } else {
                AddViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_shaow_case_add, parent, false)
                ).apply {
                    itemView.setOnClickListener {
                        // Passes list.size at tap time, which the activity compares against the
                        // limit of five.
                        addClickListener?.invoke(list.size)
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is PicViewHolder) {
                val item = list[position]
                // Newly picked pictures have a local uri and load from it; server pictures have
                // only a url.
                if (item.uri == null) {
                    holder.ivPic.loadImage(item.url)
                } else {
                    holder.ivPic.loadImage(item.uri)
                }
            }
        }

        inner class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivPic: ImageView = itemView.findViewById(R.id.iv_pic)
            val ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)

            init {
                // Only the image is forced square; the delete icon keeps its layout size.
                ClickHelper.setSize(ivPic, ivSize, ivSize)
            }
        }


        inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            init {
                // The whole add cell is sized, so it matches the picture cells.
                ClickHelper.setSize(itemView, ivSize, ivSize)
            }
        }
    }

    /**
     * The denominator 5 matches the limit checked in the add handler.
     */
    private fun updatePicTitle(num: Int) {
        mViewBinding.tvTitlePic.text = if (isChinese()) "上传图片($num/5)" else "Upload($num/5)"
    }

//endregion
}
