/*
 * Holds the HomeFragment callbacks, with the branch chosen by kind. They put the tab list into the
 * tab adapter and pager, open the search, calendar and expectation screens through Router, style
 * the intern button from a career objective, fill the search bar words, and load and bind the
 * right-hand icon. Each branch reads and changes the fragment's binding or tabAdapter and returns
 * Unit. p1 is cast to the type its kind expects, so passing the wrong value throws a cast
 * exception.
 */
package com.quavoro.job.ui.home

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.CareerObjectiveResponse
import com.quavoro.widget.TextSwitcherHelper
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.impl.Router
import kotlin.jvm.functions.Function1

class HomeFragmentAction(val fragment: HomeFragment, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null or empty list leaves the current tabs and pager untouched.
                val it = p1 as List<AdBean>?
                if (!it.isNullOrEmpty()) {
                    // Both the pager and the tab titles are notified, so the pages and the
                    // navigator rebuild from the new list.
                    fragment.tabAdapter.items = it
                    fragment.binding.pager.adapter?.notifyDataSetChanged()
                    fragment.tabAdapter.notifyDataSetChanged()
                    // The jump only happens when the fragment was opened with key_oversea set to
                    // true. indexOfFirst gives -1 when no tab has type "go_international", and in
                    // that case the current page stays.
                    if (fragment.arguments?.getBoolean("key_oversea") == true) {
                        val index = it.indexOfFirst { adBean -> adBean.type == "go_international" }
                        if (index > -1) {
                            // Passing false jumps straight to the page without a scroll animation.
                            fragment.binding.pager.setCurrentItem(index, false)
                        }
                    }
                }
                Unit
            }

            1 -> {
                val action = p1 as View
                // The clicked view is not used; the default search opens with no ad model.
                fragment.jumpSearchDefault(null)
                Unit
            }

            2 -> {
                // Opens search with the switcher's current model, which may be null.
                val adModel = p1 as TextSwitcherHelper.LoopStrAdModel?
                fragment.jumpSearchDefault(adModel)
                Unit
            }

            3 -> {
                val calendarDir = p1 as View
                Router.with(fragment.context)
                    .host("calendar")
                    .path("main")
                    .putInt("style", 1)
                    .forward()
                DAHelper.addEvent("sxssy", "calendar", "calendar_1008")
                Unit
            }

            4 -> {
                val calendarDir = p1 as View
                Router.with(fragment)
                    .host("user")
                    .path("expect")
                    .forward()
                DAHelper.addEvent("sxssy", "Homepage", "sy_1000003")
                Unit
            }

            5 -> {
                // Falls back to the normal style when the response is null, when its jobs list is
                // null, or when that list joins to an empty string. For example, ["A","B"] shows
                // "A,B" in the selected style, while an empty list gives "" and the normal style.
                val response = p1 as CareerObjectiveResponse?
                if (response == null) {
                    fragment.binding.internButton.applyNormalStyle()
                } else {
                    val position = response.jobs?.joinToString(",")
                    if (position.isNullOrEmpty()) {
                        fragment.binding.internButton.applyNormalStyle()
                    } else {
                        fragment.binding.internButton.applySelectedStyle()
                        fragment.binding.internButton.text = position
                    }
                }
                Unit
            }

            6 -> {
                val seoWords = p1 as List<Pair<String, String>>?
                if (!seoWords.isNullOrEmpty()) {
                    fragment.binding.searchBar.setData(seoWords)
                } else {
                    fragment.binding.searchBar.setData(arrayListOf(Pair("搜索职位/公司", "")))
                }
                Unit
            }

            7 -> {
                // The value is ignored; the search bar always shows the placeholder pair.
                val it = p1 as Unit?
                fragment.binding.searchBar.setData(arrayListOf(Pair("搜索职位/公司", "")))
                Unit
            }

            else -> {
                // A null ad changes nothing. An ad with no image can still have its link bound
                // below.
                val it = p1 as AdBean?
                if (it != null) {
                    val url = it.img
                    if (!url.isNullOrEmpty()) {
                        val imageView: AppCompatImageView = fragment.binding.rightIcon
                        // Uses the view's layout param sizes as they are. These are 0 when there
                        // are no params, and may be the negative MATCH_PARENT or WRAP_CONTENT
                        // values.
                        val reqWidth = imageView.layoutParams?.width ?: 0
                        val reqHeight = imageView.layoutParams?.height ?: 0
                        val loader = SingletonImageLoader.get(imageView.context)
                        val request = ImageRequest.Builder(imageView.context)
                            .data(buildOssUrl(reqWidth, reqHeight, url))
                            .target(imageView)
                            .build()
                        loader.enqueue(request)
                    }
                    if (it.link.isNotEmpty()) {
                        // Keeps a reference to this bean so the click opens this ad's link.
                        val ad = it
                        fragment.binding.rightIcon.onClick {
                            Router.with(fragment.requireContext())
                                .url(ad.link)
                                .forward()
                            DAHelper.addEvent("sxssy", "calendar", "calendar_1008")
                        }
                    }
                }
                Unit
            }
        }
    }
}
