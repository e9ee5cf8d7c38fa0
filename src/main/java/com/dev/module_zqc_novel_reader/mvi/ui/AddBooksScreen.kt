/*
 * Builds the screen for adding a book to the shelf: the user picks a cover, types a title, chooses
 * a category chip and picks a book file, then taps the top bar's done button to save.
 * AddBookScreen holds the title and chosen category as local state, and reads the cover path, the
 * dialog state and the selected file from NovelViewModel. It passes values and callbacks down to
 * the stateless pieces below: BookCover, InputBookTitle, SelectedBookType and SelectBook. Saving
 * goes through saveBookInfo, which runs onBackPress when it finishes, while the view model's
 * dialog state drives a progress indicator.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.NavigateNext
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.BookshelfDialogType
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.utils.ToastUtils
import com.dev.ui_composable.components.ImageSource
import com.dev.ui_composable.components.IndicatorDialog
import com.dev.ui_composable.components.LoadAsyncImage
import com.dev.ui_composable.theme.tonalButtonColor
import java.io.File

/**
 * 添加书籍
 * @param onSelectCover 选择图片
 * @param onSelectBook 选择书籍
 * @param addClassify 新增类型
 */
@Composable
fun AddBookScreen(
    novelViewModel: NovelViewModel,
    title: String,
    bookType: Int,
    onBackPress: () -> Unit,
    onSelectCover: () -> Unit,
    onSelectBook: () -> Unit,
    addClassify: () -> Unit
) {
    val context = LocalContext.current
    // The tab list starts empty and is collected only while the lifecycle is at least started, so
    // the category grid fills in once the view model's flow emits.
    val tab = novelViewModel.loadTabsFlow().collectAsStateWithLifecycle(emptyList())
    // Keyed on the collected list, so the labels are mapped again only when a different tab list
    // arrives, not on every recomposition.
    val classifyTab = remember(tab.value) { tab.value.map { it.tabLabel } }
    var bookTitle by remember { mutableStateOf("") }
    val cover by novelViewModel.coverPath.collectAsStateWithLifecycle()
    // The category starts as the screen title and changes only when a chip is clicked, so a user
    // who never touches a chip submits the title as the category.
    var selectedBookType by remember { mutableStateOf(title) }
    // Used as a pair: first is the name shown in the book picker row and second is what gets
    // saved, and the save check requires second to be non-empty.
    val selectedFile = novelViewModel.selectedFile
    val openDialog by novelViewModel.openDialog.collectAsStateWithLifecycle()
    // Saving needs a non-empty cover, title, category and file. The category must also differ from
    // the literal "添加书籍", so with the preview's title "添加书籍" the initial category fails until a
    // chip is picked. Any missing field shows a toast instead, and nothing is saved.
    val onDoneClick = {
        if (cover.isNotEmpty() && bookTitle.isNotEmpty() && selectedBookType.isNotEmpty() && selectedBookType != "添加书籍" && selectedFile.value.second.isNotEmpty()) {
            // The trailing lambda leaves the screen, so navigation back happens only when the view
            // model calls it after saving.
            novelViewModel.saveBookInfo(cover, bookTitle, selectedBookType, selectedFile.value.second) {
                onBackPress()
            }
        } else {
            ToastUtils.showShortToast(context, "请添加所有内容后再保存")
        }
    }
    // The saving indicator stays composed only while the view model reports
    // BookshelfDialogType.SAVE.
    if (openDialog == BookshelfDialogType.SAVE) {
        // Placed outside the Scaffold, so it is composed alongside the screen content rather than
        // inside the scrolling column.
        IndicatorDialog(true, "正在保存添加...")
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AddBookTopBar(title, onBackPress, onDoneClick)
        },
        containerColor = Color.White
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .imePadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(30.dp, Alignment.CenterVertically)
        ) {
            BookCover(cover, onSelectCover)
            // The field does not keep its own text; each edit goes up to update bookTitle, which
            // then flows back down as value.
            InputBookTitle(bookTitle, BookTitleInputListener {
                bookTitle = it
            })
            // bookType only sets which chip is highlighted at first; the category reported up is
            // the chip's label string.
            SelectedBookType(classifyTab, bookType, addClassify) {
                selectedBookType = it
            }
            SelectBook(selectedFile.value.first, onSelectBook)
        }
    }
}

/**
 * Shows one of two states depending on whether a cover path is set. Both states call
 * onSelectCover, which lets the user pick a cover the first time or replace it later.
 */
@Composable
fun BookCover(cover: String, onSelectCover: () -> Unit) {
    // An empty path means no cover has been chosen, so a tappable placeholder image is shown.
    if (cover.isEmpty()) {
        Image(
            painter = painterResource(R.mipmap.module_novel_img8), contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null,
                ) {
                    onSelectCover.invoke()
                },
            contentScale = ContentScale.Crop
        )
    } else {
        Surface(
            modifier = Modifier
                .width(185.dp)
                .height(245.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color(0xffe0e0e0)
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The cover string is treated as a local file path and loaded asynchronously.
                // Padding is applied before clip, so the image sits 8dp inside the 185×245dp frame
                // with rounded corners.
                LoadAsyncImage(
                    ImageSource.FileImage(File(cover)), modifier = Modifier
                        .matchParentSize()
                        .padding(8.dp)
                        .clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.FillHeight
                )
                // A 30dp circular overlay in the bottom-end corner, drawn after the image so it
                // sits on top, opens the cover picker again.
                Surface(
                    onClick = {
                        onSelectCover.invoke()
                    },
                    modifier = Modifier
                        .size(30.dp)
                        .padding(end = 5.dp, bottom = 5.dp)
                        .align(Alignment.BottomEnd),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5F),
                    content = AddBooksScreenSlots.refreshIcon
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddBookTopBar(title: String, onBackPress: () -> Unit, onDoneClick: () -> Unit) {
    // The done action only forwards the tap; the checks and the saving live in the onDoneClick
    // lambda built by AddBookScreen.
    CenterAlignedTopAppBar(
        title = { Text(text = title, color = Color.Black) },
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "")
            }
        }, actions = {
            FilledTonalButton(
                onClick = {
                    onDoneClick.invoke()
                },
                modifier = Modifier.padding(end = 10.dp),
                colors = ButtonDefaults.filledTonalButtonColors(containerColor = tonalButtonColor)
            ) {
                Icon(
                    imageVector = Icons.Rounded.Done,
                    contentDescription = null
                )
            }
        }, colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White)
    )
}

/**
 * A labelled single-line title field with no state of its own. The caller must store the text from
 * onValueChange and pass it back as value, or typing will not show.
 */
@Composable
fun InputBookTitle(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    text: String = "输入书籍标题",
    style: TextStyle = MaterialTheme.typography.titleLarge
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = text, style = style)
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(65.dp),
            shape = RoundedCornerShape(5.dp),
            color = Color(0xfffbfbfb)
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint is drawn in the same Box beneath the text field and disappears once any
                // character is entered.
                if (value.isEmpty()) {
                    Text(text = "请输入1-15字的书籍标题", color = Color.Gray)
                }
                BasicTextField(
                    value = value,
                    onValueChange = { onValueChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    singleLine = true,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
                )
            }
        }
    }
}

/**
 * chips are the category labels, and bookType is the index highlighted at first. The chosen label
 * goes up through onChipSelected, while addClassify is left to the caller.
 */
@Composable
private fun SelectedBookType(chips:List<String>,bookType:Int,addClassify: () -> Unit, onChipSelected : (String) -> Unit) {
    // remember has no key, so a new bookType passed on a later recomposition does not move the
    // highlight once the grid is shown.
    var selectedChipIndex by remember {
        mutableIntStateOf(bookType)
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "选择书籍类型",
            modifier = Modifier.padding(horizontal = 25.dp),
            style = MaterialTheme.typography.titleLarge
        )
        // Two fixed rows inside 100dp of height, filled top to bottom and then across. With chips
        // A, B, C the first column holds the add button and A, and the second column holds B and
        // C.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
            contentPadding = PaddingValues(horizontal = 25.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // The add button is a separate item before the chips. itemsIndexed still counts chips
            // from 0, so chip indices line up with bookType and not with grid positions.
            item {
                FilledTonalButton(
                    onClick = addClassify,
                    colors = ButtonDefaults.filledTonalButtonColors(containerColor = tonalButtonColor)
                ) {
                    Icon(imageVector = Icons.Rounded.Add, contentDescription = null)
                }
            }
            // A click updates the local highlight and reports the label up, so the highlight and
            // the caller's category stay in step from then on.
            itemsIndexed(chips) { index, chip ->
                FilterChip(
                    selected = selectedChipIndex == index,
                    onClick = {
                        selectedChipIndex = index
                        onChipSelected(chip)
                    },
                    label = { Text(text = chip) }
                )
            }
        }
    }
}

/**
 * A tappable row that shows the current file name and calls onSelectBook. The chosen file comes
 * back through the view model, not through this function.
 */
@Composable
private fun SelectBook(selectedFileName:String,onSelectBook:()->Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = "选择书籍", style = MaterialTheme.typography.titleLarge)
        Surface(
            onClick = {
                onSelectBook.invoke()
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(5.dp),
            color = Color(0xfffbfbfb)
        ) {
            // SpaceBetween pushes the name to the start and the chevron to the end, and Top
            // alignment keeps them level with the first line if the name wraps.
            Row (modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top){
                Text(
                    text = selectedFileName,
                    color = Color.Gray,
                    fontSize = 15.sp
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.NavigateNext,
                    contentDescription = "select book"
                )
            }
        }
    }
}

@Preview
@Composable
private fun AddBookPagePreview() {
    // viewModel() gets a NovelViewModel from the current ViewModelStoreOwner. Index 0 highlights
    // the first chip, and the empty lambdas leave every picker and the back action inactive.
    AddBookScreen(viewModel(), "添加书籍", 0, {}, {}, {}, {})
}
