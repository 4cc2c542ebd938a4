/*
 * Builds a QaActivityHomeBinding from a LayoutInflater, and can be passed as a plain function
 * because the object implements Function1. The layout is inflated without a parent, and each
 * required child is then looked up in a fixed order. The binding is constructed only once every
 * lookup has returned a view. The variable id always holds the id being checked, so whichever
 * lookup fails decides the resource name reported in the thrown exception.
 */
package com.quavoro.question.ui.home

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.question.databinding.QaActivityHomeBinding
import com.quavoro.shape.widget.ShapeTextView
import net.lucode.hackware.magicindicator.MagicIndicator

object HomeBindingInflater : Function1<LayoutInflater, QaActivityHomeBinding> {
    // Inflates the home layout and binds its required views, failing with the id of the first missing one.
    override fun invoke(p1: LayoutInflater): QaActivityHomeBinding {
        // The view is inflated with no parent and attachToRoot false, so the caller must attach
        // the returned root itself.
        val view: View = p1.inflate(2131559113, null, false)
        // This id is updated before each lookup so that it names the view that was not found. For
        // example, if the ViewPager2 lookup returns null, id still equals the pager's id when
        // control falls through to the throw.
        var id = 2131361885
        // This first view is only checked for presence and is not passed to the binding
        // constructor.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361885) != null) {
            id = 2131362320
            val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362320)
            if (imageView != null) {
                id = 2131362806
                val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131362806)
                if (frameContainer != null) {
                    id = 2131363396
                    val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363396)
                    if (firstLayout != null) {
                        id = 2131363420
                        val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363420)
                        if (secondLayout != null) {
                            id = 2131364208
                            val stateLayout = ViewBindings.findChildViewById<StateFrameLayout>(view, 2131364208)
                            if (stateLayout != null) {
                                id = 2131364307
                                val shapeTextView = ViewBindings.findChildViewById<ShapeTextView>(view, 2131364307)
                                if (shapeTextView != null) {
                                    id = 2131364409
                                    val magicIndicator = ViewBindings.findChildViewById<MagicIndicator>(view, 2131364409)
                                    if (magicIndicator != null) {
                                        id = 2131364495
                                        val titleBar = ViewBindings.findChildViewById<CustomTitleBar>(view, 2131364495)
                                        if (titleBar != null) {
                                            id = 2131365157
                                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131365157)
                                            if (viewPager != null) {
                                                // The root is cast to LinearLayoutCompat, so the
                                                // layout's root element must be of that type or a
                                                // ClassCastException is thrown.
                                                return QaActivityHomeBinding(view as LinearLayoutCompat, imageView,
                                                    frameContainer, firstLayout, secondLayout, stateLayout,
                                                    shapeTextView, magicIndicator, titleBar, viewPager)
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
        // Control reaches this line only when a lookup returned null. getResourceName turns the
        // saved id into a readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
