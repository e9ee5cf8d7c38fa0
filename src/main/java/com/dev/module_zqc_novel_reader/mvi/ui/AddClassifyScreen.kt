/*
 * Builds a Compose screen that creates a bookshelf category from a typed name and a chosen cover
 * image. AddClassifyScreen reads the dialog state and cover path from NovelViewModel and keeps the
 * name in local remembered state. The save button hands both values to saveClassifyInfo. Picking a
 * cover is left to the caller through onSelectCover, and the picked path comes back through
 * coverPath. ClassifyTitleField draws the single-line name input, with a placeholder while it is
 * empty.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dev.module_zqc_novel_reader.mvi.model.BookshelfDialogType
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.utils.ToastUtils
import com.dev.ui_composable.components.IndicatorDialog
import com.dev.ui_composable.components.MyTopBar
import com.dev.ui_composable.theme.tonalButtonColor

@Composable
fun AddClassifyScreen(
    novelViewModel: NovelViewModel,
    onBackPress: () -> Unit,
    onSelectCover: () -> Unit
) {

    val context = LocalContext.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // dialog and cover values refresh when the screen is visible.
    val dialog = novelViewModel.openDialog.collectAsStateWithLifecycle()
    val cover = novelViewModel.coverPath.collectAsStateWithLifecycle()
    // The name lives in plain remember, so it survives recomposition but not a configuration
    // change.
    var classifyText = remember {
        mutableStateOf("")
    }

    // Saving needs both values to be non-empty; for example, the name "abc" with an empty cover
    // path shows the toast and saves nothing. onBackPress goes in as the completion callback, so
    // the screen closes only when saveClassifyInfo calls it.
    val onDoneClick = {
        if (classifyText.value.isNotEmpty() && cover.value.isNotEmpty()) {
            novelViewModel.saveClassifyInfo(
                classifyText.value,
                cover.value
            ) { onBackPress() }

        } else {
            ToastUtils.showShortToast(context, "请添加分类封面图和分类名")
        }
    }

    // The indicator stays up while openDialog equals SAVE, so hiding it depends on the view model
    // changing that value.
    if (dialog.value == BookshelfDialogType.SAVE) {
        IndicatorDialog(true, "正在保存添加...")
    }


    // The Column applies the Scaffold padding and takes its height from its width: at 360dp wide,
    // aspectRatio(0.7f) gives about 514dp.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyTopBar("添加书籍分类", onBackPress = onBackPress)
        },
        containerColor = Color.White
    ) { it ->

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.7f)
                .padding(it)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly,
        ) {
            BookCover(cover = cover.value, onSelectCover)
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp)
                    .padding(horizontal = 25.dp),
                shape = RoundedCornerShape(5.dp),
                color = Color(0xFFFBFBFB)
            ) {
                // Category names are limited to 6 characters
                ClassifyTitleField(text = classifyText) {
                    // An edit that would exceed six characters is dropped whole rather than cut
                    // down, so pasting seven characters keeps the previous value.
                    if (it.length <= 6) classifyText.value = it
                }
            }

            // Tapping the button runs the onDoneClick check.
            FilledTonalButton(
                modifier = Modifier.padding(end = 10.dp),
                onClick = onDoneClick,
                colors = ButtonDefaults.filledTonalButtonColors(
                    tonalButtonColor
                ),
                content = AddClassifyScreenSlots.saveLabel
            )
        }
    }

}

/**
 * 分类名输入框，内容为空时显示提示
 */
@Composable
private fun ClassifyTitleField(text: MutableState<String>, onValueChange: (String) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The placeholder shares the Box with the text field at CenterStart and disappears once
        // the first character is entered.
        if (text.value.isEmpty()) {
            Text(text = "请输入1-6字的分类名", color = Color.Gray)
        }
        // The field never writes the state itself; onValueChange decides whether an edit is kept.
        // ImeAction.Done only sets the keyboard key, since no keyboardActions are given, so
        // pressing it does not save.
        BasicTextField(
            value = text.value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            singleLine = true,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
        )
    }
}
