/*
 * Reports and frees the disk space used by H5ResourceManager.cacheDir for the cache cleaner. It
 * returns 0 when the directory does not exist.
 */
package com.quavoro.baselibrary.h5

import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.ktutils.core.deleteFile
import com.quavoro.ktutils.core.fileSize
import java.io.File

class H5ResourceClear : ICleanable {

    override fun size(): Long {
        val dir = File(H5ResourceManager.cacheDir)
        return if (dir.exists()) {
            dir.fileSize()
        } else{
            0L
        }
    }

    /**
     * Empties the host collection and disables the manager before deleting the directory. Any
     * exception thrown by the deletion is swallowed.
     */
    override fun clear() {
        H5ResourceManager.hosts.clear()
        H5ResourceManager.enable = false
        try {
            File(H5ResourceManager.cacheDir).deleteFile()
        }catch (e: Exception){

        }
    }
}
