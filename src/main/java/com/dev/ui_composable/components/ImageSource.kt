/*
 * Models the four kinds of image input LoadAsyncImage accepts, one subclass per kind of source.
 */
package com.dev.ui_composable.components

sealed class ImageSource {
    data class Url(val url: String) : ImageSource()
    data class ResourceId(val resId: Int) : ImageSource()
    data class Uri(val uri: android.net.Uri) : ImageSource()
    data class FileImage(val file: java.io.File) : ImageSource()
}
