/*
 * Reads a whole input stream as UTF-8 text, one line at a time, for the WeChat token reply.
 */
package com.quavoro.sharelibrary.wechat

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

import kotlin.text.Charsets

fun readStream(inputStream: InputStream): String {
    val inputStreamReader = InputStreamReader(inputStream, Charsets.UTF_8)
    val reader = BufferedReader(inputStreamReader)
    val sb = StringBuilder("")
    var line: String?
    try {
        // Each line gets a trailing newline, so text without a final newline gains one; empty
        // input gives an empty result.
        while (reader.readLine().also { line = it } != null) {
            sb.append(line + "\n");
        }
    } catch (e: IOException) {
        throw e
    } finally {
        try {
            // The stream is closed on every path, and a failure while closing is swallowed.
            inputStream.close();
        } catch (e: IOException) {
        }
    }
    return sb.toString();
}
