package com.quavoro.tv.ui.little.fragment


class LiveInputHandler(private val fragment: LiveFragment) : Function2<CharSequence, Boolean, Unit> {
    override fun invoke(input: CharSequence, isFocus: Boolean) {
        fragment.run {
            // isFocus is true when the dialog's text was submitted: the placeholder is restored. On a
            // dismiss without submitting, the draft is echoed, or the placeholder if it is empty.
            if(isFocus) {
                    binding.firstShapeTextView.text = "和HR一起聊聊吧"
                    daPage.addEvent("tv_event", "tv_1000086", viewModel.roomId.toString())
                // The submitted text goes to the room as the user's barrage.
                viewModel.sendTextMsg(input)
            }else{
                binding.firstShapeTextView.text = if (input.isEmpty()) "和HR一起聊聊吧" else input
            }
        }
    }
}
