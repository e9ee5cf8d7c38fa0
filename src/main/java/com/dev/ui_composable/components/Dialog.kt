/*
 * Shows three modal dialog variants in Jetpack Compose, each visible only while a flag supplied by
 * the caller is true. The first is a Material3 alert dialog with a title, an optional icon and
 * confirm/cancel text buttons. The second is an indicator dialog that shows an icon beside a
 * message, and the third is a confirmation dialog with a message and two tonal buttons. The two
 * card dialogs share the same Dialog-plus-Card shell and hand their bodies to private content
 * composables, which take their icon and button labels from DialogSlots. No dialog changes its
 * visibility flag itself, so the caller must clear it inside the callbacks.
 */
package com.dev.ui_composable.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dev.ui_composable.theme.tonalButtonColor

/* ---------- 含确认 + 取消按钮的提醒对话框 ---------- */

/**
 * @param openAlertDialog 是否打开Dialog
 * @param dialogText 显示文本
 * @param onDismissRequest 关闭或者取消时执行的操作
 * @param onConfirmation 确定时执行的操作
 */
/**
 * 常规弹窗
 */
@Composable
fun AlertDialogWithButtons(
    openAlertDialog: MutableState<Boolean>,
    dialogTitle: String,
    dialogText: String,
    icon: (@Composable () -> Unit)? = null,
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit
) {
    // The state is only read here. When openAlertDialog.value becomes false, the branch is
    // skipped, AlertDialog leaves composition and the dialog disappears, so the caller's
    // onDismissRequest or onConfirmation must set it to false.
    when {
        openAlertDialog.value -> {
            // onDismissRequest runs both for a platform dismiss (back press or tap outside) and
            // for the cancel button, so one handler covers every way of closing without
            // confirming.
            AlertDialog(
                onDismissRequest = { onDismissRequest() },
                confirmButton = {
                    TextButton(onClick = {
                        onConfirmation()
                    }) {
                        Text("确认")
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        onDismissRequest()
                    }) {
                        Text("取消")
                    }
                },
                icon = icon,
                title = { Text(dialogTitle) },
                text = { Text(dialogText) }
            )
        }
    }
}

/**
 * 提醒框
 */
@Composable
fun IndicatorDialog(
    openDialog: Boolean,
    dialogText: String,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
) {
    when {
        // 条件控制对话框的显示和隐藏
        openDialog -> {
            // Dialog opens its own window above the screen and calls onDismissRequest on a back
            // press or an outside tap. With the default empty lambda the dialog stays open until
            // openDialog turns false.
            Dialog(
                onDismissRequest = { onDismissRequest() },
            ) {
                // The caller's modifier comes first, so its constraints apply before
                // wrapContentSize lets the card shrink to its content and 16.dp of padding is
                // added around the card.
                Card(
                    modifier = modifier
                        .wrapContentSize()
                        .padding(16.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)

                ) {
                    indicatorDialogContent(dialogText)
                }
            }
        }
    }
}

/**
 * 确认框
 */
@Composable
fun DialogWithButtons(
    openDialog: Boolean,
    dialogText: String,
    modifier: Modifier = Modifier,
    onConfirmation: () -> Unit,
    onDismissRequest: () -> Unit = {},
) {
    when {
        // 条件控制对话框的显示和隐藏
        openDialog -> {
            // Uses the same window and card shell as IndicatorDialog, but here the same
            // onDismissRequest also backs the cancel button below. With the default empty lambda,
            // neither a back press nor cancel has any effect.
            Dialog(
                onDismissRequest = { onDismissRequest() },
            ) {
                Card(
                    modifier = modifier
                        .wrapContentSize()
                        .padding(16.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)

                ) {
                    dialogWithButtonsContent(dialogText, onDismissRequest, onConfirmation)
                }
            }
        }
    }
}

/**
 * 提醒框内容：图标 + 文本
 */
@Composable
private fun indicatorDialogContent(dialogText: String) {
    Row(
        modifier = Modifier.padding(20.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the text sit in one row, centred vertically with 15.dp between them.
        DialogSlots.infoIcon()
        Text(dialogText)
    }
}

/**
 * 确认框内容：文本 + 取消/确认按钮
 */
@Composable
private fun dialogWithButtonsContent(dialogText: String, onDismissRequest: () -> Unit, onConfirmation: () -> Unit) {
    Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
        Text(dialogText)
        // spacedBy with Alignment.End packs the buttons at the right edge of the full-width row
        // with 15.dp gaps, cancel first and confirm last.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(15.dp, Alignment.End)) {
            FilledTonalButton(onClick = onDismissRequest, content = DialogSlots.blackCancelLabel)
            // Only the confirm button gets the theme's tonalButtonColor container, while the
            // cancel button keeps the default tonal colours.
            FilledTonalButton(
                onClick = onConfirmation,
                colors = ButtonDefaults.filledTonalButtonColors(containerColor = tonalButtonColor),
                content = DialogSlots.whiteConfirmLabel
            )
        }
    }
}

/**
 * 向用户展示一条预览的提醒信息，理想用户看到的预览效果
 */
@Preview(
    name = "亮色背景模式",
    group = "亮色 + 竖屏",
    device = Devices.PIXEL_4,
    showBackground = true,
)
/**
 * Each preview carries two annotations, so the IDE renders it once in the default light mode and
 * once with the night flag set in uiMode.
 */
@Preview(
    name = "夜间模式",
    group = "夜间 + 竖屏",
    backgroundColor = 0xFF00FF00,
    device = Devices.PIXEL_4,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    showBackground = true
)
@Composable
private fun AlertDialogWithButtonsPreview() {
    // The state starts true and the preview callbacks are empty, so nothing ever clears it and the
    // dialog stays visible.
    val openAlertDialog = remember { mutableStateOf(true) }
    AlertDialogWithButtons(
        openAlertDialog,
        "话框顶部标题",
        "Dialog 组件可在主应用内容上方的一层显示弹出消息或请求用户输入。它会打造干扰性界面体验，以吸引用户的注意力",
        {
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = "Example Icon"
            )
        },
        onDismissRequest = { },
        onConfirmation = { }
    )
}

@Preview(
    name = "亮色背景模式",
    group = "亮色 + 竖屏",
    device = Devices.PIXEL_4,
    showBackground = true,
)
@Preview(
    name = "夜间模式",
    group = "夜间 + 竖屏",
    backgroundColor = 0xFF00FF00,
    device = Devices.PIXEL_4,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    showBackground = true
)
@Composable
private fun MinimalDialogPreview() {
    IndicatorDialog(
        openDialog = true,
        dialogText = "正在保存添加...",
        onDismissRequest = {}
    )
}

@Preview(
    name = "亮色背景模式",
    group = "亮色 + 竖屏",
    device = Devices.PIXEL_4,
    showBackground = true,
)
@Preview(
    name = "夜间模式",
    group = "夜间 + 竖屏",
    backgroundColor = 0xFF00FF00,
    device = Devices.PIXEL_4,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    showBackground = true
)
@Composable
private fun DialogWithButtonsPreview() {
    // onDismissRequest is left at its default, so in this preview the cancel button and a back
    // press do nothing.
    DialogWithButtons(
        openDialog = true,
        dialogText = "确认选择",
        onConfirmation = {}
    )
}
