package com.quavoro.ktutils.core

import java.io.File

/**
 * Deletes this file, or this directory with everything in it. A file that does not exist counts
 * as deleted.
 */
fun File.deleteFile(): Boolean = !exists() || deleteRecursively()

/** Makes sure this file exists, making missing parent directories; false if it is a directory. */
fun File.createOrExistsFile(): Boolean {
    if (exists()) return isFile
    val parent = parentFile
    if (parent != null && !parent.exists() && !parent.mkdirs()) return false
    return try {
        createNewFile()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/** Size in bytes of this file, or of all files under this directory; 0 if it does not exist. */
fun File.fileSize(): Long = when {
    !exists() -> 0L
    isFile -> length()
    else -> listFiles()?.sumOf { it.fileSize() } ?: 0L
}

/** Renames [file] to [newName] in the same directory; false if a file of that name exists. */
fun renameFile(file: File, newName: String): Boolean {
    if (!file.exists() || newName.isEmpty()) return false
    if (file.name == newName) return true
    val target = File(file.parentFile, newName)
    return !target.exists() && file.renameTo(target)
}
