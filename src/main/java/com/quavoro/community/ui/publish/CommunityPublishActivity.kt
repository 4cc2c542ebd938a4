/*
 * Builds a community post from typed text, an optional label tag and a grid of images. The images
 * come from the picker or the camera. `imageList` is the shared model behind the grid. It holds
 * the picked image Uris, followed by at most one trailing `Add` placeholder. `addImage`, the
 * delete icon and drag-and-drop each edit that list and notify the adapter. The publish button
 * passes the Uris, in grid order, to the view model. The view model's results come back through
 * the observers set up in `initData`.
 */
package com.quavoro.community.ui.publish

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.utils.SxsResultContract
import androidx.activity.enableEdgeToEdge
import com.quavoro.community.databinding.CommunityActivityPublishBinding
import com.quavoro.community.databinding.CommunityItemPublishImageBinding
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.getProviderAuthority
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import java.io.File
import java.io.IOException
import java.util.Collections

class CommunityPublishActivity : StudentBindingActivity<CommunityActivityPublishBinding>() {

    internal val viewModel by viewModels<CommunityPublishVM>()
    /**
     * The post's label (strategy or help): read once from the launching intent, or the one picked through 插入标签.
     * The value may be null.
     */
    internal var typeArgument: Lazy<String?> = lazy { intent.getStringExtra("type") }
    /**
     * The `Add` entry must stay last. `addImage` inserts before the last index, and drags onto an
     * `AddHolder` are refused. The list never holds more than 9 entries.
     */
    private val imageList = arrayListOf<Any>(Add())
    private lateinit var adapter: MultiTypeAdapter
    internal lateinit var publishButton: Button

    class Add
    inner class AddHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * The three cells in a row share the window width minus 42dp. For example, if `42.dpToPx`
     * gives 126 on a window 1080 px wide, each cell is (1080 − 126) / 3 = 318 px square. The
     * delete icon is shown only on image cells.
     */
    open inner class ImageHolder private constructor(val binding: CommunityItemPublishImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            CommunityItemPublishImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )

        init {
            binding.imageView.layoutParams =
                binding.imageView.layoutParams.also { params ->
                    // 按屏幕宽度三等分计算图片尺寸
                    val bounds = if (Build.VERSION.SDK_INT >= 30) {
                        // On API 30 and up, the bounds come from the current window metrics. Older
                        // versions read the display's real size, which includes the system bars.
                        windowManager.currentWindowMetrics.bounds
                    } else {
                        val point = Point()
                        windowManager.defaultDisplay.getRealSize(point)
                        Rect(0, 0, point.x, point.y)
                    }
                    val width = ((bounds.width() - 42.dpToPx(this@CommunityPublishActivity)) / 3f).toInt()
                    params.width = width
                    params.height = width
                }
            binding.iconImage.isVisible = true
        }
    }

    override fun initData() {
        viewModel.initUIStateObserver()
        // Each observer hands its value to a `PublishActivityCallback`, built with this activity
        // and a different number for each stream.
        viewModel.publishSuccess.observe(this) {
            PublishActivityCallback(this, 1).invoke(it)
        }
        // The images are uploaded first; their paths then go out with the post.
        viewModel.uploadedImages.observe(this) { uploadedImages ->
            PublishActivityCallback(this, 0).invoke(uploadedImages)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        with(binding.root) {
            // Before the view is attached, `rootWindowInsets` is null. The padding is then applied
            // after a `post`. The listener below keeps it current when the insets change later.
            if (rootWindowInsets == null) {
                post {
                    rootWindowInsets?.run {
                        val insets = WindowInsetsCompat.toWindowInsetsCompat(this)
                            .getInsets(WindowInsetsCompat.Type.systemBars())
                        updatePadding(top = insets.top, bottom = insets.bottom)
                    }
                }
            } else {
                rootWindowInsets?.run {
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(this)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    updatePadding(top = insets.top, bottom = insets.bottom)
                }
            }
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(
                    top = systemBars.top,
                    bottom = systemBars.bottom
                )
                insets
            }
        }
        // The back gesture finishes at once, like the title-bar back button, whatever `isEdited`
        // says.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        with(binding) {
            titleBar.addBackButton().onClick {
                finish()
            }
            publishButton = titleBar.addTextButton(null, "发布").apply {
                setTextColor(context.getColor(com.quavoro.baselibrary.R.color.brand_primary_default))
                textSize = 16f
                setOnClickListener {
                    //发布
                    viewModel.upLoadImage(ArrayList(imageList.filterIsInstance<Uri>()))
                }
            }
            showLabel()
            editText.doAfterTextChanged {
                // This also fires when a tag is appended by the label button, so appending the tag
                // alone counts as an edit.
                contentChanged = true
            }
            primaryText.setOnClickListener {
                // Appends the tag text after whatever the user has already typed; with no type passed, the
                // person first picks the label, which the post is then published with.
                if (!typeArgument.value.isNullOrEmpty()) {
                    editText.text.append(secondaryText.text)
                    return@setOnClickListener
                }
                BottomSinglePickerViewDialog(this@CommunityPublishActivity).apply {
                    listOf("strategy" to "分享攻略", "help" to "发起求助").forEach { (type, word) ->
                        addOption(word) {
                            // `lazyOf` replaces the intent-backed lazy. From then on, the picked
                            // type wins, and later taps on the label button append the tag without
                            // reopening the picker.
                            typeArgument = lazyOf(type)
                            showLabel()
                            editText.text.append(secondaryText.text)
                        }
                    }
                    showPicker()
                }
            }
            adapter = MultiTypeAdapter(imageList).apply {
                register<Add>(AddBinder())
                register<Uri>(ImageBinder())
            }
            recyclerView.run {
                adapter = this@CommunityPublishActivity.adapter
                layoutManager = GridLayoutManager(this@CommunityPublishActivity, 3)
                addItemDecoration(SpacingItemDecoration(6.dpToPx(this@CommunityPublishActivity), 6.dpToPx(this@CommunityPublishActivity)))
                isNestedScrollingEnabled = false
            }
            ItemTouchHelper(object : ItemTouchHelper.Callback() {

                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // The `Add` cell gets no movement flags, so it cannot be dragged.
                    if (viewHolder is AddHolder)
                        return makeMovementFlags(0, 0)
                    // 只支持上下左右移动，不支持滑动删除
                    return makeMovementFlags(
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                        0
                    )
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // Refusing an `AddHolder` target keeps the placeholder at the end of the list.
                    if (target is AddHolder)
                        return false
                    val fromPosition = viewHolder.bindingAdapterPosition
                    val toPosition = target.bindingAdapterPosition
                    // If either holder has lost its position (for example, mid-layout), the move
                    // is reported as handled, but nothing is swapped.
                    if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION)
                        return true
                    (adapter.items as MutableList).run {
                        // This swaps neighbouring entries one step at a time as the drag passes
                        // each cell. The list's order is the order later used for publishing.
                        Collections.swap(this, fromPosition, toPosition)
                        adapter.notifyItemMoved(fromPosition, toPosition)
                    }
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // 仅用于长按拖拽，不使用滑动删除
                }

                // 拖拽时增加视觉反馈
                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    // At the end of a drag, `viewHolder` is null, so only the picked-up cell is
                    // enlarged. `clearView` restores its scale.
                    viewHolder?.itemView?.apply {
                        scaleX = 1.05f
                        scaleY = 1.05f
                    }
                    super.onSelectedChanged(viewHolder, actionState)
                }

                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    viewHolder.itemView.apply {
                        scaleX = 1f
                        scaleY = 1f
                    }
                    super.clearView(recyclerView, viewHolder)
                }

                override fun isItemViewSwipeEnabled() = false
            }).attachToRecyclerView(recyclerView)
        }
    }

    private fun showLabel() = with(binding) {
        // A non-empty type other than "strategy" or "help" leaves the label visible but blank.
        secondaryText.text = when (typeArgument.value) {
            "strategy" -> "#分享攻略#"
            "help" -> "#发起求助#"
            else -> ""
        }
        secondaryText.isVisible = !typeArgument.value.isNullOrEmpty()
    }

    override fun inflateBinding() = CommunityActivityPublishBinding.inflate(layoutInflater)

    //选择图片
    internal val pickImageLauncher = registerForActivityResult(
        SxsResultContract.PickImage()
    ) { uri ->
        uri ?: return@registerForActivityResult
        // Images are added only when the picker returns a Uri. A null result, as on cancel, is
        // ignored.
        addImage(uri)
    }

    //申请照相机权限
    internal val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // If the user refuses, nothing happens. If they grant permission, `openCamera` runs again
        // and now takes the permission branch.
        if (it) {
            // 权限已授予，打开相机
            openCamera()
        }
    }

    //拍照
    private var cameraImageUri: Uri? = null
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // `cameraImageUri` is the file Uri set in `openCamera` just before launching. The
            // camera writes to it, so on success it is added as is.
            cameraImageUri?.let { uri ->
                addImage(uri)
            }
        }
    }

    inner class AddBinder : ItemViewBinder<Add, AddHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            CommunityItemPublishImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ).let {
                AddHolder(it.root).apply {
                    it.imageView.layoutParams = it.imageView.layoutParams.also { params ->
                        // 按屏幕宽度三等分计算图片尺寸
                        val bounds = if (Build.VERSION.SDK_INT >= 30) {
                            windowManager.currentWindowMetrics.bounds
                        } else {
                            val point = Point()
                            windowManager.defaultDisplay.getRealSize(point)
                            Rect(0, 0, point.x, point.y)
                        }
                        val width = ((bounds.width() - 42.dpToPx(this@CommunityPublishActivity)) / 3f).toInt()
                        params.width = width
                        params.height = width
                    }
                    it.imageView.setImageResource(com.quavoro.student.baselibrary.R.drawable.icon_community_post_add)
                    it.iconImage.isVisible = false
                }
            }

        override fun onBindViewHolder(holder: AddHolder, item: Add) {
            holder.itemView.setOnClickListener {
                // The `null` passed to `launch` is the input of `SxsResultContract.PickImage`.
                pickImageLauncher.launch(null)
            }
        }
    }

    inner class ImageBinder : ItemViewBinder<Uri, ImageHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            ImageHolder(parent)

        @SuppressLint("CheckResult")
        override fun onBindViewHolder(holder: ImageHolder, item: Uri) {
            holder.binding.imageView.run {
                // Coil loads each Uri into the cell asynchronously. The returned request handle is
                // not kept.
                context.imageLoader.enqueue(ImageRequest.Builder(context).data(item).target(this).build())
            }
            holder.binding.iconImage.setOnClickListener {
                // The position is read at click time, not at bind time. This keeps the removal
                // correct after drags have moved the cell.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                imageList.removeAt(position)
                adapter.notifyItemRemoved(position)
                // The placeholder is re-added only when it is missing. For example, with 9 images
                // and no `Add`, deleting one leaves 8 images, and `Add` returns at index 8.
                if (imageList.none { it is Add }) {
                    imageList.add(Add())
                    adapter.notifyItemInserted(imageList.size - 1)
                }
            }
        }
    }

    class SpacingItemDecoration(
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // 设置左右间距
            outRect.left = horizontalSpacing / 2
            // Each edge gets half the spacing. Two neighbouring cells are therefore 6dp apart in
            // total, and the outer cells keep a 3dp margin inside the grid.
            outRect.right = horizontalSpacing / 2

            // 设置上下间距
            outRect.top = verticalSpacing / 2
            outRect.bottom = verticalSpacing / 2
        }
    }

    fun openCamera() {
        if (PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            try {
                val photoFile = createTempImageFile()
                // The Uri is stored in a field because the `TakePicture` callback only reports
                // success and has to know which file to add.
                cameraImageUri = FileProvider.getUriForFile(
                    this,
                    getProviderAuthority(),
                    photoFile
                )
                // If the file Uri cannot be produced, an `IOException` is swallowed, and no camera
                // is launched.
                takePictureLauncher.launch(cameraImageUri!!)
            } catch (_: IOException) {
            }
        } else {
            // Without the camera permission, an explanation dialog comes first. The system request
            // runs only when the user confirms.
            TipsCommonDialog(this).apply {
                setTitleText("提示")
                setMessage("允许‘实习僧’使用你的【相机】权限，以便发布社区照片动态")
                setCancelButton("取消")
                setSecondaryButton("确定") {
                    requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }.show()
        }
    }

    // 插入到“添加”按钮之前，超过 9 项时移除末尾的“添加”按钮
    fun addImage(uri: Uri) {
        imageAdded = true
        // This assumes `Add` is the last entry. For example, with 8 images plus `Add` (9 entries),
        // the new Uri goes to index 8, and `Add` moves to index 9.
        imageList.add(imageList.size - 1, uri)
        adapter.notifyItemInserted(imageList.size - 2)

        // In that same example, the list now has 10 entries. Removing index 9 drops the `Add`,
        // leaving exactly 9 images, and no further images can be picked from the grid.
        if (imageList.size > 9) {
            imageList.removeAt(9)
            adapter.notifyItemRemoved(9)
        }
    }

    private fun createTempImageFile(): File {
        // The external cache is used when it is available, otherwise the internal cache. Both are
        // private to the app, and the `tempPic` folder is created on demand.
        val path = (externalCacheDir?.path ?: cacheDir.path) + "/tempPic/"
        val directory = File(path)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        // Files are named by the current time in milliseconds, so each capture gets its own file.
        return File(directory, "${System.currentTimeMillis()}.jpg")
    }

    /**
     * `contentChanged` and `imageAdded` are only ever set to true. Deleting every image or
     * clearing the text does not reset `isEdited`.
     */
    private var contentChanged = false

    internal var imageAdded = false

    /** Something was typed or an image added, which leaving would lose. */
    internal val isEdited get() = contentChanged || imageAdded

}
