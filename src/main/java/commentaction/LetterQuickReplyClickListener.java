/*
 * Handles a tap on one of four quick-reply emoji buttons in a letter's content row. It hides the
 * row's scroll view, then passes the emoji tag whose index is given by the type code to the
 * fragment callback. Codes 0 to 2 pick tags 0 to 2, and any other code picks tag 3.
 */
package commentaction;

import android.view.View;

import com.quavoro.community.ui.letterdetail.fragment.LetterDetailFragment$litterContentAdapter$2$2;
import com.quavoro.community.ui.letterdetail.fragment.adapter.LetterContentAdapter;
import com.quavoro.community.util.Constants;

public final class LetterQuickReplyClickListener implements View.OnClickListener {
    public final int type;
    public final LetterContentAdapter.LetterContentVH holder;
    public final LetterDetailFragment$litterContentAdapter$2$2 callback;

    public LetterQuickReplyClickListener(LetterContentAdapter.LetterContentVH letterContentVH, LetterDetailFragment$litterContentAdapter$2$2 letterDetailFragment$litterContentAdapter$2$2, int i) {
        this.type = i;
        this.holder = letterContentVH;
        this.callback = letterDetailFragment$litterContentAdapter$2$2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Hiding comes before the callback, so the scroll view is already gone even if the
                // callback throws.
                this.holder.binding.scrollView.setVisibility(View.GONE);
                this.callback.invoke(Constants.emojiTags.get(0));
                return;
            case 1:
                this.holder.binding.scrollView.setVisibility(View.GONE);
                this.callback.invoke(Constants.emojiTags.get(1));
                return;
            case 2:
                this.holder.binding.scrollView.setVisibility(View.GONE);
                this.callback.invoke(Constants.emojiTags.get(2));
                return;
            default:
                // Any code outside 0 to 2, negative ones included, lands here and reads index 3,
                // so emojiTags needs at least four entries.
                this.holder.binding.scrollView.setVisibility(View.GONE);
                this.callback.invoke(Constants.emojiTags.get(3));
                return;
        }
    }
}
