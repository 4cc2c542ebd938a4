/*
 * Stores a comment's like state in the adapter's likeStates when invoked with a Long comment id
 * and a Boolean flag. Every type code takes the same path, so the code chosen at construction does
 * not change the result.
 */
package commentaction;

import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommentStateUpdater implements Function2 {
    public final int type;
    public final CommentAdapter adapter;

    public CommentStateUpdater(CommentAdapter commentAdapter, int i) {
        this.type = i;
        this.adapter = commentAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        // A wrong argument type throws ClassCastException here, and the longValue and booleanValue
        // calls throw NullPointerException on a null argument before likeStates is touched.
        Long l = (Long) obj;
        l.longValue();
        Boolean bool = (Boolean) obj2;
        bool.booleanValue();
        switch (i) {
            case 0:
                CommentAdapter commentAdapter = this.adapter;
                commentAdapter.likeStates.put(l, bool);
                return Unit.INSTANCE;
            default:
                CommentAdapter commentAdapter2 = this.adapter;
                commentAdapter2.likeStates.put(l, bool);
                return Unit.INSTANCE;
        }
    }
}
