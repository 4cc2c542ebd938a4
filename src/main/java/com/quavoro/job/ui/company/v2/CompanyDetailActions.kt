/*
 * Dispatches click callbacks for CompanyDetailV2Activity through one invoke whose branch is fixed
 * by caseIndex at construction. Case 0 expands the bottom sheet and switches the view pager to
 * page p2. Cases 1 to 5 open the dialog for one kind of VIP info, with list p2 and start index p1.
 * Any other index opens the environment preview at index p1 and logs a tracking event.
 * CompanyDetailSupplier wires case 0 in as the tab adapter's onTitleClick, and TabClickListener
 * calls it with the clicked view and its position.
 */
package com.quavoro.job.ui.company.v2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.job.ui.company.preview.CompanyPicVideoPreviewActivity
import com.quavoro.job.ui.company.v2.dialog.CultureDialog
import com.quavoro.job.ui.company.v2.dialog.CustomDialog
import com.quavoro.job.ui.company.v2.dialog.ExecutivesDialog
import com.quavoro.job.ui.company.v2.dialog.ProductDialog
import com.quavoro.job.ui.company.v2.dialog.StoryDialog

/** Click actions of [CompanyDetailV2Activity], chosen by [caseIndex]. */
internal class CompanyDetailActions(private val activity: CompanyDetailV2Activity, private val caseIndex: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> run {
                // Tab 点击
                with(activity) {
                    // The sheet is expanded only when it is not already expanded, and then the
                    // page is selected. p2 must be an Int page index, and p1 (the view) is ignored
                    // here.
                    if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                    binding.viewPager.currentItem = p2 as Int
                }
            }

            1 -> run {
                with(activity) {
                    // p1 is the start index within the list p2. Cases 2 to 5 take their arguments
                    // in the same order, so a caller passing other types fails at these casts.
                    CustomDialog(activity, p2 as List<CompanyInfoResponse.VipInfo.Custom.Info>, p1 as Int).show()
                }
            }

            2 -> run {
                with(activity) {
                    CultureDialog(activity, p2 as List<CompanyInfoResponse.VipInfo.Culture>, p1 as Int).show()
                }
            }

            3 -> run {
                with(activity) {
                    ExecutivesDialog(activity, p2 as List<CompanyInfoResponse.VipInfo.Executives>, p1 as Int).show()
                }
            }

            4 -> run {
                with(activity) {
                    ProductDialog(activity, p2 as List<CompanyInfoResponse.VipInfo.Product>, p1 as Int).show()
                }
            }

            5 -> run {
                with(activity) {
                    StoryDialog(activity, p2 as List<CompanyInfoResponse.VipInfo.Story>, p1 as Int).show()
                }
            }

            else -> run {
                // 查看办公环境大图
                with(activity) {
                    // p2 is the environment list, copied into an ArrayList before it is handed
                    // over, and p1 is the tapped index.
                    CompanyPicVideoPreviewActivity.start(this, ArrayList(p2 as List<CompanyInfoResponse.VipInfo.Environment?>), p1 as Int)
                    // p1 and p2 are smart-cast by the casts above. extValue is "1" only when the
                    // tapped entry is a video. It is "0" when p1 is outside the list or the entry
                    // is null, e.g. p1 = 3 with a two-item list.
                    daPage.addEvent(
                        "Co_details",
                        "sxs_1000009", daPageKey, daFromKey,
                        extValue = if (p2.getOrNull(p1)
                                ?.isVideo() == true) "1" else "0",
                    )
                }
            }
        }
    }
}
