/*
 * Holds the reader module's fixed UI data (cover drawables paired with strings, writing tab titles
 * and check-in icons) and stateless helpers. Two helpers write files into the app's internal files
 * directory and return their absolute paths: one copies a file given by path, the other encodes a
 * drawable resource as PNG. The remaining helpers format a timestamp as text and turn content
 * separated by `","` into one line per part.
 */
package com.dev.module_zqc_novel_reader.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.dev.module_zqc_novel_reader.R

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

object NovelReader {

    val cover = listOf(
        "" to R.drawable.module_novel_img1,
        "" to R.drawable.module_novel_img2,
        "" to R.drawable.module_novel_img3,
        "" to R.drawable.module_novel_img4,
        "" to R.drawable.module_novel_img5,
        "" to R.drawable.module_novel_img6,
        "" to R.drawable.module_novel_img7
    )

    val writingTabs = arrayOf(
        "写小说", "打卡", "阅读感悟")

    val checkInImages = arrayOf(
        R.mipmap.module_check_in_ic1,
        R.mipmap.module_check_in_ic2,
        R.mipmap.module_check_in_ic3,
        R.mipmap.module_check_in_ic4,
        R.mipmap.module_check_in_ic5,
        R.mipmap.module_check_in_ic6,
        R.mipmap.module_check_in_ic7,
        R.mipmap.module_check_in_ic8,
        R.mipmap.module_check_in_ic9,
        R.mipmap.module_check_in_ic10
    )

    /*将文件复制到内部存储*/
    fun copyFileToInternalStorage(context: Context, realPath: String): String {
        // The millisecond timestamp keeps names distinct between calls, and the .jpg suffix is
        // used whatever format the source bytes are in.
        val fileName = "selected_image_${System.currentTimeMillis()}.jpg" // 使用时间戳确保文件名唯一
        val destinationFile =
            File(context.filesDir, fileName) // 应用内部存储目录，可以根据具体需求调整路径

        // 复制文件内容
        FileInputStream(File(realPath)).use { inputStream ->
            FileOutputStream(destinationFile).use { outputStream ->
                val buffer = ByteArray(1024)
                var length: Int
                // read returns -1 at end of stream, so the loop copies 1024-byte chunks until no
                // bytes remain; both streams are closed by use even if a read or write throws.
                while (inputStream.read(buffer).also { length = it } > 0) {
                    outputStream.write(buffer, 0, length)
                }
            }
        }
        return destinationFile.absolutePath // 返回内部存储中文件的路径
    }

    fun saveImageToInternalStorage(context: Context, resId: Int, fileName: String): String {
        val directory = context.filesDir // 获取应用的内部存储目录
        // FileOutputStream truncates by default, so an existing file with the same name is
        // overwritten.
        val file = File(directory, fileName) // 创建一个文件对象

        val bitmap = BitmapFactory.decodeResource(context.resources, resId) // 解码图片资源
        // PNG is lossless, so Android ignores the quality argument of 50.
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos) // 将bitmap保存为PNG格式，质量为50%
        }

        return file.absolutePath // 返回文件的绝对路径
    }

    // 将 LocalDateTime 转换为字符串
    fun formatLocalDateTime(localDateTime: LocalDateTime): String {
        // HH is the 24-hour clock and each field is zero-padded; fractions of a second are
        // dropped.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return localDateTime.format(formatter)
    }

    fun processRawContent(rawContent: String): String {
        // Example: the text a","b","c becomes three lines a, b and c, while text with no `","`
        // comes back as one unchanged line.
        return rawContent
            .trim(*charArrayOf())
            .split("\",\"") // 根据 `","` 分割字符串
            .joinToString("\n") { it.trim(*charArrayOf()) } // 合并字符串，保留换行
    }
}
