package com.quavoro.community.ui.letterdetail.fragment.db

import com.quavoro.community.model.response.TreeHoleComment.ReplyInfo.Reply
import java.util.concurrent.Callable

@JvmSuppressWildcards
internal class InsertReplyCallable(
  private val dao: TreeHoleReplyDao_Impl,
  private val reply: Reply
) : Callable<Unit> {
  @Throws(Throwable::class)
  override fun call() {
    dao.__db.beginTransaction()
    // setTransactionSuccessful is reached only after the insert succeeds. endTransaction runs on every exit.
    try {
      dao.__insertAdapterOfReply.insert(reply)
      dao.__db.setTransactionSuccessful()
    } finally {
      dao.__db.endTransaction()
    }
  }
}
