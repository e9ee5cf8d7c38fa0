package com.dev.module_zqc_novel_reader.utils

import android.util.LruCache
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.mozilla.universalchardet.UniversalDetector

class TextLoader(
    private val filePath: String,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) {
    /**
     * Pages are cached by index alone, so all calls on one loader must use the same pageSize.
     */
    private val cache = LruCache<Int, String>(MAX_CACHE_SIZE)
    /**
     * Guards the cache and the lazily detected fileEncoding, which are only touched inside
     * withLock.
     */
    private val mutex = Mutex()
    private var fileEncoding: String? = null
    suspend fun loadPage(pageIndex: Int, pageSize: Int): String = withContext(coroutineContext) {
        mutex.withLock {
            // withLock is inline, so this early return still releases the mutex.
            cache[pageIndex]?.let { return@withContext it }

            val charset = Charset.forName(getFileEncoding())
            val file = File(filePath)
            // A page runs from where the page before ended to just after the last line end in
            // its own window of pageSize bytes, so no character is cut at its edges.
            val startPos = pageStart(file, pageIndex, pageSize)
            val endPos = pageStart(file, pageIndex + 1, pageSize)

            val text = FileInputStream(filePath).use { fis ->
                fis.channel.position(startPos) // 定位到起始位置
                BufferedReader(
                    // Only this page's bytes are decoded, so pages never overlap.
                    InputStreamReader(ByteArray((endPos - startPos).toInt()).also { fis.read(it) }.inputStream(), charset),
                    DEFAULT_BUFFER_SIZE
                ).use { reader ->
                    // 读取本页内容，返回实际读到的字符数
                    val pageChars = CharArray((endPos - startPos).toInt())
                    // read may return fewer chars than the array holds, so only that count is
                    // kept.
                    val charsRead = reader.read(pageChars)
                    String(pageChars, 0, charsRead)
                }
            }

            cache.put(pageIndex, text)
            return@withContext text
        }
    }

    suspend fun loadPageMapped(pageIndex: Int, pageSize: Int): String = withContext(coroutineContext) {
        mutex.withLock {
            cache[pageIndex]?.let { return@withContext it }

            val charsetName = getFileEncoding()
            val file = File(filePath)
            val fileSize = file.length()
            val startPos = pageIndex.toLong() * pageSize
            val endPos = minOf((pageIndex + 1).toLong() * pageSize, fileSize)

            val text = FileInputStream(file).use { fis ->
                fis.channel.position(startPos) // 定位到起始位置
                val mappedBuffer: MappedByteBuffer =
                    fis.channel.map(FileChannel.MapMode.READ_ONLY, startPos, endPos - startPos)
                val buffer = mappedBuffer.asReadOnlyBuffer()

                // Charset.decode replaces malformed bytes, so a character cut at the page edge
                // decodes without throwing.
                return@use Charset.forName(charsetName).decode(buffer).toString()
            }

            cache.put(pageIndex, text)
            return@withContext text
        }
    }

    /**
     * Detects the encoding once and reuses it afterwards. Callers hold the mutex.
     */
    private fun getFileEncoding(): String {
        if (fileEncoding == null) {
            FileInputStream(filePath).use { fis ->
                val detector = UniversalDetector()
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // Stops at end of file or as soon as the detector has decided.
                while ((fis.read(buffer).also { bytesRead = it }) > 0 && !detector.isDone) {
                    detector.handleData(buffer, 0, bytesRead)
                }
                detector.dataEnd()
                // Falls back to UTF-8 when nothing was detected, such as for an empty file.
                fileEncoding = detector.detectedCharset ?: Charsets.UTF_8.name()
            }
        }
        return fileEncoding!!
    }

    /**
     * The byte offset where page [pageIndex] starts: just after the last line end ('\n', a byte
     * that never occurs inside a GBK, GB18030 or UTF-8 character) in the window of [pageSize]
     * bytes before it, or that window's byte edge when it holds no line end. Page 0 starts at 0,
     * and the pages after the last one at the file's end.
     */
    private fun pageStart(file: File, pageIndex: Int, pageSize: Int): Long {
        // Widened to Long before multiplying to avoid Int overflow.
        val edge = pageIndex.toLong() * pageSize
        if (pageIndex == 0 || edge >= file.length()) return minOf(edge, file.length())
        val window = ByteArray(pageSize)
        RandomAccessFile(file, "r").use { it.seek(edge - pageSize); it.readFully(window) }
        val lineEnd = window.lastIndexOf('\n'.code.toByte())
        return if (lineEnd < 0) edge else edge - pageSize + lineEnd + 1
    }

    companion object {
        private const val MAX_CACHE_SIZE = 10
    }
}
