package com.quavoro.community.ui.letterdetail.fragment

/**
 * A tap on one of the letter's four emojis: the item's adapter position and the emoji's code (die 0, heart 1,
 * smile 2, angry 3).
 */
fun interface EmojiListener {
    fun emojiClick(position: Int, code: Int)
}
