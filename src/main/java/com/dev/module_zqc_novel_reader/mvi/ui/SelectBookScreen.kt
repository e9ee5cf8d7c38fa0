/*
 * Lists the local text files exposed by NovelViewModel and asks for confirmation before handing
 * the chosen file onward. The screen collects the file list, then shows either a lazy list of
 * tappable rows or an empty-state image. Tapping a row only records the file's name and path and
 * opens the confirmation dialog. onSelectedBook is called from the dialog's confirm action, never
 * directly from a row. The screen holds the recorded pair and the dialog flag as remembered state,
 * so they survive recomposition but not leaving the composition.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.FileInfo
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.ui_composable.components.DialogWithButtons
import com.dev.ui_composable.components.MyTopBar

/**
 * 选择本地文件的默认界面
 * */
@Composable
fun SelectBookScreen(
    novelViewModel: NovelViewModel,
    onBackPress: () -> Unit,
    onSelectedBook: (fileName: String, filePath: String) -> Unit
) {
    // The initial empty list means the first frame shows NoBookContent until the flow emits.
    // Collection pauses while the lifecycle is below the started state.
    val localFiles by novelViewModel.localFileData.collectAsStateWithLifecycle(initialValue = listOf())
    val openDialog = remember { mutableStateOf(false) }
    // Both strings stay empty until the first tap. A row tap always sets this pair before opening
    // the dialog, so confirmation reads the tapped file.
    val selectedFile = remember { mutableStateOf(Pair("", "")) }

    /**

     * 提醒是否确认选择此文本的框弹窗
     * dialogState         弹窗装填
     * title               弹窗标题
     * desc                弹窗详情内容
     * onDismiss           取消按钮
     * onConfirm          确认按钮按钮
     * */
    DialogWithButtons(
        openDialog = openDialog.value,
        dialogText = "确认选择此文本",
        onConfirmation = {
            openDialog.value = false
            onSelectedBook(selectedFile.value.first, selectedFile.value.second)
        },
        onDismissRequest = { openDialog.value = false }
    )

    // The top bar's back action only forwards to onBackPress and does not touch the dialog or the
    // selection state.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { MyTopBar(title = "本地文本") { onBackPress() } },
        containerColor = Color.White
    ) { innerPadding ->
        if (localFiles.isNotEmpty()) {
            // innerPadding keeps the list below the top bar, and contentPadding adds a 15dp margin
            // inside the scroll area.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentPadding = PaddingValues(15.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // The key is the file id, so ids must be unique within the list, because
                // LazyColumn rejects duplicate keys.
                items(items = localFiles, key = { it.id }, contentType = { it.fileName }) { info ->
                    FileInfoItem(fileInfo = info) { fileName, filePath ->
                        selectedFile.value = Pair(fileName, filePath)
                        // Each tap overwrites the previous selection, so a cancelled dialog
                        // followed by a new tap confirms only the newest file.
                        openDialog.value = true
                    }
                }
            }
        } else {
            NoBookContent()
        }
    }
}

@Composable
private fun FileInfoItem(fileInfo: FileInfo, onItemClicked: (fileName: String, filePath: String) -> Unit) {

    // The whole 100dp card is the click target and reports the file's name and path rather than
    // the FileInfo object.
    Surface(
        modifier = Modifier.fillMaxWidth().height(height = 100.dp),
        onClick = { onItemClicked(fileInfo.fileName, fileInfo.filePath) },
        shape = RoundedCornerShape(12.dp),
        color = Color.White
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.mipmap.module_novel_ic2),
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                contentScale = ContentScale.FillBounds
            )
            // weight(1f) gives the text column whatever width the 30dp icon and the paddings
            // leave, which bounds the width of the file name.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 15.dp, end = 10.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                // A long name stays on one line and is cut with an ellipsis inside the weighted
                // column.
                Text(text = fileInfo.fileName, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Row(
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The time and size are shown exactly as stored in FileInfo, and this row does
                    // no formatting of its own.
                    Text(
                        text = fileInfo.time,
                        modifier = Modifier.padding(end = 8.dp),
                        fontSize = 14.sp,
                        color = Color.Gray
                    )
                    Text(
                        text = fileInfo.fileSize,
                        modifier = Modifier.padding(start = 8.dp),
                        fontSize = 14.sp,
                        color = Color.Gray
                    )
                }
            }
        }
    }
}

@Composable
fun NoBookContent() {
    // The placeholder image keeps its own size and is centred in the full area when there are no
    // files.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.mipmap.module_novel_null_file_img),
            contentDescription = null,
            modifier = Modifier.wrapContentSize()
        )
    }
}

@Preview
@Composable
private fun FileInfoItemPreview() {
    // The sample has an empty path and a no-op click, so it renders only the row's layout.
    FileInfoItem(
        fileInfo = FileInfo(
            id = 0,
            fileName = "第一行代码Android第3版本.pdf",
            fileSize = "20.56MB",
            time = "2024-1-11 17:49:35",
            filePath = ""
        )
    ) { _, _ -> }
}
