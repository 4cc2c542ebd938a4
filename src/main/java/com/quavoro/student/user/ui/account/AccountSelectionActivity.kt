/*
 * Shows the accounts passed in the intent as a single-choice list and lets the user confirm one of
 * them. initData fills the adapter from the "accounts" extra and wires the back and confirm
 * buttons to AccountSelectionCallback with modes 2 and 0. Each bound row gets an
 * AccountItemClickListener that rewrites the isChecked flags in adapter.items. initView sends
 * every value emitted by guideData to the same callback with mode 1. The adapter's items list is
 * the state shared by the row listener and the confirm callback.
 */
package com.quavoro.student.user.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quavoro.ktutils.view.onClick
import com.quavoro.baselibrary.widget.RecycleViewDivider
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuUserAccountItemBinding
import com.quavoro.student.user.databinding.StuUserAccountSelectionBinding
import com.quavoro.student.user.model.AccountInfo

class AccountSelectionActivity : StudentBindingActivity<StuUserAccountSelectionBinding>() {
    /**
     * It is resolved on first access to value and scoped to this activity's viewModelStore. It is
     * internal so AccountSelectionCallback reaches the same instance.
     */
    internal val viewModelLazy = ViewModelLazy(AccountViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }) { defaultViewModelCreationExtras }
    internal val adapter by lazy { AccountAdapter() }

    inner class AccountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<AccountInfo>()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as AccountViewHolder
            val btn = holder.binding.titleTextView
            // The label depends on stype: email for "email", tel for "tel", and otherwise nickName
            // unless it is null or blank, in which case ssoId is used. A null result becomes an
            // empty string. For example, another stype with nickName " " and ssoId "a1" shows
            // "a1".
            btn.text = when (items[position].stype) {
                "email" -> {
                    items[position].email
                }
                "tel" -> {
                    items[position].tel
                }
                else -> {
                    items[position].nickName.let { if (it.isNullOrBlank()) items[position].ssoId else it }
                }
            } ?: ""
            btn.isSelected = items[position].isChecked
            // A new listener is attached on every bind and captures the position at that moment.
            // Its notifyDataSetChanged call rebinds all rows, so the captured positions are
            // refreshed.
            btn.onClick(AccountItemClickListener(this, position, this@AccountSelectionActivity))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return AccountViewHolder(parent)
        }
    }

    override fun initView() {
        viewModelLazy.value.initUIStateObserver()

        viewModelLazy.value.guideData.observe(this, AccountSelectionCallback(this, 1))
    }

    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // 根布局按系统栏留出上下内边距
        val rootLayout = viewBinding.root
        // rootWindowInsets is null while the view is unattached. In that case the padding is
        // applied once in a posted task, and only if insets are available by then.
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                if (rootLayout.rootWindowInsets != null) {
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    rootLayout.setPadding(rootLayout.paddingLeft, insets.top, rootLayout.paddingRight, insets.bottom)
                }
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootLayout.setPadding(rootLayout.paddingLeft, insets.top, rootLayout.paddingRight, insets.bottom)
        }
        // Keeps the top and bottom padding in step with later inset changes and preserves the
        // existing left and right padding.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, compat ->
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            compat
        }

        viewBinding.titleBar.addBackButton().onClick(AccountSelectionCallback(this, 2))

        // Adds a 10 dp divider between rows, using the colour resource named d8d8d8.
        viewBinding.recyclerView.addItemDecoration(RecycleViewDivider(0, dpToPx(10, this), getColor(R.color.stu_user_color_d8d8d8)))
        viewBinding.recyclerView.adapter = adapter

        // Row clicks enable this button. Mode 0 then reads the checked row from adapter.items.
        viewBinding.button.onClick(AccountSelectionCallback(this, 0))

        // A missing or empty "accounts" extra leaves the list as it is. Otherwise the extra
        // replaces all current items.
        IntentCompat.getParcelableArrayListExtra(intent, "accounts", AccountInfo::class.java).let { list->
            if(!list.isNullOrEmpty()){
                adapter.apply {
                    items.clear()
                    items.addAll(list)
                    notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Inflates the row without attaching it, so the RecyclerView adds it and applies the parent's
     * layout params.
     */
    class AccountViewHolder(parent: ViewGroup):RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.stu_user_account_item,parent,false)){
        val binding = StuUserAccountItemBinding.bind(itemView)
    }

    override fun inflateBinding(): StuUserAccountSelectionBinding {
        return StuUserAccountSelectionBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
