package com.quavoro.hr_double_push.chain.base

/**
 * One step of BelleRio; calling chain.proceed() passes control onward.
 */
fun interface PushCondition {

    fun handle(chain: BelleRio)
}
