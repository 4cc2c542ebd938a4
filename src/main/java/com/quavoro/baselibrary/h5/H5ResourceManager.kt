/*
 * Keeps packaged H5 web projects on disk and serves them to a WebView in place of network
 * requests. getH5Resource fetches pack info and replaces both the in-memory host set and the
 * "hosts" file. For each project it then swaps the root directory with a "_close" directory,
 * downloads a full or update zip, unpacks it and records the version in a ".v" file.
 * interceptRequest turns a request URL, minus its scheme, into a path under cacheDir and streams
 * that file back. The hosts set and the enable flag are written from IO work and read from WebView
 * callbacks.
 */
package com.quavoro.baselibrary.h5

import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.file.download.CronetDownloadClient
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.deleteFile
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.ktutils.core.renameFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipInputStream

object H5ResourceManager {

    /**
     * Uses the external cache when there is one and the internal cache otherwise; every project
     * directory and the hosts file live under this path.
     */
    internal val cacheDir: String =
        (KtUtilCode.application.externalCacheDir ?: KtUtilCode.application.cacheDir).toString() + "/h5Resource/"

    private fun String.stripScheme(): String {
        val p = this
        return when {
            p.startsWith("https://", true) -> p.replace("https://", "")
            p.startsWith("http://", true) -> p.replace("http://", "")
            else -> p
        }
    }

    private fun H5PackInfo.Project.getProjectDir(): File {
        return File(cacheDir, this.baseUrl.stripScheme())
    }

    /**
     * A disabled project's root directory is renamed to this sibling, so request paths no longer
     * reach it but its files stay on disk.
     */
    private fun H5PackInfo.Project.getCloseFile(): File {
        return File(this.getProjectDir(), this.projectRoot+"_close")
    }

    /**
     * Canonical paths resolve ".." and links before the check, and the separator suffix stops
     * "/a/bc" from counting as inside "/a/b".
     */
    private fun File.isInside(dir: File): Boolean {
        val base = dir.canonicalPath
        val path = this.canonicalPath
        return path == base || path.startsWith(base + File.separator)
    }

    /**
     * The set is backed by a concurrent map because it is filled on an IO thread and read from
     * WebView request threads.
     */
    internal var hosts: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
    /**
     * Set from the server's isUpdate; while false, interceptRequest returns null for every
     * request.
     */
    internal var enable: Boolean = true

    init {
        File(cacheDir).apply { if (!exists()) mkdir() }
        // Reads the saved page hosts off the main thread.
        Dispatchers.IO.asExecutor().execute { hosts.addAll(loadHosts()) }
    }

    fun getH5Resource() {
        processLifecycleScope.launchCatch(Dispatchers.IO) {
            val response = h5Api.fetchPackInfo()

            response.data?.let {
                enable = it.isUpdate

                val newHosts = it.projectHosts.map { hosts -> hosts.vHost }

                // Clear and addAll are two steps, so a concurrent reader can briefly see an empty
                // set; interceptRequest then falls back to reading the hosts file.
                hosts.clear()
                hosts.addAll(newHosts)
                // 写入 hosts 到本地文件
                File(cacheDir).let { file ->
                    val hostsFile = File(file, "hosts")
                    // A failed write deletes the partial file so that loadHosts never reads a
                    // truncated list.
                    try {
                        hostsFile.sink().use { fileSink ->
                            fileSink.buffer().use { sink ->
                                newHosts.forEach { host -> sink.writeUtf8(host + "\n") }
                            }
                        }
                    } catch (e: Exception) {
                        try {
                            hostsFile.deleteFile()
                        } catch (ignored: Exception) {
                        }
                    }
                }

                it.projects.forEach { project ->
                    val projectDir = project.getProjectDir()
                    val root = project.projectRoot
                    val rootDir = File(projectDir, root)

                    val isEnabled = project.isLocalSwitch
                    // Enabled with a root present drops any stale close directory, and enabled
                    // without a root renames the close directory back. Disabled moves the root
                    // aside and replaces an older close directory first. Errors are swallowed so
                    // one project cannot stop the loop.
                    try {
                        if (isEnabled) {
                            val closeFile = project.getCloseFile()
                            if (rootDir.exists()) {
                                if (closeFile.exists()) closeFile.deleteFile()
                            }else{
                                if (closeFile.exists()) renameFile(closeFile, rootDir.name)
                            }
                        }else{
                            if (rootDir.exists()) {
                                val closeFile = project.getCloseFile()
                                if (closeFile.exists()) closeFile.deleteFile()
                                renameFile(rootDir, closeFile.name)
                            }
                        }
                    } catch (e: Exception) {
                    }
                    if (!isEnabled) return@forEach

                    // 检查是否已下载项目，磁盘上的可能已经被删除了
                    val isDownloaded = File(project.getProjectDir(), root).exists()
                    // With no root directory on disk, the stored version is ignored and a full
                    // pack is fetched.
                    if (!isDownloaded) {
                        if (downloadProject(project, true)) project.writeVersion()
                        return@forEach
                    }

                    // A missing version means a full download. A stored prevVersionNum means an
                    // update pack unless isAllSwitch is set, and a stored versionNum is current.
                    // For example, with prev "3" and current "4", stored "3" fetches the update
                    // pack and stored "2" the full pack.
                    val result = when (val version = projectDir.readVersion(project)) {
                        null -> downloadProject(project, true)

                        project.prevVersionNum, project.versionNum -> {
                            if (version == project.prevVersionNum) {
                                if (project.isAllSwitch) downloadProject(project, true) else downloadProject(project, false)
                            } else
                                true
                        }

                        else -> downloadProject(project, true)
                    }

                    // The version is written only after success, so a failed download is retried
                    // on the next call.
                    if (result) project.writeVersion()
                }
            }
        }
    }

    /**
     * Returning null lets the WebView load the resource from the network.
     */
    fun interceptRequest(request: WebResourceRequest, pageHost: String): WebResourceResponse? {
        try {
            if (!enable) return null
            // Falls back to the file when the async load in init has not finished or the set was
            // just cleared.
            val hosts = if (hosts.isEmpty()) loadHosts() else this.hosts

            val requestHost = request.url.host ?: return null
            if (pageHost in hosts && File(cacheDir, requestHost).exists()) {
                val file = File(cacheDir, request.url.toString().stripScheme())
                if (file.exists()) {
                    val fileType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Files.probeContentType(file.toPath())
                    } else {
                        file.toURI().toURL().openConnection().contentType
                    }
                    // Images and fonts are binary, so they get no charset. A null content type
                    // throws inside the try and the method returns null.
                    val encoding = if (fileType.startsWith("image/", true)
                        || fileType.startsWith("font/", true)
                    ) null else "utf-8"
                    return WebResourceResponse(fileType, encoding, file.inputStream())
                }
            }
        } catch (e: Exception) {
            // 忽略错误
        }
        return null
    }

    /**
     * Reads one host per line, trimmed, and skips blank lines. Any read failure deletes the file
     * and yields an empty set.
     */
    private fun loadHosts(): Set<String> {
        File(cacheDir).apply {
            val file = File(this, "hosts")
            try {
                val loaded = hashSetOf<String>()
                file.source().use { fileSource ->
                    fileSource.buffer().use { source ->
                        var s: String? = source.readUtf8Line()
                        while (s != null) {
                            if (!s.isNullOrBlank()) loaded.add(s.trim())
                            s = source.readUtf8Line()
                        }
                    }
                }
                return loaded
            } catch (e: Exception) {
                try {
                    file.deleteFile()
                } catch (ignored: Exception) {
                }
            }
        }
        return emptySet()
    }

    /**
     * The version file sits beside the root directory as projectRoot plus ".v" and holds only
     * versionNum.
     */
    private fun H5PackInfo.Project.writeVersion() {
        val projectDir = getProjectDir()
        val versionFile = File(projectDir, "$projectRoot.v")
        try {
            versionFile.sink().use { fileSink ->
                fileSink.buffer().use { sink ->
                    sink.writeUtf8(versionNum)
                }
            }
        } catch (e: Exception) {
            try {
                versionFile.deleteFile()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Blank content counts as no version. A missing or unreadable file is deleted and also yields
     * null, which forces a full download.
     */
    private fun File.readVersion(project: H5PackInfo.Project): String? {
        val versionFile = File(this, "${project.projectRoot}.v")
        try {
            versionFile.source().use { fileSource ->
                fileSource.buffer().use { source ->
                    return source.readUtf8().takeIf { !it.isNullOrBlank() }
                }
            }
        } catch (e: Exception) {
            try {
                versionFile.deleteFile()
            } catch (ignored: Exception) {
            }
        }
        return null
    }

    /**
     * A full download first wipes the version file, the root directory and the close directory,
     * then applies allFilesPackUrl. An update applies updateFilesPackUrl over the existing files
     * and then removes the files listed as deleted. It returns true only if the zip unpacked
     * without an exception.
     */
    private fun downloadProject(project: H5PackInfo.Project, isAll: Boolean): Boolean {
        val root = project.projectRoot
        if (isAll) {
            try {
                File(project.getProjectDir(), "$root.v").deleteFile()
            } catch (e: Exception) {
            }
            try {
                File(project.getProjectDir(), root).deleteFile()
                project.getCloseFile().deleteFile()
            } catch (e: Exception) {
            }
        }
        val url = if (isAll) project.allFilesPackUrl else project.updateFilesPackUrl

        // A failed or timed-out download (10 s) returns false before any unpacking, leaving the
        // disk as the wipe left it.
        val zipFile: File = try {
            val projectDir = project.getProjectDir()
            if (!projectDir.exists()) projectDir.mkdirs()

            val zipFile = File(projectDir, "$root.zip")
            if (zipFile.exists()) zipFile.delete()

            CronetDownloadClient.Builder()
                .apply {
                    engine = HttpManager.cronetEngine
                    timeout = 10_000L
                }
                .build()
                .download(zipFile, url)
            zipFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return false

        val targetDir = project.getProjectDir()
        var downloadSuc: Boolean
        // Entries are resolved against the project directory, not the root directory, so the root
        // exists afterwards only if entry names begin with projectRoot.
        val zipInputStream = ZipInputStream(FileInputStream(zipFile))
        try {
            if (!targetDir.exists()) targetDir.mkdirs()

            while (true) {
                val entry = zipInputStream.nextEntry ?: break
                val targetFile = File(targetDir.absolutePath, entry.name)
                // Entries whose resolved path leaves the project directory are skipped instead of
                // written.
                if (!targetFile.isInside(targetDir)) continue

                if (entry.isDirectory) {
                    targetFile.mkdirs()
                } else {
                    if (targetFile.exists()) targetFile.delete()
                    targetFile.parentFile?.let {
                        if (!it.exists()) it.mkdirs()
                        FileOutputStream(targetFile.absolutePath).use { target ->
                            zipInputStream.copyTo(target)
                        }
                    }
                }
            }
            downloadSuc = true
        } catch (e: Exception) {
            try {
                // Removing the whole project directory also removes its version file, so the next
                // run performs a full download.
                targetDir.deleteFile()
            } catch (ignored: Exception) {
            }
            downloadSuc = false
        } finally {
            // The zip is removed whether or not unpacking succeeded.
            try {
                zipInputStream.closeEntry()
                zipInputStream.close()
                zipFile.delete()
            } catch (ignored: Exception) {
            }
        }

        if (!isAll) {
            // Deleted names are resolved against the root directory, and any name that resolves
            // outside it is ignored.
            val fileNames = project.updateFilesInfo.deleted ?: return downloadSuc
            File(project.getProjectDir(), root).apply {
                fileNames.forEach { fileName ->
                    val file = File(this, fileName)
                    if (!file.isInside(this)) return@forEach
                    try {
                        if (file.exists()) file.delete()
                    } catch (e: Exception) {
                    }
                }
            }
        }

        return downloadSuc
    }

}
