package com.dev.module_zqc_novel_reader.utils

import android.util.LruCache
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.nio.charset.MalformedInputException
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
            val fileSize = file.length()
            // These are byte offsets, widened to Long before multiplying to avoid Int overflow.
            // For example, pageIndex 2 with pageSize 4096 covers bytes 8192 to 12288, and endPos
            // is clipped to the file size on the last page.
            val startPos = pageIndex.toLong() * pageSize
            val endPos = minOf((pageIndex + 1).toLong() * pageSize, fileSize)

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
                    val actuallySkipped = reader.read(pageChars)
                    String(pageChars, 0, actuallySkipped)
                }
            }

            cache.put(pageIndex, text)
            return@withContext text
        }
    }

    suspend fun loadPage1(pageIndex: Int, pageSize: Int): String = withContext(coroutineContext) {
        mutex.withLock {
            cache[pageIndex]?.let { return@withContext it }

            val charset = getFileEncoding()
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
                return@use Charset.forName(charset).decode(buffer).toString()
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

    private fun adjustBufferLimit(buffer: ByteBuffer, charset: Charset) {
        val originalLimit = buffer.limit() // 保存原始 limit

        val decoder = charset.newDecoder()
        while (buffer.limit() > 0) {
            try {
                buffer.limit(buffer.limit() - 1) // 临时减小 limit
                decoder.reset()
                decoder.decode(buffer.duplicate()) // 使用 duplicate 测试
                buffer.limit(originalLimit) // 如果成功解码，恢复原始 limit
                break
            } catch (e: MalformedInputException) {
                // 继续减小 limit
            }
        }
    }

    private fun processBoundaries(buffer: ByteArray, charset: Charset): String {
        var lastValidByteIndex = buffer.size - 1

        // 检查最后一个字节是否为潜在不完整的多字节字符
        if (buffer.last().toInt() and 0x80 == 0) {
            // 单字节字符，安全解码
            return String(buffer, charset)
        }

        // 回溯寻找适合分割的边界
        while (lastValidByteIndex >= 0) {
            val byteValue = buffer[lastValidByteIndex]
            if (byteValue.toInt() and 0x80 == 0) {
                // 找到单字节字符，此位置为安全边界
                return String(buffer.copyOfRange(0, lastValidByteIndex + 1), charset)
            } else if (byteValue.toInt() and 0xC0 == 0xC0) {
                // 找到多字节字符起始字节，此位置为安全边界
                return String(buffer.copyOfRange(0, lastValidByteIndex), charset)
            }

            lastValidByteIndex--
        }

        // 没有找到安全的边界点时保留全部字节
        return String(buffer.copyOfRange(0, buffer.size), charset)
    }

    companion object {
        private const val MAX_CACHE_SIZE = 10
    }
}
