/*
 * Holds function values used as list rules: view-type predicates for ad and chat-message lists, a
 * newest-first reply comparator, and a fold step that joins coroutine context elements into a
 * comma-separated string.
 */
package com.quavoro.activity.job.campusposition

import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.community.model.response.TreeHoleComment
import com.quavoro.tv.model.IMTextMessage
import com.quavoro.tv.model.LittleIMTextMsg
import kotlin.coroutines.CoroutineContext

/**
 * position is ignored, and the result depends only on isLarge.
 */
val typeCondition = fun(position:Int,bean:AdResponse.AdBean):Boolean{
   return bean.isLarge
}

val textMessageTypeCondition = fun(position:Int,msg:IMTextMessage):Boolean{
    return msg.role != 1
}

val roundTextMessageTypeCondition = fun(position:Int,msg:LittleIMTextMsg):Boolean{
    return msg.role == 20 || msg.role != 1
}

/**
 * Newer createdAt sorts first, and equal timestamps return 0. Nulls sort after every reply.
 */
val reverseTimeCompare = fun(r1: TreeHoleComment.ReplyInfo.Reply?, r2: TreeHoleComment.ReplyInfo.Reply?): Int =
    if (r1 != null && r2 != null) {
        r2.createdAt.compareTo(r1.createdAt)
    }else{
        compareValues(r1 == null, r2 == null)
    }

val joinContextElements = fun(acc: String, element: CoroutineContext.Element): String {
    // Folding elements A then B from an empty accumulator yields "A, B" with no leading separator.
    return if (acc.isEmpty()) element.toString() else "$acc, $element"
}
