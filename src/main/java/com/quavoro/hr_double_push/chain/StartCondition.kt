/*
 * A push-chain step that calls proceed first and runs onStart only after proceed returns.
 */
package com.quavoro.hr_double_push.chain

import com.quavoro.hr_double_push.chain.base.BelleRio
import com.quavoro.hr_double_push.chain.base.PushCondition

/**
 * 条件执行
 * */
class StartCondition(val onStart: () -> Unit) : PushCondition {

    override fun handle(chain: BelleRio) {
        chain.proceed()
        onStart.invoke()
    }
}
