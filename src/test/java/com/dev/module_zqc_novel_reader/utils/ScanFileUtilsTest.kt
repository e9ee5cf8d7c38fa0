/*
 * Puts files under Robolectric's external storage root and checks what
 * NovelViewModel.loadLocalFiles reports through localFileData: files ending in .txt in any letter
 * case, including those in subfolders, while a PDF and a file merely named "txt" are left out. The
 * first emission is awaited under a five-second timeout, so a scan that never reports fails
 * instead of hanging.
 */
package com.dev.module_zqc_novel_reader.utils

import android.app.Application
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanFileUtilsTest {
    @Test
    fun scanFindsTxtFilesOnly() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val root = Environment.getExternalStorageDirectory()
        File(root, "books").mkdirs()
        // Four cases: lower-case extension at the root, upper-case in a subfolder, another
        // extension, and a name with no extension.
        listOf("a.txt", "books/b.TXT", "c.pdf", "books/txt").forEach { File(root, it).writeText("x") }
        val model = NovelViewModel(app)
        model.loadLocalFiles(app)
        val files = runBlocking { withTimeout(5000) { model.localFileData.first() } }
        assertEquals(
            setOf("a.txt" to File(root, "a.txt").path, "b.TXT" to File(root, "books/b.TXT").path),
            files.map { it.fileName to it.filePath }.toSet()
        )
    }
}
