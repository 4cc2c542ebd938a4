/*
 * Shows a purchase dialog with two options, buying one item or buying a bundle, and passes the
 * user's choice to a listener. All values come in through the constructor. onCreateView adds a
 * label for each item tag. onStart fixes the width and logs a tracking event. onViewCreated fills
 * in the texts and wires up the clicks. selectSingle and selectPack switch which card is
 * highlighted, animate elevation and colors between the cards, rewrite the amount on the pay
 * button and record selectedBuyType, which the buy button hands to the listener.
 */
package com.quavoro.aiinterview.ui.jobvideolist

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.DialogFragment

import com.google.android.flexbox.FlexboxLayout
import com.quavoro.aiinterview.databinding.AiDialogBuyBinding
import com.quavoro.aiinterview.model.JobVideoInfoBean
import com.quavoro.aiinterview.ui.pay.BuyType
import com.quavoro.baselibrary.auto.autoCleared
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.DpUtils.dp
import com.quavoro.ktutils.core.ResUtils
import com.quavoro.ktutils.view.ClickHelper.click
import res.R

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * The texts below are built from Chinese literals and string templates, which this suppression
 * covers.
 */
@SuppressLint("SetTextI18n")
class BuyDialog(
    private val item: JobVideoInfoBean.Data,
    private val jobName: String,
    private val totalNum: Int,
    private val totalPrice: String,
    private val totalPriceDesc: String,
    private val totalUnitPrice: String,
    private val useDay: String,
    private val packTag: String,
) : DialogFragment() {
    /** The one the fragment manager rebuilds the dialog with; that copy closes itself in onCreateView. */
    constructor() : this(JobVideoInfoBean.Data(), "", 0, "", "", "", "", "")

    /**
     * Used only in onStart, where each impression is logged with the item id.
     */
    private val daPage = TrackingSdk.Page().pageName("AIpaypage")

    /**
     * A single evaluator instance is reused by every color animator to blend two ARGB ints at a
     * given fraction.
     */
    private val argbEvaluator = ArgbEvaluator()

    /**
     * Stays null until setOnBuyListener is called; if it is never set, the buy button does
     * nothing.
     */
    private var onBuyListener: ((DialogFragment, BuyType, JobVideoInfoBean.Data, String) -> Unit)? = null

    /**
     * Returns this so the listener can be chained onto the constructor call before the dialog is
     * shown.
     */
    fun setOnBuyListener(block: (DialogFragment, BuyType, JobVideoInfoBean.Data, String) -> Unit): BuyDialog {
        this.onBuyListener = block
        return this
    }

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    private var viewBinding: AiDialogBuyBinding by autoCleared()
    /**
     * Starts as SINGLE, so a first tap on the single card does not animate, while a first tap on
     * the pack card does.
     */
    private var selectedBuyType = BuyType.SINGLE

    init {
        // Runs during construction, so the style is set before the framework creates the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The values and the buy listener are not saved, so a copy rebuilt after restore closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        viewBinding = AiDialogBuyBinding.inflate(inflater, container, false)
        // Each tag becomes a centered 12sp label with an 8dp bottom margin; an empty tag list adds
        // nothing.
        item.tags.forEach {
            TextView(viewBinding.featureContainer.context).apply {
                textSize = 12f
                text = it
                setTextColor(ResUtils.getColor(R.color.featureText))
                gravity = Gravity.CENTER
                layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, 0, 8.dp)
                }
            }.also { viewBinding.featureContainer.addView(it) }
        }
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.also {
            it.window?.also { window ->
                val attributes = window.attributes
                // Only the width is overridden, to 330dp converted to pixels; the height stays as
                // the window sets it.
                attributes.width = 330.dp
                window.attributes = attributes
            }
        }
        // With outside taps ignored, the close button or back are the ways to leave without
        // buying.
        dialog?.setCanceledOnTouchOutside(false)
        // onStart runs again whenever the dialog returns to the foreground, so this event can be
        // logged more than once per dialog.
        daPage.trackEvent("AIpay", "sxs_9000020", item.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the single card's highlight with no animation, so the first frame already shows
        // SINGLE selected.
        selectSingle(false)
        viewBinding.apply {
            titleText.text = item.title
            closeBtn.setOnClickListener {
                dismiss()
            }
            singleLayout.click {
                selectSingle(true)
            }
            packLayout.click {
                selectPack()
            }
            buyBtn.click {
                // The fourth argument is always totalPrice, whichever type is selected; the type
                // tells the receiver which option was picked.
                onBuyListener?.invoke(this@BuyDialog, selectedBuyType, item, totalPrice)
            }
            singleHint.text = "仅购买${item.title}\n$useDay"
            // Lays out the price as a 14dp "¥", the 17dp item price, then a 17dp "/个"; the sizes
            // are pixel values from dp.
            singlePrice.text = buildSpannedString {
                inSpans(AbsoluteSizeSpan(14.dp)) {
                    append("¥")
                }
                inSpans(AbsoluteSizeSpan(17.dp)) {
                    append(item.price)
                }
                inSpans(AbsoluteSizeSpan(17.dp)) {
                    append("/个")
                }
            }
            packDesc.text = "${jobName}${totalNum}家企业打包带走\n$useDay"
            packPrice.text = buildSpannedString {
                inSpans(AbsoluteSizeSpan(14.dp)) {
                    append("¥")
                }
                inSpans(AbsoluteSizeSpan(17.dp)) {
                    append(totalUnitPrice)
                }
                inSpans(AbsoluteSizeSpan(17.dp)) {
                    append("/个")
                }
            }
            totalPriceText.text = "总价 $totalPriceDesc"
            // A blank pack tag hides the badge entirely instead of showing an empty one.
            packTagTextView.visibility = if (packTag.isBlank()) View.GONE else View.VISIBLE
            packTagTextView.text = packTag
        }
    }

    /**
     * The animate flag lets the initial call from onViewCreated set the final look directly.
     */
    private fun selectSingle(animate: Boolean) {
        viewBinding.singleLayout.setBorderWidth(2.dp)
        viewBinding.packLayout.setBorderWidth(1.dp)
        // Animates only when the selection actually moves from PACK; repeat taps and the initial
        // call take the else branch.
        if (animate && selectedBuyType != BuyType.SINGLE) {
            // Runs from the current elevation up to 8dp. For example, when the single card is at
            // 3dp, the pack card is set to 5dp.
            val animator = ValueAnimator.ofInt(viewBinding.singleLayout.shadowElevation, 8.dp)
            animator.apply {
                duration = 300
                addUpdateListener {
                    viewBinding.singleLayout.shadowElevation = it.animatedValue as Int
                    // the two cards share the 8dp of elevation between them
                    viewBinding.packLayout.shadowElevation =
                        8.dp - viewBinding.singleLayout.shadowElevation
                }
                start()
            }
            // One fraction from 0 to 1 drives four blends: the single card moves toward the
            // highlighted border and background, and the pack card moves the opposite way.
            val colorAnimator = ValueAnimator.ofFloat(0f, 1f)
            colorAnimator.apply {
                duration = 300
                addUpdateListener {
                    val fraction = it.animatedValue as Float
                    viewBinding.singleLayout.setBorderColor(
                        argbEvaluator.evaluate(
                            fraction, 0xFFEEEEEE.toInt(), 0xFFADB3FF.toInt()
                        ) as Int
                    )
                    viewBinding.singleLayout.setBackgroundColor(
                        argbEvaluator.evaluate(fraction, 0xFFFFFFFF.toInt(), 0xFFFBFAFF.toInt()) as Int
                    )
                    viewBinding.packLayout.setBorderColor(
                        argbEvaluator.evaluate(fraction, 0xFFADB3FF.toInt(), 0xFFEEEEEE.toInt()) as Int
                    )
                    viewBinding.packLayout.setBackgroundColor(
                        argbEvaluator.evaluate(fraction, 0xFFFBFAFF.toInt(), 0xFFFFFFFF.toInt()) as Int
                    )
                }
                start()
            }
        } else {
            viewBinding.singleLayout.setBorderColor(0xFFADB3FF.toInt())
            viewBinding.singleLayout.shadowElevation = 8.dp
            viewBinding.packLayout.setBorderColor(0xFFEEEEEE.toInt())
            viewBinding.packLayout.setBackgroundColor(0xFFFFFFFF.toInt())
        }
        // Formats the price to one decimal, so "12" becomes "12.0" and "12.34" becomes "12.3". A
        // string BigDecimal cannot parse throws and is shown as given.
        val price = try {
            DecimalFormat("0.0").format(BigDecimal(item.price))
        } catch (e: Exception) {
            item.price
        }
        viewBinding.buyBtn.text = "${price}元，立即支付"
        // Set last, so the check above still sees the previous selection.
        selectedBuyType = BuyType.SINGLE
    }

    /**
     * Mirrors selectSingle for the bundle card. It has no animate flag because it is only called
     * from a tap.
     */
    private fun selectPack() {
        viewBinding.singleLayout.setBorderWidth(1.dp)
        viewBinding.packLayout.setBorderWidth(2.dp)
        if (selectedBuyType != BuyType.PACK) {
            // The single card's elevation falls to 0, and the pack card takes the rest, ending at
            // 8dp.
            val animator = ValueAnimator.ofInt(viewBinding.singleLayout.shadowElevation, 0)
            animator.apply {
                duration = 300
                addUpdateListener {
                    viewBinding.singleLayout.shadowElevation = it.animatedValue as Int
                    // the two cards share the 8dp of elevation between them
                    viewBinding.packLayout.shadowElevation =
                        8.dp - viewBinding.singleLayout.shadowElevation
                }
                start()
            }
            val colorAnimator = ValueAnimator.ofFloat(0f, 1f)
            colorAnimator.apply {
                duration = 300
                addUpdateListener {
                    val fraction = it.animatedValue as Float
                    viewBinding.singleLayout.setBorderColor(
                        argbEvaluator.evaluate(
                            fraction, 0xFFADB3FF.toInt(), 0xFFEEEEEE.toInt()
                        ) as Int
                    )
                    viewBinding.singleLayout.setBackgroundColor(
                        argbEvaluator.evaluate(fraction, 0xFFFBFAFF.toInt(), 0xFFFFFFFF.toInt()) as Int
                    )
                    viewBinding.packLayout.setBorderColor(
                        argbEvaluator.evaluate(fraction, 0xFFEEEEEE.toInt(), 0xFFADB3FF.toInt()) as Int
                    )
                    viewBinding.packLayout.setBackgroundColor(
                        argbEvaluator.evaluate(fraction, 0xFFFFFFFF.toInt(), 0xFFFBFAFF.toInt()) as Int
                    )
                }
                start()
            }
        }
        // Uses the same one-decimal formatting and fallback as selectSingle, applied to totalPrice
        // instead of the item price.
        val price = try {
            DecimalFormat("0.0").format(BigDecimal(totalPrice))
        } catch (e: Exception) {
            totalPrice
        }
        viewBinding.buyBtn.text = "${price}元，立即支付"
        selectedBuyType = BuyType.PACK
    }
}
