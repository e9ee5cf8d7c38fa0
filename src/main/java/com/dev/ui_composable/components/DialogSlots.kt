/*
 * Holds ready-made dialog slot lambdas: fixed-text button labels, two with black or white text,
 * and an info icon. Labels take a RowScope receiver so they fit button content slots directly; the
 * receiver goes unused.
 */
package com.dev.ui_composable.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("UnusedReceiverParameter", "FunctionName")
internal object DialogSlots {
  internal val okLabel: @Composable RowScope.() -> Unit = @Composable { Text("确定") }

  internal val cancelLabel: @Composable RowScope.() -> Unit = @Composable { Text("取消") }

  internal val blackCancelLabel: @Composable RowScope.() -> Unit = @Composable {
      Text("取消",color = Color.Black)
  }

  internal val whiteConfirmLabel: @Composable RowScope.() -> Unit = @Composable {
      Text("确认",color = Color.White)
  }

  /**
   * A null content description makes accessibility services treat the icon as decorative.
   */
  internal val infoIcon: @Composable () -> Unit = @Composable { Icon(Icons.Rounded.Info, null) }
}
