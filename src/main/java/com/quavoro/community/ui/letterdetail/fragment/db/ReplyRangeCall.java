/*
 * Packs a reply DAO, two long bounds and an int limit into a one-argument function, so
 * TreeHoleReplyDao's default hidePartReply runs as a suspend call on the continuation it is given.
 */
package com.quavoro.community.ui.letterdetail.fragment.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// Suspend block that forwards to the DAO interface's default implementation.
public final class ReplyRangeCall implements Function1<Continuation, Object> {
  public final TreeHoleReplyDao_Impl __dao;

  public final long rangeStart;

  public final long rangeEnd;

  public final int limit;

  /**
   * The parameters arrive in a different order from the fields: limit first and the DAO last.
   */
  public ReplyRangeCall(int limit, long rangeStart, long rangeEnd, TreeHoleReplyDao_Impl __dao) {
    this.__dao = __dao;
    this.rangeStart = rangeStart;
    this.rangeEnd = rangeEnd;
    this.limit = limit;
  }

  @Override
  public final Object invoke(Continuation p1) {
    return TreeHoleReplyDao.DefaultImpls.hidePartReply(__dao, rangeStart, rangeEnd, limit, p1);
  }
}
