/*
 * Shows a pull-to-refresh list of campus job entries, each an AdResponse.AdBean, drawn by one of
 * two card layouts. initData ties the refresh gesture and the view model's result and error
 * LiveData to helper objects. initView pads the root for the system bars and registers both
 * binders for the bean type, with a linker choosing between them. initListener shows the spinner
 * and asks the view model for data. Each binder loads the cover with Coil and stores the bound
 * bean in its holder's click listener, so taps report the item on screen.
 */
package com.quavoro.activity.job.campusposition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityCampusPositionBinding
import com.quavoro.base.adapter.BinderClickListener
import com.quavoro.base.adapter.BinderViewHolder
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.extension.buildOssUrl
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(host = "other", path = "campus", desc = "每日校招")
class CampusPositionActivity : StudentBindingActivity<ActivityCampusPositionBinding>(false) {

    companion object

    /**
     * Created lazily on first access and kept across configuration changes by the androidx
     * viewModels delegate; internal, so other classes in the module can reach it.
     */
    internal val viewModel by viewModels<CampusPositionViewModel>()

    /**
     * MultiTypeAdapter throws for any item class that has no registration, so initView must
     * register AdBean before the list binds items.
     */
    internal val adapter = MultiTypeAdapter()

    override fun initData() {
        viewModel.initUIStateObserver()
        viewBinding.refreshLayout.setOnRefreshListener(CampusPositionActionListener(this, 0))
        // One handler class serves both streams and is told apart only by its second argument: 0
        // here for results, 1 below for errors.
        viewModel.campusPositions.observe(this, CampusPositionResultHandler(this, 0))
        viewModel.error.observe(this, CampusPositionResultHandler(this, 1))
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Pad the root for the system bars; if insets aren't attached yet, retry once it is laid out
        val root = viewBinding.root
        // rootWindowInsets is null until the view is attached; if it is still null when the posted
        // block runs, no padding is set here and only the listener below applies it.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets != null) {
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
                }
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // Padding is replaced on each dispatch, keeping left and right. The insets are returned
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, insets.bottom)
            windowInsets
        }
        // Sets all four paddings: any padding from the layout XML is replaced, leaving only a 5 dp
        // top gap.
        viewBinding.recyclerView.setPadding(0, 5.dpToPx(this), 0, 0)
        // One item type, two layouts; the linker picks the binder per item
        adapter.register(AdResponse.AdBean::class.java)
            .to(
                CampusPositionBinder(),
                LargePositionBinder()
            )
            .withLinker { position, item -> if (typeCondition(position, item)) 1 else 0 }
        viewBinding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        // Setting isRefreshing in code does not fire the OnRefreshListener, so the first load is
        // started explicitly on the next line.
        viewBinding.refreshLayout.isRefreshing = true
        viewModel.getCampusPosition()
    }

    /**
     * Inflated from the activity's layoutInflater with no parent attached.
     */
    override fun inflateBinding(): ActivityCampusPositionBinding =
        ActivityCampusPositionBinding.inflate(layoutInflater)

    class CampusPositionHolder(
        itemView: View
    ) : BinderViewHolder<AdResponse.AdBean>(itemView) {

        val coverImage: ImageView = itemView.findViewById(R.id.coverImage)

        val titleView: TextView = itemView.findViewById(R.id.titleView)

        val tagView: TextView = itemView.findViewById(R.id.tagView)

        val descView: TextView = itemView.findViewById(R.id.descView)

    }

    inner class CampusPositionBinder
        : ItemViewBinder<AdResponse.AdBean, CampusPositionHolder>() {

        override fun onBindViewHolder(holder: CampusPositionHolder, item: AdResponse.AdBean) {
            val imageView = holder.coverImage
            // Raw layout param sizes are passed on: match_parent gives -1, wrap_content gives -2,
            // and a view without params gives 0.
            val width = imageView.layoutParams?.width ?: 0
            val height = imageView.layoutParams?.height ?: 0
            val imageLoader = SingletonImageLoader.get(imageView.context)
            val context = imageView.context

            val request = ImageRequest.Builder(context)
                .data(buildOssUrl(width, height, item.img))
                .target(imageView)
                .build()
            imageLoader.enqueue(request)

            holder.titleView.text = item.title

            // Only "com" and "out" get a label. Any other value, null included, clears the text,
            // so a recycled holder does not keep the previous item's label.
            holder.tagView.text = when (item.type) {
                "com" -> "去投递"
                "out" -> "参加网申"
                else -> null
            }

            holder.descView.text = item.desc

            // Must be set on every bind: holders are recycled, and without this a tap would report
            // whichever item the holder showed earlier.
            holder.clickListener.data = item
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CampusPositionHolder {
            val itemView =
                inflater.inflate(R.layout.campus_position_item_campus, parent, false)

            // The click listener is built once per holder, not per bind. Its argument 1 tells it
            // apart from the large binder's listener, which uses 2.
            return CampusPositionHolder(itemView).apply {
                clickListener = BinderClickListener.create(
                    CampusPositionActionListener(this@CampusPositionActivity, 1)
                )
                itemView.setOnClickListener(clickListener)
            }
        }

    }

    class LargePositionHolder(
        itemView: View
    ) : BinderViewHolder<AdResponse.AdBean>(itemView) {

        val coverImage: ImageView = itemView.findViewById(R.id.largeCoverImage)

        val titleView: TextView = itemView.findViewById(R.id.largeTitleView)

    }

    inner class LargePositionBinder
        : ItemViewBinder<AdResponse.AdBean, LargePositionHolder>() {

        // The large card shows only the cover and title; it has no tag or description.
        override fun onBindViewHolder(holder: LargePositionHolder, item: AdResponse.AdBean) {
            val imageView = holder.coverImage
            val width = imageView.layoutParams?.width ?: 0
            val height = imageView.layoutParams?.height ?: 0
            val imageLoader = SingletonImageLoader.get(imageView.context)
            val context = imageView.context

            val request = ImageRequest.Builder(context)
                .data(buildOssUrl(width, height, item.img))
                .target(imageView)
                .build()
            imageLoader.enqueue(request)

            holder.titleView.text = item.title

            // Same as in the other binder: refreshed on each bind so a tap reports the current
            // item.
            holder.clickListener.data = item
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): LargePositionHolder {
            val itemView =
                inflater.inflate(R.layout.campus_position_item_large_campus, parent, false)

            return LargePositionHolder(itemView).apply {
                clickListener = BinderClickListener.create(
                    CampusPositionActionListener(this@CampusPositionActivity, 2)
                )
                itemView.setOnClickListener(clickListener)
            }
        }

    }

}
