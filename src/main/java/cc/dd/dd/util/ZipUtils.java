/*
 * Writes a list of files and directories into one zip archive, each source placed at the archive
 * root under its own name. zipFiles opens the output and calls addToZip for each source, which
 * recurses into directories and adds a "name/" entry before their children. Only zipFiles closes
 * the output stream, so addToZip must be given a stream that is still open.
 */
package cc.dd.dd.util;

import monitor.core.common.util.report.ReportUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * 将其他文件压缩成zip.
     * @param srcFiles 待压缩的文件
     * @param zipFile 压缩后的文件
     * @throws IOException
     */
    public static void zipFiles(List<String> srcFiles, String zipFile) throws IOException {
        // 创建Zip包
        ZipOutputStream outZip = null;
        try {
            outZip = new ZipOutputStream(new FileOutputStream(zipFile));
            // 打开要输出的文件
            for (String srcFile : srcFiles) {
                File oneFile = new File(srcFile);
                addToZip(outZip, oneFile, oneFile.getName());
            }
        } finally {
            ReportUtils.closeSafely(outZip);
        }
    }

    /**
     * 添加到 zip 文件中.
     * @param outZip zip 文件输出流
     * @param oneFile 待添加的文件
     * @param fileName 要添加的文件名
     * @throws IOException
     */
    public static void addToZip(ZipOutputStream outZip, File oneFile, String fileName) throws IOException {
        if (oneFile.isDirectory()) {
            File[] files = oneFile.listFiles();
            // A directory entry ends in "/"; with an empty fileName the children land at the
            // archive root, while a "/" entry is still written.
            outZip.putNextEntry(new ZipEntry(fileName + "/"));
            String folderStr = "";
            if (fileName.length() != 0) {
                folderStr = fileName + "/";
            }
            for (int fileIndex = 0; fileIndex < files.length; fileIndex++) {
                // Child paths are built from the parent's entry name; e.g. folder "logs" with file
                // "a.txt" gives "logs/a.txt".
                addToZip(outZip, files[fileIndex], folderStr + files[fileIndex].getName());
            }
            return;
        }

        InputStream instream = null;
        FileInputStream instreams = null;
        try {
            outZip.putNextEntry(new ZipEntry(fileName));
            instreams = new FileInputStream(oneFile);
            // 把打开的流文件写到压缩包里
            instream = new BufferedInputStream(instreams);
            int nNumber;
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1.
            while ((nNumber = instream.read(buffer, 0, buffer.length)) != -1) {
                outZip.write(buffer, 0, nNumber);
            }
        } catch (Exception ex) {
            // File-entry failures, such as a duplicate entry name or an unreadable file, are
            // rethrown unchecked, while the directory branch throws IOException directly.
            throw new RuntimeException(ex);
        } finally {
            ReportUtils.closeIgnoringErrors(instream);
            ReportUtils.closeIgnoringErrors(instreams);
        }
    }
}
