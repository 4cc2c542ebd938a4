package com.quavoro.question.ui.answerdetail.fragment.adapter

// Keeps the first maxLength - 1 characters and appends "..." when the text is longer.
fun truncate(maxLength: Int, value: String): String {
    // maxLength must be at least 1, otherwise subSequence gets a negative end and throws. Example:
    // truncate(5, "abcdefg") gives "abcd...", so a cut result is maxLength + 2 characters long.
    return if (value.length > maxLength - 1) value.subSequence(0, maxLength - 1).toString() + "..."
    else value
}
