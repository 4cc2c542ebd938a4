/*
 * Holds typed references to the views of the set_activity_setting layout under a LinearLayout
 * root: a title bar, three switch buttons, two linear layouts and thirteen text views. The static
 * inflate method inflates the layout and looks up each required child by id in a fixed order. Only
 * when every lookup succeeds does it pass the views to the constructor. If a lookup returns null,
 * it stops at that view and throws a NullPointerException naming the id. getRoot and getRootLayout
 * return the same root object, typed as View for the ViewBinding interface and as LinearLayout for
 * direct use.
 */
package com.quavoro.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.setting.R;
import com.quavoro.switchbutton.SwitchButton;

/**
 * A binding built by inflate has every field set to a view from one inflated layout. The
 * constructor is public and stores whatever it is given.
 */
public final class SetActivitySettingBinding implements ViewBinding {
    @NonNull
    public final SwitchButton firstSwitch;

    @NonNull
    public final SwitchButton secondSwitch;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final SwitchButton thirdSwitch;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * firstText, fourthText, sixthText, seventhText, tenthText and thirteenthText are typed
     * TextView, and the other text fields are AppCompatTextView. inflate casts each lookup to
     * exactly these types, so the view class the layout declares for each id must be that type or
     * a subclass, or the cast fails.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final AppCompatTextView eighthText;

    @NonNull
    public final AppCompatTextView ninthText;

    @NonNull
    public final TextView tenthText;

    @NonNull
    public final AppCompatTextView eleventhText;

    @NonNull
    public final AppCompatTextView twelfthText;

    @NonNull
    public final TextView thirteenthText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Plain assignment with no lookups or checks. rootLayout comes first in the parameter list
     * even though it is declared last among the fields, so argument order must follow this
     * signature, not the field order.
     */
    public SetActivitySettingBinding(@NonNull LinearLayout rootLayout, @NonNull SwitchButton firstSwitch, @NonNull SwitchButton secondSwitch, @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull SwitchButton thirdSwitch, @NonNull CustomTitleBar titleBar, @NonNull TextView firstText, @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText, @NonNull TextView fourthText, @NonNull AppCompatTextView fifthText, @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull AppCompatTextView eighthText, @NonNull AppCompatTextView ninthText, @NonNull TextView tenthText, @NonNull AppCompatTextView eleventhText, @NonNull AppCompatTextView twelfthText, @NonNull TextView thirteenthText) {
        this.rootLayout = rootLayout;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdSwitch = thirdSwitch;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
    }

    /**
     * Satisfies ViewBinding by returning the top-level LinearLayout that inflate produced.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * The same object as getRoot, typed as LinearLayout so callers can use layout-specific methods
     * without a cast.
     */
    @NonNull
    public final LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static SetActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root is detached and gets no
        // layout params from a container. The caller decides where to place it.
        View root = inflater.inflate(R.layout.set_activity_setting, null, false);
        // id always holds the id of the lookup being tried. It is updated before each
        // findChildViewById so that, when a result is null, the code after the nested blocks
        // reports that id and not an earlier one.
        int id = R.id.first_switch;
        // Each lookup is nested inside the success of the previous one, so the first missing view
        // ends the chain and later ids are never looked up. The cast runs before the null check: a
        // null passes the cast, but a view of an unrelated class raises ClassCastException instead
        // of the missing-view error.
        SwitchButton firstSwitch = (SwitchButton) ViewBindings.findChildViewById(root, R.id.first_switch);
        if (firstSwitch != null) {
            id = R.id.second_switch;
            SwitchButton secondSwitch = (SwitchButton) ViewBindings.findChildViewById(root, R.id.second_switch);
            if (secondSwitch != null) {
                id = R.id.first_layout;
                LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.first_layout);
                if (firstLayout != null) {
                    id = R.id.second_layout;
                    LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.second_layout);
                    if (secondLayout != null) {
                        id = R.id.third_switch;
                        SwitchButton thirdSwitch = (SwitchButton) ViewBindings.findChildViewById(root, R.id.third_switch);
                        if (thirdSwitch != null) {
                            id = R.id.title_bar;
                            CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(root, R.id.title_bar);
                            if (titleBar != null) {
                                id = R.id.first_text;
                                TextView firstText = (TextView) ViewBindings.findChildViewById(root, R.id.first_text);
                                if(firstText != null) {
                                    id = R.id.second_text;
                                    AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.second_text);
                                    if(secondText != null) {
                                        id = R.id.third_text;
                                        AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.third_text);
                                        if(thirdText != null) {
                                            id = R.id.fourth_text;
                                            TextView fourthText = (TextView) ViewBindings.findChildViewById(root, R.id.fourth_text);
                                            if(fourthText != null) {
                                                id = R.id.fifth_text;
                                                AppCompatTextView fifthText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.fifth_text);
                                                if(fifthText != null) {
                                                    id = R.id.sixth_text;
                                                    TextView sixthText = (TextView) ViewBindings.findChildViewById(root, R.id.sixth_text);
                                                    if(sixthText != null) {
                                                        id = R.id.seventh_text;
                                                        TextView seventhText = (TextView) ViewBindings.findChildViewById(root, R.id.seventh_text);
                                                        if(seventhText != null) {
                                                            id = R.id.eighth_text;
                                                            AppCompatTextView eighthText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.eighth_text);
                                                            if(eighthText != null) {
                                                                id = R.id.ninth_text;
                                                                AppCompatTextView ninthText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.ninth_text);
                                                                if(ninthText != null) {
                                                                    id = R.id.tenth_text;
                                                                    TextView tenthText = (TextView) ViewBindings.findChildViewById(root, R.id.tenth_text);
                                                                    if(tenthText != null) {
                                                                        id = R.id.eleventh_text;
                                                                        AppCompatTextView eleventhText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.eleventh_text);
                                                                        if(eleventhText != null) {
                                                                            id = R.id.twelfth_text;
                                                                            AppCompatTextView twelfthText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.twelfth_text);
                                                                            if(twelfthText != null) {
                                                                                id = R.id.thirteenth_text;
                                                                                TextView thirteenthText = (TextView) ViewBindings.findChildViewById(root, R.id.thirteenth_text);
                                                                                if(thirteenthText != null) {
                                                                                    // Reached only when all nineteen child lookups
                                                                                    // returned non-null. Casting root to LinearLayout
                                                                                    // requires the layout's top element to be that
                                                                                    // class, or a ClassCastException is raised here.
                                                                                    return new SetActivitySettingBinding((LinearLayout) root, firstSwitch, secondSwitch, firstLayout, secondLayout, thirdSwitch, titleBar, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText, thirteenthText);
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
        }
        // Every failed check falls through to here. For example, if the switches and both layouts
        // resolve but titleBar does not, id is R.id.title_bar, and getResourceName turns that into the
        // readable name.
        String missingId = root.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no catch block. A layout missing any
        // of these ids fails at inflate time, not later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
