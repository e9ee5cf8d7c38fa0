package com.dev.module_zqc_novel_reader.mvi.ui

// Maps a lazy list index to the key of the item at that index.
internal class BookItemsKeyAlt(val key: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    /**
     * An index outside items makes List.get throw IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
