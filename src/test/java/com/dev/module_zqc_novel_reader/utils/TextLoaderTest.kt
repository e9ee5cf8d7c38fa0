package com.dev.module_zqc_novel_reader.utils

import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextLoaderTest {
    // ReaderScreen reads pages of 1000 bytes: 500 two-byte GBK characters make one page.
    @Test
    fun pagesOf1000BytesInTheDetectedCharset() {
        val gbkText = "床前明月光，疑是地上霜。举头望明月，低头思故乡。".repeat(30)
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
}
