/*
 * Checks TextLoader's paging: loadPage(index, size) returns one page of a file as text, decoded in
 * the charset detected from its bytes. The first test uses texts whose pages end between whole
 * characters; the second builds lines of varying length so 1000-byte edges fall inside characters,
 * and checks that no replacement character appears and the pages join back into the text.
 */
package com.dev.module_zqc_novel_reader.utils

import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextLoaderTest {
    // ReaderScreen reads pages of 1000 bytes: 500 two-byte GBK characters make one page.
    @Test
    fun pagesOf1000BytesInTheDetectedCharset() {
        // 24 characters repeated 30 times give 720 characters, 1440 bytes in GBK: page 0 holds 500
        // characters and page 1 the remaining 220.
        val gbkText = "床前明月光，疑是地上霜。举头望明月，低头思故乡。".repeat(30)
        // 12 characters repeated 20 times give 240 characters, 720 bytes in UTF-8, within a single
        // page.
        val utf8Text = "春眠不觉晓，处处闻啼鸟。".repeat(20)
        val gbk = File.createTempFile("gbk", ".txt").apply { writeBytes(gbkText.toByteArray(Charset.forName("GBK"))) }
        val utf8 = File.createTempFile("utf8", ".txt").apply { writeText(utf8Text) }
        runBlocking {
            val loader = TextLoader(gbk.path)
            assertEquals(gbkText.substring(0, 500), loader.loadPage(0, 1000))
            assertEquals(gbkText.substring(500), loader.loadPage(1, 1000))
            assertEquals(utf8Text, TextLoader(utf8.path).loadPage(0, 1000))
        }
    }

    // Page edges at 1000 bytes fall inside characters here: pages end just after a line end instead.
    @Test
    fun pagesEndAtLineEndsAndJoinToTheText() {
        val text = (1..100).joinToString("\n") { "第${it}行：" + "春眠不觉晓，处处闻啼鸟。".take(it % 12 + 1) }
        for (charset in listOf(Charset.forName("GBK"), Charsets.UTF_8)) {
            val bytes = text.toByteArray(charset)
            val file = File.createTempFile("lines", ".txt").apply { writeBytes(bytes) }
            val loader = TextLoader(file.path)
            // (size + 999) / 1000 rounds up, e.g. 2345 bytes give 3 pages.
            val pages = runBlocking { (0 until (bytes.size + 999) / 1000).map { loader.loadPage(it, 1000) } }
            assertTrue(pages.none { '\uFFFD' in it })
            assertEquals(text, pages.joinToString(""))
        }
    }
}
