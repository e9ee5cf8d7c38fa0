package com.dev.ui_composable.lce

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dev.ui_composable.R

/**
 * Reload button label.
 */
internal val ReloadButtonLabel = @Composable { _: RowScope ->
    Text(text = stringResource(id = R.string.lce_reload_text))
}
