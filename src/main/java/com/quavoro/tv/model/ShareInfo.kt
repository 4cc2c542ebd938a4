package com.quavoro.tv.model

data class ShareInfo(
    val logo: String,
    val title: String,
    val url: String,
) {
    // The content is fixed to a single space and is folded into the hash and text form.
    override fun hashCode(): Int {
        // Equality still covers only logo, title and url. The constant adds " ".hashCode(), which
        // is 32, at the second step, so equal objects keep equal hashes.
        var result = logo.hashCode()
        result = result * 31 + " ".hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + url.hashCode()
        return result
    }

    override fun toString(): String =
        "ShareInfo(logo=$logo, content= , title=$title, url=$url)"
}
