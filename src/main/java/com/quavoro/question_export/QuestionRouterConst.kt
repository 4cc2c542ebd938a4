/*
 * Declares an empty class with no members or behavior.
 */
package com.quavoro.question_export

class QuestionRouterConst
