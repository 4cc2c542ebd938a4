/*
 * Four user kinds, declared as plain constants with no attached data.
 */
package com.quavoro.question.utils

enum class UserType {
    QuestionerAndAnswer,Questioner,Answer,Customer
}
