/*
 * No-content state carrying a reason string, which isNoContent detects.
 */
package com.dev.ui_composable.lce

data class AppNoContent(val reason: String) : AppUiState<Nothing>()
