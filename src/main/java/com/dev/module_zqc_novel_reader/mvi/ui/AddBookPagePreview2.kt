package com.dev.module_zqc_novel_reader.mvi.ui

// No-op callback passed to the screen in the preview.
internal object AddBookPagePreview2 : () -> Unit {
    /**
     * A singleton object, so every recomposition gets the same instance.
     */
    override fun invoke() {

    }
}
