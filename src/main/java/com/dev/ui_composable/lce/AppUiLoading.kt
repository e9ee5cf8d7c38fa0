/*
 * Single shared loading state that isLoading checks for.
 */
package com.dev.ui_composable.lce

object AppUiLoading : AppUiState<Nothing>()
