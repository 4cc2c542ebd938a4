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
    dao.__db.OooO0OO()
    // OooOOO is reached only after the insert succeeds. OooOO0 runs on every exit.
    try {
      dao.__insertAdapterOfReply.OooO0o(reply)
      dao.__db.OooOOO()
    } finally {
      dao.__db.OooOO0()
    }
  }
}
