/*
 * Builds the writing module's home screen in Compose: a banner of four navigation entries, then a
 * tab row with a list under it whose rows depend on the selected tab. Data comes from
 * WritingViewModel: tabs 0 and 2 collect the writing flow for that tab's text, and tab 1 shows the
 * check-in records. WritingHomePage owns the selected-tab state and passes the same
 * MutableIntState down, so the tab row writes it and the content and flow selection read it.
 * Deleting takes two steps: a row's delete button stores its uid in deleteId and asks the model to
 * open a dialog, and confirming that dialog deletes the stored uid.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.DialogType
import com.dev.module_zqc_novel_reader.mvi.vm.WritingViewModel
import com.dev.module_zqc_novel_reader.room.entity.CheckInInfoWithAccumulated
import com.dev.module_zqc_novel_reader.room.entity.WritingBook
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.dev.ui_composable.components.DialogWithButtons
import com.dev.ui_composable.swipe.SwipeLayout

import java.io.File

import kotlinx.coroutines.flow.flowOf

//写作首页
@Composable
fun WritingHomePage(
    model: WritingViewModel = viewModel(),
    onWritingNovel: () -> Unit,//写作模块的页面跳转
    onClockIn: () -> Unit,
    onInspiration: () -> Unit,
    onNews: () -> Unit,
    onReadClick: (WritingBook) -> Unit,
) {
   // The density is read here because PageBackgroundDraw is called from a modifier chain, outside
   // a composable scope.
   val density= LocalDensity.current
    //检查打卡日期，跨天重置打卡
    LaunchedEffect(Unit) {
        // The key is Unit, so this runs once when the page first enters composition, not on every
        // recomposition or tab switch.
        model.resetDailyCheckInStatusAndMaintainAccumulated()
    }
    // The dialog type held by the model decides which confirmation dialog, if any, is drawn below;
    // any value other than WRITING or CHECK_IN draws none.
    val openDialog by model.openDialog.collectAsStateWithLifecycle()

    //当前选中的标签索引，默认第一个标签
    val selectedTabIndex = remember { mutableIntStateOf(0) }

    //添加所有写作信息页面
    val allWritingFlow=remember(selectedTabIndex.intValue) {
        // Because remember is keyed on the tab index, a new flow is built only when the tab
        // changes. For example, switching from 0 to 2 loads the flow for writingTabs[2], and
        // switching to 1 swaps in a one-shot empty list.
        when(selectedTabIndex.intValue) {
            // Tabs 0 and 2 share this call and differ only in the tab text passed to the model.
            0,2 -> model.loadAllWritingFlow(NovelReader.writingTabs[selectedTabIndex.intValue])
            else -> flowOf(emptyList())
        }
    }
    // Until the current flow emits, the list is empty, so CenterContent shows the placeholder
    // image rather than an empty list.
    val allWriting by allWritingFlow.collectAsStateWithLifecycle(initialValue = emptyList())

    //添加所有打卡页面
    val allCheckInInfo by model.loadAllCheckInInfo()
        .collectAsStateWithLifecycle(initialValue = emptyList())

    //设置点击打卡的状态
    val onCheckInClicked: (Int) -> Unit = { id ->
        model.handleCheckIn(id)
    }

    // These wrappers route the confirmed deletes to the model. Rows never call them directly; they
    // only open the dialog.
    val onDeleteWritingClick: (Int) -> Unit = { model.deleteWritingById(it) }
    val onDeleteCheckInClick: (Int) -> Unit = { model.deleteCheckInById(it) }
    // Holds the uid awaiting confirmation between the delete tap and the dialog's confirm button;
    // 0 is the value it is reset to after a delete.
    val deleteId = remember { mutableIntStateOf(0) }

    //处理弹窗
    when( openDialog) {
        // Writing and inspiration rows both open this WRITING dialog, so it deletes through
        // deleteWritingById on either tab.
        DialogType.WRITING -> DialogWithButtons(
            true,
            "确认删除吗？",
            onConfirmation = remember(onDeleteWritingClick) {
                {
                    // The lambda reads deleteId when it is clicked, not when it is composed, so it
                    // gets the uid stored by the latest delete tap.
                    onDeleteWritingClick(deleteId.intValue)
                    deleteId.intValue=0
                }
            }, onDismissRequest = model::dismissDialog
        )

        // Check-in rows open this dialog, which deletes through deleteCheckInById with the same
        // shared deleteId.
        DialogType.CHECK_IN -> DialogWithButtons(
            true,
            "确认删除吗？",
            onConfirmation = remember(onDeleteCheckInClick) {
                {
                    // After the delete, deleteId goes back to 0 so a stale uid is not left in the
                    // state.
                    onDeleteCheckInClick(deleteId.intValue)
                    deleteId.intValue=0
                }
            }, onDismissRequest = model::dismissDialog
        )
        else ->{}
    }

    // drawWithCache comes before padding(innerPadding) in the chain, so the background covers the
    // full page, including the area under the top bar padding. The weight(1f) on CenterContent
    // gives it all the height the banner leaves over.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = WritingHomeTopBar
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .drawWithCache(PageBackgroundDraw(density))
                .padding(innerPadding),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {
            //横幅模块
            BannerWithButton(
                onWritingNovel = onWritingNovel, onClockIn = onClockIn,
                onInspiration = onInspiration,
                onNews = onNews
            )
            //中心模块
            CenterContent(
                writingBooks = allWriting,
                allCheckInInfo = allCheckInInfo,
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier.weight(1f), onReadClick = onReadClick,
                onCheckInClicked = onCheckInClicked,
                onDeleteClick = {
                    model.showDialog(DialogType.WRITING)
                    deleteId.intValue=it
                },
                onDeleteCheckInClick = {
                    model.showDialog(DialogType.CHECK_IN)
                    deleteId.intValue=it
                },
            )
        }
    }
}

//列表项类型：写作与灵感列表共用一种
private const val writingBookContentType = "WritingBook"
/**
 * Check-in rows get their own content type because their layout differs from the book rows.
 * LazyColumn then reuses a row only for another row of the same type.
 */
private const val checkInContentType = "CheckIn"

//横幅模块
@Composable
private fun BannerWithButton(
    onWritingNovel: () -> Unit,
    onClockIn: () -> Unit,
    onInspiration: () -> Unit,
    onNews: () -> Unit,
) {
    // The four entries are spread evenly across the width, with 25dp padding on every side of the
    // row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp, vertical = 25.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // A Surface with onClick makes the whole icon-and-label column one click target; the
        // transparent color keeps the page background visible.
        Surface(onClick = { onWritingNovel() }, color = Color.Transparent) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = painterResource(id = R.mipmap.module_writing_ic1), contentDescription = null)
                Text(text = "写作")
                Text(text = "小说编辑", color = Color.Gray)
            }
        }
        // Opens the check-in feature through the callback passed in by the caller.
        Surface(onClick = { onClockIn() }, color = Color.Transparent) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = painterResource(id = R.mipmap.module_writing_ic2), contentDescription = null)
                Text(text = "打卡")
                Text(text = "计划任务", color = Color.Gray)
            }
        }
        // Opens the drafts feature; tab 2 of the list below shows the same kind of draft content.
        Surface(onClick = { onInspiration() }, color = Color.Transparent) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = painterResource(id = R.mipmap.module_writing_ic3), contentDescription = null)
                Text(text = "灵感")
                Text(text = "草稿箱", color = Color.Gray)
            }
        }
        // Opens the news feature through the callback passed in by the caller.
        Surface(onClick = { onNews() }, color = Color.Transparent) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = painterResource(id = R.mipmap.module_writing_ic4), contentDescription = null)
                Text(text = "资讯")
                Text(text = "创作人说", color = Color.Gray)
            }
        }

    }
}

//中心模块
@Composable
private fun CenterContent(
    writingBooks: List<WritingBook>,
    allCheckInInfo: List<CheckInInfoWithAccumulated>,
    selectedTabIndex:MutableIntState,
    modifier: Modifier = Modifier,
    onReadClick: (WritingBook) -> Unit,
    onCheckInClicked: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit,
    onDeleteCheckInClick: (Int) -> Unit
) {
    // Only the top corners are rounded and there is no bottom padding, so the white card reaches
    // the bottom of the page.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 15.dp, end = 15.dp),
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        color = Color.White
    ) {
        // The tab row sits above the list or placeholder; the list's weight(1f) lets it take the
        // card's remaining height.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            // Clicking a tab writes the shared state. That recomposes this when block and also
            // WritingHomePage, which builds the matching flow.
            TabWithButton(selectedTabIndex, )

            // Any index other than 0, 1 or 2 matches no branch, and then only the tab row is
            // shown.
            when (selectedTabIndex.intValue) {
                0, 2 -> {
                    // For tabs 0 and 2, the check is on writingBooks; allCheckInInfo is passed
                    // along but is not used by these tabs.
                    if (writingBooks.isNotEmpty()) {

                       // weight(1f) gives the LazyColumn a bounded height inside the Column so it
                       // can scroll.
                       TabByContent(
                               selectedTabIndex = selectedTabIndex.intValue,
                               writingBooks = writingBooks,
                               allCheckInInfo = allCheckInInfo,
                               modifier = Modifier.weight(1f),
                               onReadClick = onReadClick,
                               onCheckInClicked = onCheckInClicked,
                               onDeleteClick = onDeleteClick,
                               onDeleteCheckInClick = onDeleteCheckInClick
                           )

                    }else{
                        // An empty list, including the empty start value before the first
                        // emission, shows the placeholder.
                        ShowPlaceholderImage()
                    }
                }

                // The check here is on allCheckInInfo, since that is the list this tab shows.
                1 -> {
                    // On this tab writingBooks is always empty, because the flow for index 1 is
                    // flowOf(emptyList()).
                    if(allCheckInInfo.isNotEmpty()) {
                        // The list and the placeholder each fill the remaining space, so switching
                        // between them keeps the card the same size.
                        TabByContent(
                            selectedTabIndex = selectedTabIndex.intValue,
                            writingBooks = writingBooks,
                            allCheckInInfo = allCheckInInfo,
                            modifier = Modifier.weight(1f),
                            onReadClick = onReadClick,
                            onCheckInClicked = onCheckInClicked,
                            onDeleteClick = onDeleteClick,
                            onDeleteCheckInClick = onDeleteCheckInClick
                        )
                    }
                    else{
                        // This placeholder is shown when there are no check-in records.
                        ShowPlaceholderImage()
                    }
                }
            }
        }
    }
}

//标签行
@Composable
private fun TabWithButton(
    selectedTabIndex:MutableIntState):Unit{
    // The row scrolls horizontally when the tabs are wider than the screen. When they fit,
    // spacedBy with CenterHorizontally centres them 30dp apart.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(
            space = 30.dp,
            alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
       // The position i of each tab text is the index written on click. The selected tab is drawn
       // black at 18sp and the others gray at 16sp.
       NovelReader.writingTabs .forEachIndexed { i, tabText ->

            TextButton(
                onClick =  {selectedTabIndex.intValue=i},
                colors = ButtonDefaults.textButtonColors(
                    contentColor = if (selectedTabIndex.intValue == i) Color.Black else Color.Gray
                ),

                ) {
                Text(
                    text = tabText,
                    fontSize = if ( selectedTabIndex.intValue == i) 18.sp else 16.sp
                )
            }
        }
       }
}

//按标签显示内容列表
@Composable
private fun TabByContent(
    selectedTabIndex: Int,
    writingBooks: List<WritingBook>,
    allCheckInInfo: List<CheckInInfoWithAccumulated>,
    modifier: Modifier = Modifier,
    onReadClick: (WritingBook) -> Unit,
    onCheckInClicked: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit,
    onDeleteCheckInClick: (Int) -> Unit
) {
    // 15dp side padding and 25dp gaps apply to all three row types.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(25.dp)
    ) {

        // The index is passed as a plain Int, so this function reads the tab but never changes it.
        // Keys are uid, so a uid must be unique within a list, because LazyColumn rejects
        // duplicate keys.
        when (selectedTabIndex) {
            0 -> {
                // Writing rows show only the file name; tapping a row goes to onReadClick.
                items(
                    items = writingBooks,
                    key = { it.uid },
                    contentType = { writingBookContentType }
                ) { book ->
                    WritingBookItem(book, onReadClick, onDeleteClick)
                }
            }
            // Each check-in row gets the check-in callback, and its delete goes to the CHECK_IN
            // dialog.
            1 -> {
                items(
                    items = allCheckInInfo,
                    key = { it.uid },
                    contentType = { checkInContentType }
                ) { checkInInfo ->
                    CheckInItem(checkInInfo, onCheckInClicked, onDeleteCheckInClick)
                }
            }
            // Inspiration rows use the same WritingBook data and delete path as tab 0, but they
            // also show the file's text.
            2 -> {
                items(
                    items = writingBooks,
                    key = { it.uid },
                    contentType = { writingBookContentType }
                ) { book ->
                    InspirationContent(book, onReadClick, onDeleteClick)
                }
            }
        }

    }
}

//写作列表项，左滑显示删除按钮
@Composable
fun WritingBookItem(
    writingBook: WritingBook,
    onReadClick: (WritingBook) -> Unit,
    onDeleteClick: (Int) -> Unit
) {
    // The delete action is an 80dp square in SwipeLayout's actions slot. The row and its card are
    // both 155dp tall.
    SwipeLayout(
        Modifier
            .fillMaxWidth()
            .height(155.dp),
        actions = {
            Box(
                modifier = Modifier.size(80.dp),
                contentAlignment = Alignment.Center
            ) {
                // This passes the book's uid up. On this page, that opens the confirmation dialog
                // and does not delete right away.
                FilledTonalIconButton(
                    onClick = { onDeleteClick(writingBook.uid) },
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                        contentColor = Color.White
                    )
                ) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    ) {
        // The card's onClick hands over the whole WritingBook, not just its uid.
        Surface(
            onClick = { onReadClick(writingBook) },
            modifier = Modifier
                .fillMaxWidth()
                .height(155.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color(0xFFFBFBFB)
        ) {
            // For example, a writingFilePath of "/drafts/Chapter One.txt" shows as "Chapter One".
            Text(
                text = File(writingBook.writingFilePath).nameWithoutExtension,
                modifier = Modifier.padding(15.dp)
            )
        }
    }
}

//打卡列表项，左滑显示删除按钮
@Composable
internal fun CheckInItem(
    checkInInfo: CheckInInfoWithAccumulated,
    onCheckInClicked: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit
) {
    // The same swipe pattern as the book rows, at 60dp. The delete button passes checkInInfo.uid
    // to the CHECK_IN dialog path.
    SwipeLayout(
        Modifier
            .fillMaxWidth()
            .height(60.dp),
        actions = {
            Box(
                modifier = Modifier.size(60.dp),
                contentAlignment = Alignment.Center
            ) {
                // Deleting here only opens the confirmation dialog; the record is removed when the
                // dialog is confirmed.
                FilledTonalIconButton(
                    onClick = { onDeleteClick(checkInInfo.uid) },
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                        contentColor = Color.White
                    )
                ) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    ) {
        // The white background keeps the row opaque over the actions slot.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // iconResId comes from the record and is passed straight to painterResource, so it
            // must be a valid drawable resource id.
            Image(
                painter = painterResource(id = checkInInfo.iconResId),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            // After the fixed 40dp icon, the text column and the button split the rest of the
            // width 2:1.
            Column(
                modifier = Modifier
                    .weight(2f)
                    .padding(start = 15.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(text = checkInInfo.name, fontSize = 12.sp)
                // Shows the accumulated day count carried by CheckInInfoWithAccumulated.
                Text(text = "累计打卡${checkInInfo.accumulated}天", color = Color.Gray)
            }
            //今日未打卡时按钮可用
            val enabled = checkInInfo.status == 0
            // A disabled button ignores taps, so a record already checked in today cannot call
            // handleCheckIn again from this row.
            FilledTonalButton(
                onClick = { onCheckInClicked(checkInInfo.uid) },
                modifier = Modifier.weight(1f),
                enabled = enabled,
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = Color(if (enabled) 0xFFEA4241 else 0xFFF18786)
                )
            ) {
                // The label follows the same enabled flag as the button state.
                Text(text = if (enabled) "打卡" else "已打卡")
            }
        }
    }
}

//灵感列表项，显示草稿内容
@Composable
private fun InspirationContent(
    writingBook: WritingBook,
    onReadClick: (WritingBook) -> Unit,
    onDeleteClick: (Int) -> Unit
) {
    // readText reads the whole file as UTF-8 text each time this row composes.
    val contentText = File(writingBook.writingFilePath).readText()
    // Drafts use a 120dp row and the same 80dp delete action as writing rows.
    SwipeLayout(
        Modifier
            .fillMaxWidth()
            .height(120.dp),
        actions = {
            Box(
                modifier = Modifier.size(80.dp),
                contentAlignment = Alignment.Center
            ) {
                FilledTonalIconButton(
                    onClick = { onDeleteClick(writingBook.uid) },
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                        contentColor = Color.White
                    )
                ) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    ) {
        // The card shows the file name as a title over the draft's text in gray; tapping it opens
        // the draft through onReadClick.
        Surface(
            onClick = { onReadClick(writingBook) },
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color(0xFFFBFBFB)
        ) {
            Column(modifier = Modifier.padding(15.dp)) {
                // The title is the file name without its extension, the same as in
                // WritingBookItem.
                Text(text = File(writingBook.writingFilePath).nameWithoutExtension)
                Text(text = contentText, color = Color.Gray)
            }
        }
    }
}

/**
 * fillMaxSize makes the box take the space left under the tab row, so the image is centred in the
 * empty card.
 */
@Composable
fun ShowPlaceholderImage() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // wrapContentSize keeps the image at its own size instead of stretching it to the box.
        Image(
            painter = painterResource(id = R.mipmap.module_writing_img1),
            contentDescription = null,
            modifier = Modifier.wrapContentSize()
        )

    }
}
