/*
 * Binds a comment DAO and two long bounds so that deleteCommentByIdTransaction can later be run as
 * a suspend call, given only a continuation.
 */
package com.quavoro.community.ui.letterdetail.fragment.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// Suspend block that forwards to the DAO interface's default implementation.
public final class CommentRangeCall implements Function1<Continuation, Object> {
  public final TreeHoleCommentDao_Impl __dao;

  public final long rangeStart;

  public final long rangeEnd;

  public CommentRangeCall(TreeHoleCommentDao_Impl __dao, long rangeStart, long rangeEnd) {
    this.__dao = __dao;
    this.rangeStart = rangeStart;
    this.rangeEnd = rangeEnd;
  }

  @Override
  public final Object invoke(Continuation p1) {
    // Whatever the default method returns, including the coroutine suspension marker, goes back to
    // the caller unchanged.
    return TreeHoleCommentDao.DefaultImpls.deleteCommentByIdTransaction(__dao, rangeStart, rangeEnd, p1);
  }
}
