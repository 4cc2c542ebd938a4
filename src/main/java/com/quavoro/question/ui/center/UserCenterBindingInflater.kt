/*
 * Inflates a user center layout and binds its child views into a QaActivityUserCenterBinding,
 * failing at once if any required child is missing. The single invoke runs a fixed chain of id
 * lookups, each nested inside the previous null check, so the constructor is reached only when
 * every lookup succeeds. One mutable id variable tracks the lookup in progress, so every failure
 * falls through to a shared error path that reports that id by name.
 */
package com.quavoro.question.ui.center

import android.view.LayoutInflater
import android.widget.Space

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.question.databinding.QaActivityUserCenterBinding
import com.quavoro.roundview.RoundImageView
import com.quavoro.shape.widget.ShapeLinearLayout
import com.quavoro.shape.widget.ShapeTextView

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Being an object that implements the function type, it holds no state and can be passed wherever
 * a (LayoutInflater) -> QaActivityUserCenterBinding factory is expected.
 */
internal object UserCenterBindingInflater : (LayoutInflater) -> QaActivityUserCenterBinding {

    /**
     * Returns a binding whose fields are all non-null, or throws; the root view is cast to
     * StateFrameLayout, so a root of any other type fails with ClassCastException rather than the
     * missing-view error.
     */
    override fun invoke(inflater: LayoutInflater): QaActivityUserCenterBinding {
        // A null parent with attachToRoot false leaves the view detached, so the caller must
        // attach it itself, and the layout params of the root element are not applied.
        val view = inflater.inflate(2131559119, null, false)
        // Id of the view currently being looked up, reported if it is missing.
        var id = 2131362092
        // findChildViewById searches the inflated hierarchy for the id and returns null when
        // nothing matches, which sends control to the error path below.
        val appBarLayout: AppBarLayout? = ViewBindings.findChildViewById(view, id)
        if (appBarLayout != null) {
            id = 2131362145
            // The Barrier is only checked for presence and is not passed to the binding, yet its
            // absence still fails the whole inflate.
            if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
                id = 2131362315
                val shapeTextView1: ShapeTextView? = ViewBindings.findChildViewById(view, id)
                if (shapeTextView1 != null) {
                    id = 2131362477
                    val constraintLayout: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                    if (constraintLayout != null) {
                        id = 2131362905
                        val shapeLinearLayout1: ShapeLinearLayout? = ViewBindings.findChildViewById(view, id)
                        if (shapeLinearLayout1 != null) {
                            id = 2131363089
                            val roundImageView: RoundImageView? = ViewBindings.findChildViewById(view, id)
                            if (roundImageView != null) {
                                id = 2131363102
                                // Like the Barrier, this image view must exist but is not kept in
                                // the binding.
                                if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                                    id = 2131364170
                                    // The id is reassigned before each lookup, so a failure here
                                    // reports 2131364170 rather than the id of the previous
                                    // successful lookup.
                                    val space: Space? = ViewBindings.findChildViewById(view, id)
                                    if (space != null) {
                                        id = 2131364409
                                        val magicIndicator: MagicIndicator? = ViewBindings.findChildViewById(view, id)
                                        if (magicIndicator != null) {
                                            id = 2131364495
                                            val titleBar: CustomTitleBar? = ViewBindings.findChildViewById(view, id)
                                            if (titleBar != null) {
                                                id = 2131364496
                                                val shapeLinearLayout2: ShapeLinearLayout? = ViewBindings.findChildViewById(view, id)
                                                if (shapeLinearLayout2 != null) {
                                                    id = 2131364572
                                                    val textView1: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                                    if (textView1 != null) {
                                                        id = 2131364625
                                                        val textView2: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                                        if (textView2 != null) {
                                                            id = 2131364634
                                                            val textView3: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                                            if (textView3 != null) {
                                                                id = 2131364650
                                                                val textView4: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                                                if (textView4 != null) {
                                                                    id = 2131364668
                                                                    val shapeTextView2: ShapeTextView? = ViewBindings.findChildViewById(view, id)
                                                                    if (shapeTextView2 != null) {
                                                                        id = 2131364680
                                                                        val shapeTextView3: ShapeTextView? = ViewBindings.findChildViewById(view, id)
                                                                        if (shapeTextView3 != null) {
                                                                            id = 2131365157
                                                                            val viewPager: ViewPager2? = ViewBindings.findChildViewById(view, id)
                                                                            if (viewPager != null) {
                                                                                // Arguments must follow the binding constructor's
                                                                                // parameter order: the root first, then 16 children
                                                                                // in lookup order. Of the 18 ids looked up, the two
                                                                                // presence-only ones are left out.
                                                                                return QaActivityUserCenterBinding(
                                                                                    view as StateFrameLayout,
                                                                                    appBarLayout, shapeTextView1, constraintLayout,
                                                                                    shapeLinearLayout1, roundImageView,
                                                                                    space, magicIndicator, titleBar, shapeLinearLayout2,
                                                                                    textView1, textView2, textView3, textView4,
                                                                                    shapeTextView2, shapeTextView3,
                                                                                    viewPager
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's value. For
        // example, if every view through the Space is found but the MagicIndicator is not, id is
        // 2131364409, and its resource name is what gets reported.
        val resourceName = view.resources.getResourceName(id)
        // Throwing instead of returning null means a caller never receives a partially bound
        // object.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
