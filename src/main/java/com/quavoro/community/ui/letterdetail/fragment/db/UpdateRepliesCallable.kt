package com.quavoro.community.ui.letterdetail.fragment.db

import com.quavoro.community.model.response.TreeHoleComment.ReplyInfo.Reply
import java.util.concurrent.Callable

@JvmSuppressWildcards
internal class UpdateRepliesCallable(
  private val dao: TreeHoleReplyDao_Impl,
  private val replies: List<Reply>
) : Callable<Unit> {
  @Throws(Throwable::class)
  override fun call() {
    dao.__db.beginTransaction()
    // setTransactionSuccessful runs only if the whole list is written. endTransaction in finally runs even when a write
    // throws.
    try {
      dao.__insertAdapterOfReply.insert(replies)
      dao.__db.setTransactionSuccessful()
    } finally {
      dao.__db.endTransaction()
    }
  }
}
