/*
 * Moves the message container fragment's pager to the page index it receives. Every type code does
 * the same thing.
 */
package messagecontainer;

import com.quavoro.community.databinding.CommunityFragmentMessageContianerBinding;
import com.quavoro.community.ui.messagecontainer.MessageContainerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessagePagePicker implements Function1 {
    public final int type;
    public final MessageContainerFragment fragment;

    public MessagePagePicker(MessageContainerFragment messageContainerFragment, int i) {
        this.type = i;
        this.fragment = messageContainerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unit is returned because Function1 must yield an object even when the call is run only
        // for its side effect.
        Unit unit = Unit.INSTANCE;
        MessageContainerFragment messageContainerFragment = this.fragment;
        int i = this.type;
        // The argument must be a non-null Integer. A null throws NullPointerException on unboxing,
        // before the pager is touched.
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                int i2 = MessageContainerFragment.initialPage;
                ((CommunityFragmentMessageContianerBinding) messageContainerFragment.getBinding()).pager.setCurrentItem(intValue);
                return unit;
            default:
                int i3 = MessageContainerFragment.initialPage;
                ((CommunityFragmentMessageContianerBinding) messageContainerFragment.getBinding()).pager.setCurrentItem(intValue);
                return unit;
        }
    }
}
