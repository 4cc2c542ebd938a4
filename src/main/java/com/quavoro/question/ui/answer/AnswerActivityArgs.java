/*
 * Implements Function0 and picks its computation by kind. Kind 0 reads the question id extra,
 * defaulting to -1; kind 1 reads the title extra, replacing null with an empty string; any other
 * kind builds a view-model factory from the question id held in the activity's questionId Lazy.
 */
package com.quavoro.question.ui.answer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Supplies one of the lazily computed values of {@link AnswerActivity}, selected by {@link #kind}.
 */
public final class AnswerActivityArgs implements Function0 {

    public final int kind;
    public final AnswerActivity activity;

    public AnswerActivityArgs(AnswerActivity answerActivity, int i) {
        this.kind = i;
        this.activity = answerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        AnswerActivity answerActivity = this.activity;
        switch (this.kind) {
            case 0: {
                return Long.valueOf(answerActivity.getIntent().getLongExtra("key_question_id", -1L));
            }
            case 1: {
                String stringExtra = answerActivity.getIntent().getStringExtra("key_question_title");
                return stringExtra == null ? "" : stringExtra;
            }
            default: {
                long longValue = ((Number) ((Lazy) answerActivity.questionId).getValue()).longValue();
                return new AnswerViewModel$Companion$factory$1(longValue);
            }
        }
    }
}
