package com.quavoro.job.ui.company.v2.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import companyprofile.AddressClickAction

/**
 * The company's address section: a title, the first address and, when there are more, how many.
 * A tap on the address opens it on a map; a tap on the section lists all addresses.
 */
class AddressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val addressView: AppCompatTextView
    private val moreView: AppCompatTextView

    /** The addresses shown, null before [setContent]. */
    var addresses: Collection<String>? = null
        private set

    init {
        orientation = VERTICAL
        addView(AppCompatTextView(context).apply {
            setTextColor(-0x1)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            text = "公司地址"
            textSize = 18F
        })
        addressView = AppCompatTextView(context).apply {
            setTextColor(-0x1)
            textSize = 14F
            setPadding(0, 10.dpToPx(this), 0, 0)
        }
        moreView = AppCompatTextView(context).apply {
            setTextColor(-0x333334)
            textSize = 12F
        }
        addView(addressView)
        addView(moreView)
        visibility = GONE
    }

    /** Shows the company's addresses; the section stays hidden when it has none. */
    fun setContent(response: CompanyInfoResponse) {
        val list = response.addressList.orEmpty().filter { it.isNotBlank() }
        addresses = list
        visibility = if (list.isEmpty()) GONE else VISIBLE
        addressView.text = list.firstOrNull().orEmpty()
        moreView.text = if (list.size > 1) "全部${list.size}个地址" else ""
    }

    fun setOnAddressClick(block: (Any) -> Unit) {
        addressView.onClick(AddressClickAction(this, block, 0))
    }

    fun setAllViewOnClick(block: (Any) -> Unit) {
        onClick(AddressClickAction(this, block, 1))
    }
}
