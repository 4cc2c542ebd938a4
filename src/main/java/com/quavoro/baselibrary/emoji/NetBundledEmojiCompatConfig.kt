/*
 * Passes the given loader to EmojiCompat.Config and adds nothing else.
 */
package com.quavoro.baselibrary.emoji

import androidx.emoji2.text.EmojiCompat

class NetBundledEmojiCompatConfig(loader: EmojiCompat.MetadataRepoLoader) : EmojiCompat.Config(loader)
