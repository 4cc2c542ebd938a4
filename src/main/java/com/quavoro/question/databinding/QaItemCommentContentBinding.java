/*
 * Binds a comment item with a ConstraintLayout root and ten required children, including images,
 * text views, a review view and a RecyclerView. bind is the only way shown to build it: it checks
 * ten ids in a fixed order and stops at the first one missing, throwing a NullPointerException
 * with that id's resource name. Each local is passed to the constructor by position, so the local
 * names do not always match the field that receives the view.
 */
package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.question.ui.widget.AnswererTextView;
import com.quavoro.question.ui.widget.QuizzerTextView;
import com.quavoro.question.ui.widget.ReviewContentView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemCommentContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AnswererTextView answerer;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final ShapeTextView badge;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Holds the view found under the seventh id searched in bind.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final RoundImageView photo;

    @NonNull
    public final QuizzerTextView quizzer;

    @NonNull
    public final ReviewContentView review;

    /**
     * Parameter order is avatar, icon, name, content, review, photo, list, badge, answerer,
     * quizzer. avatar/icon and name/content share types, so a positional swap between them still
     * compiles and silently exchanges the fields.
     */
    public QaItemCommentContentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView name, @NonNull AppCompatTextView content, @NonNull ReviewContentView review, @NonNull RoundImageView photo, @NonNull RecyclerView list, @NonNull ShapeTextView badge, @NonNull AnswererTextView answerer, @NonNull QuizzerTextView quizzer) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.icon = icon;
        this.name = name;
        this.content = content;
        this.review = review;
        this.photo = photo;
        this.list = list;
        this.badge = badge;
        this.answerer = answerer;
        this.quizzer = quizzer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QaItemCommentContentBinding bind(@NonNull View rootView) {
        int id;
        // Unlike a lookup that assigns id first, each branch writes id only on failure. Every
        // literal written must equal the one searched, or the error will name another view.
        missingId: {
            AppCompatImageView qaMineInfoAvatar;
            // A view that has this id but a different class fails at the cast with
            // ClassCastException rather than taking the missing-view path. The same holds for each
            // lookup below.
            qaMineInfoAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361885);
            if (qaMineInfoAvatar == null) {
                id = 2131361885;
                break missingId;
            }
            AppCompatImageView qaMineInfoEdit;
            qaMineInfoEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361894);
            if (qaMineInfoEdit == null) {
                id = 2131361894;
                break missingId;
            }
            AppCompatTextView qaMineName;
            qaMineName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131361962);
            if (qaMineName == null) {
                id = 2131361962;
                break missingId;
            }
            AppCompatTextView qaOrgName;
            // qaOrgName is the fourth argument to the constructor, which stores it in the content
            // field.
            qaOrgName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362005);
            if (qaOrgName == null) {
                id = 2131362005;
                break missingId;
            }
            ReviewContentView qaTvReply;
            qaTvReply = (ReviewContentView) ViewBindings.findChildViewById(rootView, 2131363792);
            if (qaTvReply == null) {
                id = 2131363792;
                break missingId;
            }
            RoundImageView viewAttentionLine;
            // viewAttentionLine is passed sixth and ends up in the photo field.
            viewAttentionLine = (RoundImageView) ViewBindings.findChildViewById(rootView, 2131363856);
            if (viewAttentionLine == null) {
                id = 2131363856;
                break missingId;
            }
            RecyclerView qaList;
            qaList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363936);
            if (qaList == null) {
                id = 2131363936;
                break missingId;
            }
            ShapeTextView qaTvCityName;
            // qaTvCityName is passed eighth and is stored as badge.
            qaTvCityName = (ShapeTextView) ViewBindings.findChildViewById(rootView, 2131364250);
            if (qaTvCityName == null) {
                id = 2131364250;
                break missingId;
            }
            AnswererTextView qaTvComment;
            // qaTvComment becomes answerer and qaTvCommentNum becomes quizzer, by constructor
            // position.
            qaTvComment = (AnswererTextView) ViewBindings.findChildViewById(rootView, 2131365031);
            if (qaTvComment == null) {
                id = 2131365031;
                break missingId;
            }
            QuizzerTextView qaTvCommentNum;
            qaTvCommentNum = (QuizzerTextView) ViewBindings.findChildViewById(rootView, 2131365033);
            if (qaTvCommentNum == null) {
                id = 2131365033;
                break missingId;
            }
            // The root is cast only after all ten lookups succeed. A root of the wrong type is
            // therefore reported only once every child has been found.
            return new QaItemCommentContentBinding((ConstraintLayout) rootView, qaMineInfoAvatar, qaMineInfoEdit, qaMineName, qaOrgName, qaTvReply, viewAttentionLine, qaList, qaTvCityName, qaTvComment, qaTvCommentNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
