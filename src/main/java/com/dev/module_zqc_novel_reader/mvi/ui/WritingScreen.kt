/*
 * Builds a Compose editing screen whose mode comes from the `title` string: "写小说" shows a cover
 * picker and requires cover, title and body, while "阅读感悟" hides the cover and requires only title
 * and body. Title and body text live in local remembered state, while the cover path and the
 * saving-dialog flag are collected from `WritingViewModel` flows. Tapping done in the top bar runs
 * the empty-field check, then hands everything to `saveNovelData`, whose completion callback calls
 * `onBackPress`. Any other title shows the cover but runs no empty check before saving.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_zqc_novel_reader.mvi.model.DialogType
import com.dev.module_zqc_novel_reader.mvi.vm.WritingViewModel
import com.dev.module_zqc_novel_reader.utils.ToastUtils
import com.dev.ui_composable.components.IndicatorDialog

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WritingScreen(
    model: WritingViewModel = viewModel(),
    title: String,
    onBackPress: () -> Unit,
    onSelectCover: () -> Unit,
) {
    // The context is captured here so both the toast and `saveNovelData` receive the
    // Activity-scoped context from composition.
    val context = LocalContext.current
    //加载中弹窗状态
    val openDialog by model.openDialog.collectAsStateWithLifecycle()
    //封面状态
    val coverPath by model.coverImage.collectAsStateWithLifecycle()
    //标题状态
    var bookTitle by remember {
        mutableStateOf("")
    }
    //书籍状态
    var bookBody by remember {
        mutableStateOf("")
    }
    // Example: in "写小说" mode with a title and body but an empty `coverPath`, `writingEmpty` is
    // true and only the toast appears. In "阅读感悟" mode the cover is ignored. With any other title
    // both flags are false and saving proceeds even with empty fields.
    val onDoneClick: () -> Unit = {
        val isReading = title == "阅读感悟"
        val isWriting = title == "写小说"
        val readingEmpty = isReading && (bookTitle.isEmpty() || bookBody.isEmpty())
        val writingEmpty = isWriting && (coverPath.isEmpty() || bookTitle.isEmpty() || bookBody.isEmpty())
        if (readingEmpty || writingEmpty) {
            ToastUtils.showShortToast(context, "请编辑完每项内容后再保存")
        } else {
            // `coverPath` is passed in every mode, and the screen only navigates back from the
            // callback after the view model signals completion.
            model.saveNovelData(context, coverPath, bookTitle, bookBody, title) {
                onBackPress()
            }
        }
    }
    //加载提示框
    if (openDialog == DialogType.SAVE) {
        IndicatorDialog(true, "正在保存...")
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { AddBookTopBar(title, onBackPress, onDoneClick) },
        containerColor = Color.White
    ) {
        // `imePadding` comes before `verticalScroll` so the column shrinks above the keyboard and
        // the scroll state absorbs the overflow. `imeNestedScroll` is the experimental API that
        // needs the `OptIn` on this function.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .imePadding()
                .imeNestedScroll()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = if (title != "阅读感悟") Arrangement.SpaceEvenly else Arrangement.Top
        ) {
            //书籍封面，写小说模块使用
            if (title != "阅读感悟") {
                BookCover(coverPath, onSelectCover)
            }
            //输入书名
            InputBookTitle(
                value = bookTitle,
                onValueChange = { bookTitle = it },
                text = "书名",
                style = MaterialTheme.typography.titleMedium
            )
            //输入正文
            InputBookBody(title, bookBody, { bookBody = it })
        }
    }
}

/**
 * 输入小说正文
 */
@Composable
private fun InputBookBody(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    //提示文字
    val placeHolderText = if (title == "写小说") "输入小说正文" else "输入阅读感悟"
    //输入框宽高比
    val textFieldAspectRatio = if (title != "阅读感悟") 1f else 0.7f


    // The horizontal padding is applied after `aspectRatio`, so it insets the content inside the
    // measured box instead of changing the ratio.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(textFieldAspectRatio)
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = placeHolderText,
            style = MaterialTheme.typography.titleMedium
        )
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(textFieldAspectRatio),
            shape = RoundedCornerShape(5.dp),
            color = Color(0xFFFBFBFB)
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 8.dp),
                contentAlignment = Alignment.TopStart
            ){

                // The hint shares the text field's padding so it lines up under the cursor, and it
                // is removed as soon as any character is typed.
                if (value.isEmpty()) {
                    Text(
                        text = "请$placeHolderText",
                        modifier = Modifier
                            .padding(horizontal = 8.dp,vertical = 10.dp),
                        color = Color.Gray
                    )
                }
                // `fillMaxSize` lets the whole Surface area accept taps and grow multi-line text,
                // while the Box keeps the hint drawn beneath it.
                BasicTextField(
                    value = value,
                    onValueChange = {
                        onValueChange(it)
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp,vertical = 10.dp),
                    textStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp
                    ),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done
                    ),
                    singleLine = false,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
                )
            }
        }
    }
}
