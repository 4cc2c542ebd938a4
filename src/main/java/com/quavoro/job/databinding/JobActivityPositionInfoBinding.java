/*
 * Builds an object that holds direct references to the views of one inflated screen layout, so
 * callers can reach each section of the screen without repeating lookups. The static inflate
 * method inflates the layout and then runs a fixed sequence of lookups. Some target children of
 * the root view, and others target children inside a section view; each section that is found is
 * wrapped in its own binding object. The constructor, which only stores the references, runs only
 * when every lookup succeeds. The first lookup that returns null ends the sequence with a
 * NullPointerException that names that view's resource, and labeled blocks send each failure to
 * the throw for the right parent view.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.DampScrollView;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.job.ui.position.widget.CompanyInfoSpace;
import com.quavoro.job.ui.position.widget.SpecialTextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.salaryview.SalaryView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

/**
 * An instance cannot change after it is built, because every field is final and is set once by the
 * constructor. The ViewBinding contract is met through getRoot. Section fields are themselves
 * bindings, so a view inside a section is reached in two steps, for example through
 * internAboutContainer and then a field of that binding.
 */
public final class JobActivityPositionInfoBinding implements ViewBinding {
    /**
     * Wraps a section found in the screen root. Before this binding is built, inflate requires two
     * AppCompatTextView children to exist inside the section. The binding itself receives only the
     * section root, cast to RelativeLayout, so a section with another root type fails with
     * ClassCastException rather than the missing-view error.
     */
    public final JobViewCompetitiveAnalyzeContainerBinding competitiveAnalyzeContainer;

    /**
     * Built from four direct children of the section: a title AppCompatTextView, a nested
     * container wrapped as JobViewInternWikiContainerBinding, a nested container wrapped through
     * JobViewQuestionContainerBinding.bind, and a plain View. All four are searched inside the
     * section rather than in the screen root. The two nested bindings are reachable only through
     * this object.
     */
    public final JobViewInternAboutContainerBinding internAboutContainer;

    /**
     * Obtained from JobViewInternInfoContainerBinding.bind, but only after inflate has found all
     * sixteen children it checks in this section. Those children include a SalaryView, a
     * FlexboxLayout and a CompanyInfoSpace. Because the checks come first, a missing child is
     * reported by its own resource name against this section, not by whatever bind would do.
     */
    public final JobViewInternInfoContainerBinding internInfoContainer;

    /**
     * Built from the section root, cast to ConstraintLayout, plus four of the six children that
     * inflate looks up in it: a LinearLayout, a ShapeLinearLayout, a ShapeTextView and a plain
     * View. The AppCompatTextView and AppPrimaryButton must also be present, but they are only
     * checked for null and are not stored.
     */
    public final JobViewInternQuestionContainerBinding internQuestionContainer;

    /**
     * Built from the section root alone, cast to LinearLayoutCompat. Inflate looks up none of this
     * section's children, so only the presence of the section and the type of its root are
     * enforced here.
     */
    public final JobViewInternStateBinding internState;

    /**
     * This is the second lookup in the screen root, immediately after shapeTextView. If the button
     * is absent, inflate reports it before it examines any section.
     */
    public final AppPrimaryButton primaryButton;

    /**
     * Found directly in the screen root, after every section has been checked. Its absence is
     * reported by the root-level throw at the end of inflate, with its own id.
     */
    public final DampScrollView dampScrollView;

    /**
     * Built from the section root, cast to FrameLayout, together with an ImageView and a
     * RoundImageView that are both required. The constructor takes the ImageView before the
     * RoundImageView, which is the reverse of the order in which inflate looks them up.
     */
    public final JobViewPositionAdContainerBinding positionAdContainer;

    /**
     * Produced by JobViewPositionDescContainerBinding.bind from the section view. Inflate looks up
     * none of the section's children, so at this level it requires only that the section itself
     * exists in the screen root.
     */
    public final JobViewPositionDescContainerBinding positionDescContainer;

    /**
     * Like the description section, this one comes straight from its bind method, and inflate
     * requires only the section view. It is looked up in the screen root after the info section
     * and before the require section.
     */
    public final JobViewPositionLightSpotContainerBinding positionLightSpotContainer;

    /**
     * Obtained through JobViewPositionRequireContainerBinding.bind with no child lookups in this
     * class. A missing section view is reported through the root-level throw, with the section's
     * id.
     */
    public final JobViewPositionRequireContainerBinding positionRequireContainer;

    /**
     * Built from the section root, cast to LinearLayout, its RecyclerView and a plain View child,
     * in that order. A TextView in the section must also exist, but the binding is built without
     * it.
     */
    public final JobViewPositionSimilarContainerBinding positionSimilarContainer;

    /**
     * A ShapeLinearLayout found as a descendant of the screen root, which makes it a different
     * object from rootView. The constructor stores its shapeLinearLayout argument here, so the
     * parameter name and the field name do not match.
     */
    public final ShapeLinearLayout rootLayout;

    /**
     * Obtained from JobViewSafetyWarningContainerBinding.bind once inflate has found three
     * children in the section: a SpecialTextView, an AppCompatTextView and a TextView. Any of them
     * that is missing is named through the section's own resources.
     */
    public final JobViewSafetyWarningContainerBinding safetyWarningContainer;

    /**
     * Looked up in the screen root near the end of inflate, after dampScrollView and before
     * titleBar. Like the other root-level views, a missing one is reported by the shared throw
     * after the labeled block.
     */
    public final StateFrameLayout stateFrameLayout;

    /**
     * Holds the object that layout inflation returned, cast to LinearLayout, and every other view
     * referenced here lies in its subtree. getRoot and getRootView both return it. The cast
     * happens only when the constructor is called, after all lookups, so a top element of another
     * type fails last, with ClassCastException.
     */
    public final LinearLayout rootView;

    /**
     * The last section that inflate checks. It is built from its root, cast to ConstraintLayout,
     * an AppPrimaryButton and the first of two AppCompatTextViews. The second text view must exist
     * but is not passed to the binding.
     */
    public final JobViewScheduledDeliveryBinding scheduledDeliveryContainer;

    /**
     * The first view that inflate looks up. If it is absent, every other check is skipped and the
     * error names this view's id against the screen root.
     */
    public final ShapeTextView shapeTextView;

    /**
     * The title bar is found in the screen root after stateFrameLayout. Only the scheduled
     * delivery section is checked after it.
     */
    public final CustomTitleBar titleBar;

    /**
     * Obtained from JobViewWorkPlaceContainerBinding.bind once its SpecialTextView, TextView,
     * plain View and FrameLayout have all been found inside the section. A missing child is named
     * through that section's resources.
     */
    public final JobViewWorkPlaceContainerBinding workPlaceContainer;

    /**
     * Stores its arguments without checking any of them, so any caller other than inflate must
     * pass views that are already known to be non-null. The parameter order differs from the field
     * order. For example, internInfoContainer comes after positionDescContainer, and the
     * ShapeLinearLayout arrives just before dampScrollView. Calls must follow this parameter list,
     * not the order of the field declarations.
     */
    public JobActivityPositionInfoBinding(LinearLayout rootView, ShapeTextView shapeTextView,
            AppPrimaryButton primaryButton,
            JobViewCompetitiveAnalyzeContainerBinding competitiveAnalyzeContainer,
            JobViewInternAboutContainerBinding internAboutContainer,
            JobViewInternQuestionContainerBinding internQuestionContainer,
            JobViewPositionAdContainerBinding positionAdContainer,
            JobViewPositionDescContainerBinding positionDescContainer,
            JobViewInternInfoContainerBinding internInfoContainer,
            JobViewPositionLightSpotContainerBinding positionLightSpotContainer,
            JobViewPositionRequireContainerBinding positionRequireContainer,
            JobViewPositionSimilarContainerBinding positionSimilarContainer,
            JobViewInternStateBinding internState,
            JobViewSafetyWarningContainerBinding safetyWarningContainer,
            JobViewWorkPlaceContainerBinding workPlaceContainer,
            ShapeLinearLayout shapeLinearLayout, DampScrollView dampScrollView,
            StateFrameLayout stateFrameLayout, CustomTitleBar titleBar,
            JobViewScheduledDeliveryBinding scheduledDeliveryContainer) {
        // The fields do not depend on one another and none is read during construction, so the
        // order of these assignments carries no meaning.
        this.rootView = rootView;
        this.shapeTextView = shapeTextView;
        this.primaryButton = primaryButton;
        this.competitiveAnalyzeContainer = competitiveAnalyzeContainer;
        this.internAboutContainer = internAboutContainer;
        this.internQuestionContainer = internQuestionContainer;
        this.positionAdContainer = positionAdContainer;
        this.positionDescContainer = positionDescContainer;
        this.internInfoContainer = internInfoContainer;
        this.positionLightSpotContainer = positionLightSpotContainer;
        this.positionRequireContainer = positionRequireContainer;
        this.positionSimilarContainer = positionSimilarContainer;
        this.internState = internState;
        this.safetyWarningContainer = safetyWarningContainer;
        this.workPlaceContainer = workPlaceContainer;
        // This is the only assignment where the parameter name and the field name differ.
        this.rootLayout = shapeLinearLayout;
        this.dampScrollView = dampScrollView;
        this.stateFrameLayout = stateFrameLayout;
        this.titleBar = titleBar;
        this.scheduledDeliveryContainer = scheduledDeliveryContainer;
    }

    // Inflates the layout and binds every required child view; the first missing one is reported by its resource name.
    public static JobActivityPositionInfoBinding inflate(LayoutInflater layoutInflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's top view
        // detached from any parent. With no parent, the layout_ attributes on that top view are
        // not turned into layout params at this point.
        View view = layoutInflater.inflate(2131558727, null, false);
        // id holds the resource id of the most recent lookup in the screen root, and each
        // root-level step overwrites it just before its lookup. When the final throw runs, id
        // therefore names the step that failed. If shapeTextView is missing, id is still
        // 2131362296.
        int id = 2131362296;
        // findChildViewById returns null when no descendant of the given view carries the id. Each
        // lookup below is followed by a null test that either continues the chain or abandons it.
        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, id);
        // Leaving this labeled block, either by falling off its end or by break missingView,
        // reaches the throw after it, which reports id against the screen root. A missing child
        // inside a section is reported instead by a throw placed after that section's block, which
        // uses the section's resources and its own id variable.
        missingView: {
            if (shapeTextView != null) {
                id = 2131362372;
                AppPrimaryButton appPrimaryButton = (AppPrimaryButton) ViewBindings.findChildViewById(view, id);
                if (appPrimaryButton != null) {
                    id = 2131362951;
                    // Section views are fetched as plain View because their concrete type matters
                    // only when the section binding is built, and the cast happens there.
                    View competitiveView = ViewBindings.findChildViewById(view, id);
                    if (competitiveView != null) {
                        // competitiveId follows the lookups inside this section and names the
                        // missing child in the throw after this branch. The same number is
                        // searched again inside the about, wiki and intern question sections. Each
                        // search is limited to its own section, so the repeats never match each
                        // other's views.
                        int competitiveId = 2131362042;
                        // The result is only tested for null. These two children must exist, but
                        // the section binding is built from its root alone.
                        if ((AppCompatTextView) ViewBindings.findChildViewById(competitiveView, competitiveId) != null) {
                            competitiveId = 2131364703;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(competitiveView, competitiveId) != null) {
                                // A root type other than RelativeLayout makes this cast throw
                                // ClassCastException, not the missing-view error.
                                JobViewCompetitiveAnalyzeContainerBinding competitiveAnalyzeContainerBinding = new JobViewCompetitiveAnalyzeContainerBinding((RelativeLayout) competitiveView);
                                id = 2131362956;
                                // Searched in the screen root. If it is absent, control skips the
                                // whole branch, reaches break missingView and the root-level throw
                                // names id 2131362956.
                                View aboutView = ViewBindings.findChildViewById(view, id);
                                if (aboutView != null) {
                                    // aboutId follows only the direct children of this section. A
                                    // failure among them is reported by the throw after the
                                    // missingAboutChild block, resolved through aboutView.
                                    int aboutId = 2131362042;
                                    // The direct children of the section, namely the title text,
                                    // the wiki container, the question container and a plain View,
                                    // leave this block when missing and reach the throw that
                                    // reports aboutId. A failure deeper inside the wiki or
                                    // question container has its own throw and never reaches this
                                    // block's end.
                                    missingAboutChild: {
                                        AppCompatTextView aboutTitleText = (AppCompatTextView) ViewBindings.findChildViewById(aboutView, aboutId);
                                        if (aboutTitleText != null) {
                                            aboutId = 2131362958;
                                            // Searched inside aboutView rather than the screen
                                            // root, so the wiki container must sit within the
                                            // about section. If it is missing, aboutId is
                                            // 2131362958 when the section's throw runs.
                                            View wikiView = ViewBindings.findChildViewById(aboutView, aboutId);
                                            if (wikiView != null) {
                                                // wikiId names the failing lookup for the wiki throw
                                                // after this chain. Ten children are checked, but
                                                // only two AppCompatTextViews, one ShapeTextView and
                                                // the ShapeView go into the wiki binding; the other
                                                // six are checked for presence only.
                                                int wikiId = 2131361981;
                                                AppCompatTextView wikiText1 = (AppCompatTextView) ViewBindings.findChildViewById(wikiView, wikiId);
                                                if (wikiText1 != null) {
                                                    wikiId = 2131361982;
                                                    AppCompatTextView wikiText2 = (AppCompatTextView) ViewBindings.findChildViewById(wikiView, wikiId);
                                                    if (wikiText2 != null) {
                                                        wikiId = 2131362042;
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(wikiView, wikiId) != null) {
                                                            wikiId = 2131364127;
                                                            if ((RoundImageView) ViewBindings.findChildViewById(wikiView, wikiId) != null) {
                                                                wikiId = 2131364327;
                                                                if ((ShapeTextView) ViewBindings.findChildViewById(wikiView, wikiId) != null) {
                                                                    wikiId = 2131364328;
                                                                    if ((ShapeTextView) ViewBindings.findChildViewById(wikiView, wikiId) != null) {
                                                                        wikiId = 2131364329;
                                                                        if ((ShapeTextView) ViewBindings.findChildViewById(wikiView, wikiId) != null) {
                                                                            wikiId = 2131364330;
                                                                            if ((ShapeTextView) ViewBindings.findChildViewById(wikiView, wikiId) != null) {
                                                                                wikiId = 2131364347;
                                                                                ShapeTextView wikiTagText = (ShapeTextView) ViewBindings.findChildViewById(wikiView, wikiId);
                                                                                if (wikiTagText != null) {
                                                                                    wikiId = 2131364401;
                                                                                    ShapeView wikiShapeView = (ShapeView) ViewBindings.findChildViewById(wikiView, wikiId);
                                                                                    if (wikiShapeView != null) {
                                                                                        // The wiki root must be a ConstraintLayout. The
                                                                                        // arguments are the root, then the two text views in
                                                                                        // the order they were looked up, then the
                                                                                        // ShapeTextView and the ShapeView.
                                                                                        JobViewInternWikiContainerBinding wikiContainerBinding = new JobViewInternWikiContainerBinding((ConstraintLayout) wikiView, wikiText1, wikiText2, wikiTagText, wikiShapeView);
                                                                                        aboutId = 2131362967;
                                                                                        // Searched inside aboutView. If it is missing, break
                                                                                        // missingAboutChild below jumps to the throw that
                                                                                        // names aboutId, which at that point holds this
                                                                                        // container's id, 2131362967.
                                                                                        View questionView = ViewBindings.findChildViewById(aboutView, aboutId);
                                                                                        if (questionView != null) {
                                                                                            // questionId names the failing child for the
                                                                                            // question throw. All three children must be found
                                                                                            // before bind is called, but none of them is passed
                                                                                            // on, because the binding comes from
                                                                                            // JobViewQuestionContainerBinding.bind on the
                                                                                            // container view.
                                                                                            int questionId = 2131364150;
                                                                                            ShapeLinearLayout questionLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(questionView, questionId);
                                                                                            if (questionLayout != null) {
                                                                                                questionId = 2131364232;
                                                                                                ShapeTextView questionText1 = (ShapeTextView) ViewBindings.findChildViewById(questionView, questionId);
                                                                                                if (questionText1 != null) {
                                                                                                    questionId = 2131364280;
                                                                                                    ShapeTextView questionText2 = (ShapeTextView) ViewBindings.findChildViewById(questionView, questionId);
                                                                                                    if (questionText2 != null) {
                                                                                                        JobViewQuestionContainerBinding questionContainerBinding = JobViewQuestionContainerBinding.bind(questionView);
                                                                                                        aboutId = 2131365116;
                                                                                                        // The last direct child of the about section to be
                                                                                                        // checked. If it is null, break missingAboutChild
                                                                                                        // reports aboutId 2131365116 against aboutView.
                                                                                                        View aboutDivider = ViewBindings.findChildViewById(aboutView, aboutId);
                                                                                                        if (aboutDivider != null) {
                                                                                                            // The about binding holds the two nested bindings
                                                                                                            // built above, so the wiki and question views are
                                                                                                            // reached through it and not through fields of this
                                                                                                            // class.
                                                                                                            JobViewInternAboutContainerBinding internAboutContainerBinding = new JobViewInternAboutContainerBinding((LinearLayout) aboutView, aboutTitleText, wikiContainerBinding, questionContainerBinding, aboutDivider);
                                                                                                            id = 2131362957;
                                                                                                            // A separate child of the screen root, distinct from
                                                                                                            // the question container nested in the about
                                                                                                            // section, although both search for a ShapeTextView
                                                                                                            // with the same id. If it is absent, break
                                                                                                            // missingView reports id 2131362957.
                                                                                                            View internQuestionView = ViewBindings.findChildViewById(view, id);
                                                                                                            if (internQuestionView != null) {
                                                                                                                // internQuestionId names the failing child for this
                                                                                                                // section's throw. The first two lookups only
                                                                                                                // confirm that the views exist. The LinearLayout,
                                                                                                                // ShapeLinearLayout, ShapeTextView and plain View
                                                                                                                // found after them are the four that are kept.
                                                                                                                int internQuestionId = 2131362042;
                                                                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(internQuestionView, internQuestionId) != null) {
                                                                                                                    internQuestionId = 2131362088;
                                                                                                                    if ((AppPrimaryButton) ViewBindings.findChildViewById(internQuestionView, internQuestionId) != null) {
                                                                                                                        internQuestionId = 2131363404;
                                                                                                                        LinearLayout internQuestionLayout = (LinearLayout) ViewBindings.findChildViewById(internQuestionView, internQuestionId);
                                                                                                                        if (internQuestionLayout != null) {
                                                                                                                            internQuestionId = 2131364151;
                                                                                                                            ShapeLinearLayout internQuestionShapeLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(internQuestionView, internQuestionId);
                                                                                                                            if (internQuestionShapeLayout != null) {
                                                                                                                                internQuestionId = 2131364232;
                                                                                                                                ShapeTextView internQuestionText = (ShapeTextView) ViewBindings.findChildViewById(internQuestionView, internQuestionId);
                                                                                                                                if (internQuestionText != null) {
                                                                                                                                    internQuestionId = 2131365116;
                                                                                                                                    View internQuestionDivider = ViewBindings.findChildViewById(internQuestionView, internQuestionId);
                                                                                                                                    if (internQuestionDivider != null) {
                                                                                                                                        // The root is cast to ConstraintLayout. The argument
                                                                                                                                        // order is root, LinearLayout, ShapeLinearLayout,
                                                                                                                                        // ShapeTextView and then the plain View, which
                                                                                                                                        // matches the order of the lookups.
                                                                                                                                        JobViewInternQuestionContainerBinding internQuestionContainerBinding = new JobViewInternQuestionContainerBinding((ConstraintLayout) internQuestionView, internQuestionLayout, internQuestionShapeLayout, internQuestionText, internQuestionDivider);
                                                                                                                                        id = 2131362960;
                                                                                                                                        // Searched in the screen root. If it is absent,
                                                                                                                                        // break missingView reports id 2131362960.
                                                                                                                                        View adView = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (adView != null) {
                                                                                                                                            // adId names the failing child for the ad throw. The
                                                                                                                                            // image is looked up before the icon, so if both
                                                                                                                                            // were absent only the image would be reported.
                                                                                                                                            int adId = 2131363107;
                                                                                                                                            RoundImageView adImage = (RoundImageView) ViewBindings.findChildViewById(adView, adId);
                                                                                                                                            if (adImage != null) {
                                                                                                                                                adId = 2131363127;
                                                                                                                                                ImageView adIcon = (ImageView) ViewBindings.findChildViewById(adView, adId);
                                                                                                                                                if (adIcon != null) {
                                                                                                                                                    JobViewPositionAdContainerBinding positionAdContainerBinding = new JobViewPositionAdContainerBinding((FrameLayout) adView, adIcon, adImage);
                                                                                                                                                    id = 2131362961;
                                                                                                                                                    // Searched in the screen root. If it is missing,
                                                                                                                                                    // control falls to the break missingView that
                                                                                                                                                    // follows the info branch, and id 2131362961 is
                                                                                                                                                    // reported.
                                                                                                                                                    View descView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (descView != null) {
                                                                                                                                                        // No children of the description section are looked
                                                                                                                                                        // up here, so inflate requires only the section view
                                                                                                                                                        // before calling bind.
                                                                                                                                                        JobViewPositionDescContainerBinding positionDescContainerBinding = JobViewPositionDescContainerBinding.bind(descView);
                                                                                                                                                        id = 2131362962;
                                                                                                                                                        // If it is absent, id is 2131362962 and the same
                                                                                                                                                        // break missingView that serves the description
                                                                                                                                                        // section routes control to the root-level throw.
                                                                                                                                                        View infoView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (infoView != null) {
                                                                                                                                                            // infoId names the failing child for the info throw.
                                                                                                                                                            // All sixteen children must exist, and they are
                                                                                                                                                            // checked in the order below. Only after the last
                                                                                                                                                            // one is found does bind build the binding from the
                                                                                                                                                            // section view.
                                                                                                                                                            int infoId = 2131362523;
                                                                                                                                                            View infoDivider1 = ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                            if (infoDivider1 != null) {
                                                                                                                                                                infoId = 2131362524;
                                                                                                                                                                View infoDivider2 = ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                if (infoDivider2 != null) {
                                                                                                                                                                    infoId = 2131362539;
                                                                                                                                                                    CompanyInfoSpace companyInfoSpace = (CompanyInfoSpace) ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                    if (companyInfoSpace != null) {
                                                                                                                                                                        infoId = 2131362774;
                                                                                                                                                                        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                        if (flexboxLayout != null) {
                                                                                                                                                                            infoId = 2131362807;
                                                                                                                                                                            FrameLayout infoFrameLayout = (FrameLayout) ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                            if (infoFrameLayout != null) {
                                                                                                                                                                                infoId = 2131363130;
                                                                                                                                                                                RoundImageView infoRoundImage = (RoundImageView) ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                                if (infoRoundImage != null) {
                                                                                                                                                                                    infoId = 2131363131;
                                                                                                                                                                                    if ((ImageView) ViewBindings.findChildViewById(infoView, infoId) != null) {
                                                                                                                                                                                        infoId = 2131363172;
                                                                                                                                                                                        ImageView infoImage1 = (ImageView) ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                                        if (infoImage1 != null) {
                                                                                                                                                                                            infoId = 2131363173;
                                                                                                                                                                                            ImageView infoImage2 = (ImageView) ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                                            if (infoImage2 != null) {
                                                                                                                                                                                                infoId = 2131364164;
                                                                                                                                                                                                View infoLine = ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                                                if (infoLine != null) {
                                                                                                                                                                                                    infoId = 2131364754;
                                                                                                                                                                                                    TextView infoText1 = (TextView) ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                                                    if (infoText1 != null) {
                                                                                                                                                                                                        infoId = 2131364759;
                                                                                                                                                                                                        TextView infoText2 = (TextView) ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                                                        if (infoText2 != null) {
                                                                                                                                                                                                            infoId = 2131364799;
                                                                                                                                                                                                            ShapeTextView infoShapeText1 = (ShapeTextView) ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                                                            if (infoShapeText1 != null) {
                                                                                                                                                                                                                infoId = 2131364935;
                                                                                                                                                                                                                TextView infoText3 = (TextView) ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                                                                if (infoText3 != null) {
                                                                                                                                                                                                                    infoId = 2131364983;
                                                                                                                                                                                                                    SalaryView salaryView = (SalaryView) ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                                                                    if (salaryView != null) {
                                                                                                                                                                                                                        infoId = 2131364999;
                                                                                                                                                                                                                        ShapeTextView infoShapeText2 = (ShapeTextView) ViewBindings.findChildViewById(infoView, infoId);
                                                                                                                                                                                                                        if (infoShapeText2 != null) {
                                                                                                                                                                                                                            // The children just found are held in locals but not
                                                                                                                                                                                                                            // passed here; bind receives the section view alone,
                                                                                                                                                                                                                            // so any references to them come from that binding.
                                                                                                                                                                                                                            JobViewInternInfoContainerBinding internInfoContainerBinding = JobViewInternInfoContainerBinding.bind(infoView);
                                                                                                                                                                                                                            id = 2131362963;
                                                                                                                                                                                                                            // Searched in the screen root. This section, the
                                                                                                                                                                                                                            // require section and the similar section all break
                                                                                                                                                                                                                            // to the root-level throw when absent, each with its
                                                                                                                                                                                                                            // own id in id.
                                                                                                                                                                                                                            View lightSpotView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (lightSpotView != null) {
                                                                                                                                                                                                                                // Bound straight from the section view with no child
                                                                                                                                                                                                                                // lookups, so inflate only requires the section
                                                                                                                                                                                                                                // itself to exist.
                                                                                                                                                                                                                                JobViewPositionLightSpotContainerBinding positionLightSpotContainerBinding = JobViewPositionLightSpotContainerBinding.bind(lightSpotView);
                                                                                                                                                                                                                                id = 2131362964;
                                                                                                                                                                                                                                View requireView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (requireView != null) {
                                                                                                                                                                                                                                    // As with the light spot section, bind receives the
                                                                                                                                                                                                                                    // section view without any child checks here. If
                                                                                                                                                                                                                                    // requireView is null, id 2131362964 is reported.
                                                                                                                                                                                                                                    JobViewPositionRequireContainerBinding positionRequireContainerBinding = JobViewPositionRequireContainerBinding.bind(requireView);
                                                                                                                                                                                                                                    id = 2131362965;
                                                                                                                                                                                                                                    View similarView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (similarView != null) {
                                                                                                                                                                                                                                        // similarId names the failing child for the similar
                                                                                                                                                                                                                                        // throw. The RecyclerView is checked first, then the
                                                                                                                                                                                                                                        // plain View, then the TextView.
                                                                                                                                                                                                                                        int similarId = 2131363939;
                                                                                                                                                                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(similarView, similarId);
                                                                                                                                                                                                                                        if (recyclerView != null) {
                                                                                                                                                                                                                                            similarId = 2131364121;
                                                                                                                                                                                                                                            View similarStateView = ViewBindings.findChildViewById(similarView, similarId);
                                                                                                                                                                                                                                            if (similarStateView != null) {
                                                                                                                                                                                                                                                similarId = 2131365004;
                                                                                                                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(similarView, similarId) != null) {
                                                                                                                                                                                                                                                    // The arguments are the LinearLayout root, the
                                                                                                                                                                                                                                                    // RecyclerView and the plain View, in that order.
                                                                                                                                                                                                                                                    // The TextView checked just before is not passed.
                                                                                                                                                                                                                                                    JobViewPositionSimilarContainerBinding positionSimilarContainerBinding = new JobViewPositionSimilarContainerBinding((LinearLayout) similarView, recyclerView, similarStateView);
                                                                                                                                                                                                                                                    id = 2131362966;
                                                                                                                                                                                                                                                    // If this section is missing, control reaches the
                                                                                                                                                                                                                                                    // break missingView that follows the safety branch,
                                                                                                                                                                                                                                                    // with id 2131362966.
                                                                                                                                                                                                                                                    View stateView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                    if (stateView != null) {
                                                                                                                                                                                                                                                        // No children are checked, so the section view only
                                                                                                                                                                                                                                                        // has to exist and to be a LinearLayoutCompat for
                                                                                                                                                                                                                                                        // the cast to succeed.
                                                                                                                                                                                                                                                        JobViewInternStateBinding internStateBinding = new JobViewInternStateBinding((LinearLayoutCompat) stateView);
                                                                                                                                                                                                                                                        id = 2131362968;
                                                                                                                                                                                                                                                        // If it is absent, id 2131362968 goes to the
                                                                                                                                                                                                                                                        // root-level throw by the same break that serves the
                                                                                                                                                                                                                                                        // state section.
                                                                                                                                                                                                                                                        View safetyView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                        if (safetyView != null) {
                                                                                                                                                                                                                                                            // safetyId names the failing child for the safety
                                                                                                                                                                                                                                                            // throw. A SpecialTextView, an AppCompatTextView and
                                                                                                                                                                                                                                                            // a TextView are required, in that order.
                                                                                                                                                                                                                                                            int safetyId = 2131364858;
                                                                                                                                                                                                                                                            SpecialTextView safetySpecialText = (SpecialTextView) ViewBindings.findChildViewById(safetyView, safetyId);
                                                                                                                                                                                                                                                            if (safetySpecialText != null) {
                                                                                                                                                                                                                                                                safetyId = 2131364971;
                                                                                                                                                                                                                                                                AppCompatTextView safetyTitleText = (AppCompatTextView) ViewBindings.findChildViewById(safetyView, safetyId);
                                                                                                                                                                                                                                                                if (safetyTitleText != null) {
                                                                                                                                                                                                                                                                    safetyId = 2131364977;
                                                                                                                                                                                                                                                                    TextView safetyText = (TextView) ViewBindings.findChildViewById(safetyView, safetyId);
                                                                                                                                                                                                                                                                    if (safetyText != null) {
                                                                                                                                                                                                                                                                        // The three children are confirmed first, but the
                                                                                                                                                                                                                                                                        // binding comes from bind on the section view.
                                                                                                                                                                                                                                                                        JobViewSafetyWarningContainerBinding safetyWarningContainerBinding = JobViewSafetyWarningContainerBinding.bind(safetyView);
                                                                                                                                                                                                                                                                        id = 2131362973;
                                                                                                                                                                                                                                                                        // If it is absent, the break missingView right after
                                                                                                                                                                                                                                                                        // the work place branch reports id 2131362973.
                                                                                                                                                                                                                                                                        View workPlaceView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                        if (workPlaceView != null) {
                                                                                                                                                                                                                                                                            // workPlaceId names the failing child for the work
                                                                                                                                                                                                                                                                            // place throw. Four children are required before
                                                                                                                                                                                                                                                                            // bind is called, and the TextView among them is
                                                                                                                                                                                                                                                                            // only checked for null.
                                                                                                                                                                                                                                                                            int workPlaceId = 2131364701;
                                                                                                                                                                                                                                                                            SpecialTextView workPlaceSpecialText = (SpecialTextView) ViewBindings.findChildViewById(workPlaceView, workPlaceId);
                                                                                                                                                                                                                                                                            if (workPlaceSpecialText != null) {
                                                                                                                                                                                                                                                                                workPlaceId = 2131365086;
                                                                                                                                                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(workPlaceView, workPlaceId) != null) {
                                                                                                                                                                                                                                                                                    workPlaceId = 2131365133;
                                                                                                                                                                                                                                                                                    View workPlaceDivider = ViewBindings.findChildViewById(workPlaceView, workPlaceId);
                                                                                                                                                                                                                                                                                    if (workPlaceDivider != null) {
                                                                                                                                                                                                                                                                                        workPlaceId = 2131365226;
                                                                                                                                                                                                                                                                                        FrameLayout workPlaceFrameLayout = (FrameLayout) ViewBindings.findChildViewById(workPlaceView, workPlaceId);
                                                                                                                                                                                                                                                                                        if (workPlaceFrameLayout != null) {
                                                                                                                                                                                                                                                                                            JobViewWorkPlaceContainerBinding workPlaceContainerBinding = JobViewWorkPlaceContainerBinding.bind(workPlaceView);
                                                                                                                                                                                                                                                                                            id = 2131363676;
                                                                                                                                                                                                                                                                                            // From here on the lookups are made in the screen
                                                                                                                                                                                                                                                                                            // root again. If this view, the next three views or
                                                                                                                                                                                                                                                                                            // the delivery section is missing, control breaks to
                                                                                                                                                                                                                                                                                            // the root-level throw.
                                                                                                                                                                                                                                                                                            ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                            if (shapeLinearLayout != null) {
                                                                                                                                                                                                                                                                                                id = 2131364012;
                                                                                                                                                                                                                                                                                                DampScrollView dampScrollView = (DampScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                if (dampScrollView != null) {
                                                                                                                                                                                                                                                                                                    id = 2131364208;
                                                                                                                                                                                                                                                                                                    StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                    if (stateFrameLayout != null) {
                                                                                                                                                                                                                                                                                                        id = 2131364498;
                                                                                                                                                                                                                                                                                                        CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                        if (customTitleBar != null) {
                                                                                                                                                                                                                                                                                                            id = 2131365205;
                                                                                                                                                                                                                                                                                                            // The delivery section is searched in the screen
                                                                                                                                                                                                                                                                                                            // root. If it is missing, control reaches the break
                                                                                                                                                                                                                                                                                                            // missingView after this branch, with id 2131365205.
                                                                                                                                                                                                                                                                                                            View deliveryView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                            if (deliveryView != null) {
                                                                                                                                                                                                                                                                                                                // deliveryId names the failing child for the
                                                                                                                                                                                                                                                                                                                // delivery throw. The button and two
                                                                                                                                                                                                                                                                                                                // AppCompatTextViews are required.
                                                                                                                                                                                                                                                                                                                int deliveryId = 2131362341;
                                                                                                                                                                                                                                                                                                                AppPrimaryButton deliveryButton = (AppPrimaryButton) ViewBindings.findChildViewById(deliveryView, deliveryId);
                                                                                                                                                                                                                                                                                                                if (deliveryButton != null) {
                                                                                                                                                                                                                                                                                                                    deliveryId = 2131364665;
                                                                                                                                                                                                                                                                                                                    AppCompatTextView deliveryText = (AppCompatTextView) ViewBindings.findChildViewById(deliveryView, deliveryId);
                                                                                                                                                                                                                                                                                                                    if (deliveryText != null) {
                                                                                                                                                                                                                                                                                                                        deliveryId = 2131364667;
                                                                                                                                                                                                                                                                                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(deliveryView, deliveryId) != null) {
                                                                                                                                                                                                                                                                                                                            // The arguments are the ConstraintLayout root, the
                                                                                                                                                                                                                                                                                                                            // button and the first text view. The second text
                                                                                                                                                                                                                                                                                                                            // view checked just above is not passed.
                                                                                                                                                                                                                                                                                                                            JobViewScheduledDeliveryBinding scheduledDeliveryBinding = new JobViewScheduledDeliveryBinding((ConstraintLayout) deliveryView, deliveryButton, deliveryText);
                                                                                                                                                                                                                                                                                                                            // This is the method's only successful exit. The
                                                                                                                                                                                                                                                                                                                            // inflated root is cast to LinearLayout here, after
                                                                                                                                                                                                                                                                                                                            // every lookup, so a root of another type fails last
                                                                                                                                                                                                                                                                                                                            // with ClassCastException.
                                                                                                                                                                                                                                                                                                                            return new JobActivityPositionInfoBinding((LinearLayout) view, shapeTextView, appPrimaryButton, competitiveAnalyzeContainerBinding, internAboutContainerBinding, internQuestionContainerBinding, positionAdContainerBinding, positionDescContainerBinding, internInfoContainerBinding, positionLightSpotContainerBinding, positionRequireContainerBinding, positionSimilarContainerBinding, internStateBinding, safetyWarningContainerBinding, workPlaceContainerBinding, shapeLinearLayout, dampScrollView, stateFrameLayout, customTitleBar, scheduledDeliveryBinding);
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                // Reached when a delivery child is missing, with
                                                                                                                                                                                                                                                                                                                // deliveryId still holding that child's id.
                                                                                                                                                                                                                                                                                                                // getResourceName returns the fully qualified
                                                                                                                                                                                                                                                                                                                // package:type/entry name and throws
                                                                                                                                                                                                                                                                                                                // Resources.NotFoundException if the id has no
                                                                                                                                                                                                                                                                                                                // resource. For example, a missing second text view
                                                                                                                                                                                                                                                                                                                // leaves deliveryId at 2131364667.
                                                                                                                                                                                                                                                                                                                String resourceName = deliveryView.getResources().getResourceName(deliveryId);
                                                                                                                                                                                                                                                                                                                // A NullPointerException is thrown, not a more
                                                                                                                                                                                                                                                                                                                // specific type, so callers that handle missing
                                                                                                                                                                                                                                                                                                                // views must catch that exception.
                                                                                                                                                                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                            // Reached when deliveryView, customTitleBar,
                                                                                                                                                                                                                                                                                            // stateFrameLayout, dampScrollView or
                                                                                                                                                                                                                                                                                            // shapeLinearLayout is null. For example, if the
                                                                                                                                                                                                                                                                                            // scroll view is missing, id was set to 2131364012
                                                                                                                                                                                                                                                                                            // just before its lookup, the null test skips the
                                                                                                                                                                                                                                                                                            // rest, and this break lets the root-level throw
                                                                                                                                                                                                                                                                                            // name that id.
                                                                                                                                                                                                                                                                                            break missingView;
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                            // Reached when any of the four work place children
                                                                                                                                                                                                                                                                            // is missing, with workPlaceId naming it. A missing
                                                                                                                                                                                                                                                                            // FrameLayout, for example, leaves workPlaceId at
                                                                                                                                                                                                                                                                            // 2131365226, resolved through the section's own
                                                                                                                                                                                                                                                                            // resources.
                                                                                                                                                                                                                                                                            String resourceName = workPlaceView.getResources().getResourceName(workPlaceId);
                                                                                                                                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        // Reached only when workPlaceView itself is null,
                                                                                                                                                                                                                                                                        // because a missing child of a found section throws
                                                                                                                                                                                                                                                                        // just above instead.
                                                                                                                                                                                                                                                                        break missingView;
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                            // Reached when a safety child is missing. For
                                                                                                                                                                                                                                                            // example, a missing TextView leaves safetyId at
                                                                                                                                                                                                                                                            // 2131364977, which is resolved through safetyView.
                                                                                                                                                                                                                                                            String resourceName = safetyView.getResources().getResourceName(safetyId);
                                                                                                                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                    // Reached when stateView or safetyView is null. The
                                                                                                                                                                                                                                                    // root-level throw then reports whichever of
                                                                                                                                                                                                                                                    // 2131362966 and 2131362968 was last assigned to id.
                                                                                                                                                                                                                                                    break missingView;
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        // Reached when a child of the similar section is
                                                                                                                                                                                                                                        // missing. If the RecyclerView is missing, similarId
                                                                                                                                                                                                                                        // is 2131363939 and none of the later children are
                                                                                                                                                                                                                                        // checked.
                                                                                                                                                                                                                                        String resourceName = similarView.getResources().getResourceName(similarId);
                                                                                                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            // Reached when lightSpotView, requireView or
                                                                                                                                                                                                                            // similarView is null, so that only the first of
                                                                                                                                                                                                                            // these missing, in lookup order, is named.
                                                                                                                                                                                                                            break missingView;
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
                                                                                                                                                            // Reached when any of the sixteen info children is
                                                                                                                                                            // missing. Because the lookups stop at the first
                                                                                                                                                            // null, infoId names the earliest missing child in
                                                                                                                                                            // lookup order.
                                                                                                                                                            String resourceName = infoView.getResources().getResourceName(infoId);
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                    // Reached when descView or infoView is null, so id
                                                                                                                                                    // holds 2131362961 or 2131362962 depending on which
                                                                                                                                                    // lookup failed.
                                                                                                                                                    break missingView;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            // Reached when the RoundImageView or the ImageView
                                                                                                                                            // inside the ad section is missing, with adId naming
                                                                                                                                            // the one that failed first.
                                                                                                                                            String resourceName = adView.getResources().getResourceName(adId);
                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                        }
                                                                                                                                        // Reached only when adView itself is null, and the
                                                                                                                                        // root-level throw reports id 2131362960.
                                                                                                                                        break missingView;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                                // Reached when any of the six children of the intern
                                                                                                                // question section is missing. A missing button, for
                                                                                                                // example, leaves internQuestionId at 2131362088,
                                                                                                                // resolved through that section's resources.
                                                                                                                String resourceName = internQuestionView.getResources().getResourceName(internQuestionId);
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                            }
                                                                                                            // Reached when internQuestionView itself is null,
                                                                                                            // after the whole about section has already been
                                                                                                            // validated.
                                                                                                            break missingView;
                                                                                                        }
                                                                                                        // Reached only when the about section's plain View
                                                                                                        // child is null, so aboutId 2131365116 is the one
                                                                                                        // reported against aboutView.
                                                                                                        break missingAboutChild;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Reached when one of the three question children is
                                                                                            // missing, and the error is resolved through
                                                                                            // questionView rather than aboutView.
                                                                                            String resourceName = questionView.getResources().getResourceName(questionId);
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                        }
                                                                                        // Reached when questionView is null. The break skips
                                                                                        // the wiki throw and lands on the about throw, which
                                                                                        // names aboutId 2131362967.
                                                                                        break missingAboutChild;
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
                                                // Reached when any wiki child is missing. For
                                                // example, if the ShapeView is absent, wikiId is
                                                // 2131364401 and the name is resolved through
                                                // wikiView.
                                                String resourceName = wikiView.getResources().getResourceName(wikiId);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                            }
                                        }
                                    }
                                    // This throw covers the direct children of the about section.
                                    // A missing title leaves aboutId at 2131362042, while a
                                    // missing wiki container leaves it at 2131362958.
                                    String resourceName = aboutView.getResources().getResourceName(aboutId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                                // Reached only when aboutView is null, and the root-level throw
                                // then names id 2131362956.
                                break missingView;
                            }
                        }
                        // Reached when one of the two competitive children is missing. For
                        // example, if the first exists but the second does not, competitiveId is
                        // 2131364703.
                        String resourceName = competitiveView.getResources().getResourceName(competitiveId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        // Reached by falling through when shapeTextView, appPrimaryButton or competitiveView is
        // null, or by any break missingView. For example, a missing primary button leaves id at
        // 2131362372, which is then resolved through the screen root's resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same object as getRoot, but typed as LinearLayout, so callers can use
     * LinearLayout methods without casting.
     */
    public final LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Meets the ViewBinding contract by returning the top-level view that inflate produced, typed
     * as View.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
