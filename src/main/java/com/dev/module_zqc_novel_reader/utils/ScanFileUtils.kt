/*
 * Walks external storage depth-first and streams each matching file as a FileInfo through a cold
 * Flow. Because the Flow is cold, every collect restarts the walk in the collector's context.
 */
package com.dev.module_zqc_novel_reader.utils

import android.content.Context
import android.os.Environment
import android.text.format.Formatter
import com.dev.module_zqc_novel_reader.mvi.model.FileInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Finds local files by extension on the device's storage. */
object ScanFileUtils {

    /** Walks the external storage and emits a FileInfo for each file ending in ".$extension". */
    fun queryLocalFilesFlow(context: Context, extension: String): Flow<FileInfo> = flow {
        // A new formatter is built for each collection because SimpleDateFormat is not
        // thread-safe; its pattern has no zero padding, so month 3 day 5 prints as 3-5.
        val format = SimpleDateFormat("yyyy-M-d HH:mm:ss", Locale.getDefault())
        // The extension is given without its dot and compared ignoring case, so "TXT" matches
        // "txt". forEachIndexed counts only files that pass the filter, so ids run 0, 1, 2 over
        // the matches.
        Environment.getExternalStorageDirectory().walkTopDown()
            .filter { it.isFile && it.extension.equals(extension, ignoreCase = true) }
            .forEachIndexed { index, file ->
                emit(
                    FileInfo(
                        id = index,
                        fileName = file.name,
                        fileSize = Formatter.formatFileSize(context, file.length()),
                        time = format.format(Date(file.lastModified())),
                        filePath = file.absolutePath
                    )
                )
            }
    }
}
