/*
 * Error state; a null error prints as unknown error.
 */
package com.dev.ui_composable.lce

data class AppUiError(val error: Throwable?) : AppUiState<Nothing>()
