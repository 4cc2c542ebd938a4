package com.quavoro.community.ui.letterdetail.fragment.db;

import com.quavoro.baselibrary.webview.utils.ClickActionHandler;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// Suspend block that forwards to the DAO interface's default implementation.
public final class ReplyFilterCall implements Function1<Continuation, Object> {
  public final TreeHoleReplyDao_Impl __dao;

  public final long rangeStart;

  public final long rangeEnd;

  public final ClickActionHandler filter;

  // limit is accepted but not used by the call
  public ReplyFilterCall(TreeHoleReplyDao_Impl __dao, long rangeStart, long rangeEnd, long limit,
      ClickActionHandler filter) {
    // Only the range and filter are kept, so the call is fully determined by these fields.
    this.__dao = __dao;
    this.rangeStart = rangeStart;
    this.rangeEnd = rangeEnd;
    this.filter = filter;
  }

  @Override
  public final Object invoke(Continuation p1) {
    // Forwards the range unchanged, followed by the handler, to the interface default
    // addLocalReply, with this DAO as the receiver.
    return TreeHoleReplyDao.DefaultImpls.addLocalReply(__dao, rangeStart, rangeEnd, filter, p1);
  }
}
