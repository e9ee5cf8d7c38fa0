package com.dev.module_zqc_novel_reader.mvi.ui

// Maps a lazy list index to the content type of the item at that index.
internal class CheckInItemsContentType(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside items makes List.get throw IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
