/*
 * Declares two delegate-taking calls that return OooOo_2, and callers must use the result.
 */
package com.drakeet.multitype

import androidx.annotation.CheckResult

interface Oooo000_2<T> {

    @CheckResult
    fun OooO0o(vararg delegates: OooO0o_2<T, *>): OooOo_2<T>

    @CheckResult
    fun OooO0o0(vararg delegates: OooO_2<T, *>): OooOo_2<T>
}
