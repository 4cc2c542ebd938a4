/*
 * Nests ten empty classes under one Constants class; none declares any members.
 */
package com.quavoro.question.utils

class Constants {
    class AttentionPageType

    class ItemType

    class Report

    class CheckStatus

    class Role

    class Status

    class UserCenterTabType

    class Error

    class Review

    class UserStatus
}
