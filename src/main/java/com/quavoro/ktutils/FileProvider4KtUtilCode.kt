package com.quavoro.ktutils

import androidx.core.content.FileProvider

/**
 * The library's own [FileProvider] subclass.
 */
class FileProvider4KtUtilCode : FileProvider()
