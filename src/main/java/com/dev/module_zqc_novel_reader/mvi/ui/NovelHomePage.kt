/*
 * Builds the novel reader's bookshelf home screen. Shelf tabs come from the view model. Their
 * labels, plus a leading whole-shelf page, set the pager's page count, and a collector copies the
 * current page into selectTab. selectTab picks the label used to query that page's books. The view
 * model's dialog state decides which delete confirmation appears, and a confirmation acts on the
 * uid held in deleteUid, which is handed to the tab content along with the tabs, books and
 * callbacks. The helpers below draw the three-column shelf grid, the swipeable book rows with
 * their cover cards, and the transparent top bar.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.BookshelfDialogType
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.dev.ui_composable.components.DialogWithButtons
import com.dev.ui_composable.swipe.SwipeLayout
import org.threeten.bp.LocalDateTime
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.draw.clip
import com.dev.ui_composable.components.ImageSource
import com.dev.ui_composable.components.LoadAsyncImage
import java.io.File
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete as OutlinedDelete
import androidx.compose.material.icons.rounded.Delete as RoundedDelete
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.rememberUpdatedState

/**
 * 首页
 */
@Composable
fun NovelHomePage(
    novelViewModel: NovelViewModel = viewModel(),
    onAddBook: (Int,String) -> Unit,
    onNavigateBook:(String,Int)->Unit,
    onReadClick: (Book) -> Unit
) {

    // Density is handed to the background drawing, and a change of density rebuilds the cached
    // draw lambda below.
    val density: Density = LocalDensity.current
    // Holds the pager's current page: 0 is the whole shelf and n stands for the nth tab. The
    // collector below sets it from the pager.
    val selectTab: MutableIntState = remember { mutableIntStateOf(0) }
    // Starts as an empty list until the view model's flow emits, and collection pauses while the
    // lifecycle is below STARTED.
    val tabs: List<BookTab> by novelViewModel.loadTabsFlow().collectAsStateWithLifecycle(initialValue = emptyList())
    // Recomputed only when the tabs list changes, so recompositions for other reasons reuse the
    // mapped labels.
    val tabsName: List<String> = remember(tabs ) {
        tabs.map { it.tabLabel }
    }
    // Uid of the item waiting for delete confirmation. Both confirm handlers read it and then set
    // it back to 0.
    val deleteUid: MutableIntState = remember { mutableIntStateOf(0) }
    val openDialog: BookshelfDialogType by novelViewModel.openDialog.collectAsStateWithLifecycle()
    // Turns the page index into the label used for the book query. Page 0, or any index past the
    // last tab, maps to "全部书架". For example, with labels [A, B], page 2 gives tabsName[1], which
    // is B.
    val tabValue: String = remember(selectTab.intValue) {
        val index = selectTab.intValue
        if (index > 0 && index <= tabsName.size) {
            tabsName[index-1]
        } else {
            "全部书架"
        }
    }
    // Books for the selected label, empty until the query emits.
    val books by novelViewModel.queryBooksByTabFlow(tabValue).collectAsStateWithLifecycle(initialValue = emptyList())
    // There is one page per tab plus page 0 for the whole shelf, so three tabs give four pages.
    // The count is read through a lambda, so it follows tabsName as tabs load.
    val pagerState = rememberPagerState(){tabsName.size + 1 }
    // snapshotFlow emits each time currentPage changes, so moving the pager updates selectTab and,
    // through it, tabValue and the book query. The collector keeps running as long as the pager
    // state is the same.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect {
            selectTab.intValue=it
        }
    }
    // These wrap the view model's delete calls, and the dialogs below pass them deleteUid.
    val deleteBookClassify: (Int) -> Unit = {
        novelViewModel.deleteBookClassify(it)
    }
    val deleteBookById: (Int) -> Unit = { novelViewModel.deleteBookById(it) }

    //删除小说标记
    when (openDialog) {
        // Confirming deletes the tab with the uid in deleteUid, clears it to 0 and closes the
        // dialog. Dismissing only closes the dialog.
        BookshelfDialogType.CLASSIFY -> {
           DialogWithButtons(
                openDialog = true, dialogText = "确认删除吗？", onConfirmation = remember(deleteBookClassify) { {
                    deleteBookClassify(deleteUid.intValue)
                    deleteUid.intValue = 0
                    novelViewModel.dismissDialog()
                } }, onDismissRequest = { novelViewModel.dismissDialog() }
            )
        }

        // Confirming deletes the book with the uid in deleteUid and clears it to 0. Dismissing
        // closes the dialog through the view model.
        BookshelfDialogType.BOOK -> {
            //删除书籍
           DialogWithButtons(
                openDialog = true, dialogText = "确认删除吗？", onConfirmation = remember(deleteBookById) { {
                    deleteBookById(deleteUid.intValue)
                    deleteUid.intValue = 0
                } }, onDismissRequest = { novelViewModel.dismissDialog() }
            )
        }

        // The save state shows no dialog on this screen, and neither does any other value.
        BookshelfDialogType.SAVE -> {

        }
        else -> {

        }
    }

    // The transparent container lets the background drawn on the Column below show through,
    // including behind the transparent top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { NovelHomeTopBar() },
        floatingActionButton = {
            Image(
                painterResource(R.mipmap.module_novel_ic1),
                contentDescription = null,
                // Passes the page's chip index (page 0, "全部书架", gives -1: no chip) and its label.
                modifier = NoRippleClickableFactory(onAddBook, selectTab, tabValue)(Modifier.wrapContentSize())
            )
        },
        containerColor = Color.Transparent) { innerPadding ->
        val drawCache: CacheDrawScope.() -> DrawResult = remember(density) {
            {
                // Builds the background drawing for the current density inside the cache scope.
                // The surrounding remember keeps this lambda until density changes.
                PageBackgroundDraw(density).invoke(this)
            }
        }
        // drawWithCache comes before padding, so the background covers the full size, including
        // the area under the top bar. The children are still laid out inside innerPadding.
        Column(
            Modifier
                .fillMaxSize()
                .drawWithCache(drawCache)
                .padding(innerPadding),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            // weight(1f) gives the card all the height the Column has left. The shape rounds only
            // the two top corners, and the zero bottom padding lets the card run to the bottom
            // edge.
            Surface(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(15.dp, 15.dp, 15.dp, 0.dp),
                shape = RoundedCornerShape(8.dp, 8.dp),
                color = Color.White
            ) {
                // The wrapped States let the tab content read the latest tabs and books after each
                // emission. The value NovelHomePageTabs returns is invoked right away with ().
                NovelHomePageTabs(rememberUpdatedState(tabs), tabsName, pagerState=pagerState,selectTab, onNavigateBook, onReadClick, deleteUid,novelViewModel,rememberUpdatedState(books))()
            }
        }
    }
}


/**
 * Shows every shelf tab as a cell in a three-column grid, spaced 15dp across and 25dp down. Each
 * cell gets the full list and its own index, and all cells share the one showDelete state created
 * here.
 */
@Composable
internal fun AllBookshelf(
    bookTabs: List<BookTab>,
    onNavigateBook:(String,Int)->Unit,
    onDeleteClassify: (Int) -> Unit,
) {
    val haptics = LocalHapticFeedback.current
    val showDelete = remember { mutableStateOf(false) }
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(15.dp),
        verticalArrangement = Arrangement.spacedBy(25.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        // Keys join the label and the index, so two tabs with the same label still get distinct
        // keys. A tab's key changes when it moves to a new index.
        itemsIndexed(
            bookTabs,
            key = { index, bookTab -> "${bookTab.tabLabel} $index" }) { index, _ ->
            AllBookshelfItemContent(
                items = bookTabs,
                haptic = haptics,
                showDeleteButton = showDelete,
                onNavigateBook=onNavigateBook,
                onDeleteClassify = onDeleteClassify
            )(this, index)
        }
    }
}

/**
 * Lists the books in a single column, one swipeable row each, spaced 25dp apart.
 */
@Composable
internal fun SingleBook(books: List<Book>, onReadClick: (Book) -> Unit, onDeleteBook: (Int) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(15.dp),
        verticalArrangement = Arrangement.spacedBy(25.dp),
    ) {
        // Every row has the same content type, the Book class name, so any row's composition can
        // be reused for another. Lazy list keys must be unique, so the list relies on no two books
        // in it sharing a hashCode.
        items(
            books,
            contentType = { book -> book.javaClass.simpleName },
            key = { book -> book.hashCode() }) { book ->
            SingleBookItem(
                book = book,
                onReadClick = onReadClick,
                onDeleteBook = onDeleteBook
            )
        }
    }
}

/**
 * Wraps a book card in SwipeLayout. Tapping the card opens the book, and the 80dp action area
 * holds a button that passes book.uid to onDeleteBook. The layout and the card are both 155dp
 * tall.
 */
@Composable
fun SingleBookItem(book: Book, onReadClick: (Book) -> Unit, onDeleteBook: (Int) -> Unit) {
    SwipeLayout(
        Modifier
            .fillMaxWidth()
            .height(155.dp),
        actions = {
            Box(
                modifier = Modifier.size(80.dp),
                contentAlignment = Alignment.Center
            ) {
                FilledTonalIconButton(onClick = {
                    onDeleteBook(book.uid)
                },
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.onBackground.copy(0.5f),
                        contentColor = Color.White
                    ),
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_delete),
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(0.65f)
                        )
                    })
            }
        },
        content = {
            Surface(
                onClick = { onReadClick(book) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(155.dp),
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFFFBFBFB)
            ) {
                SingleBookCard(book)
            }
        }
    )

}

/**
 * 书籍卡片：封面 + 书名、分类、添加时间
 */
@Composable
fun SingleBookCard(book: Book) {
    // Inside the 155dp card of SingleBookItem, the 15dp padding leaves the cover 125dp of height.
    // At aspect ratio 0.75 that gives 93.75dp of width.
    Row(
        modifier = Modifier.fillMaxSize().padding(15.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cover loads from the file path stored in bookCover.
        LoadAsyncImage(
            ImageSource.FileImage(File(book.bookCover)),
            modifier = Modifier.fillMaxHeight().aspectRatio(0.75f).clip(RoundedCornerShape(5.dp))
        )
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(text = book.bookName, style = MaterialTheme.typography.titleMedium)
            Text(text = book.bookType, color = Color.Gray)
            // Only the date part of createDateTime is shown, in LocalDate's ISO year-month-day
            // form.
            Text(text = book.createDateTime.toLocalDate().toString(), color = Color.Gray)
        }
    }
}

@Preview
@Composable
private fun AllBookshelfPreview() {
}

/**
 * Renders one row with sample values, a creation time of now, and callbacks that do nothing.
 */
@Preview
@Composable
private fun SingleBookItemPreview() {
    SingleBookItem(
        Book(0, "/storage/emulated/0/Pictures/Gallery/owner/张三/mmexport1705137422539.jpg", "标题", "恋爱", "", LocalDateTime.now()),
        onReadClick = {},
        onDeleteBook = {}
    )
}


/**
 * Left empty, so the centered title slot shows nothing, and the heading sits in the navigation
 * slot instead.
 */
val novelHomeTopBarTitle: @Composable () -> Unit = {
}

val novelHomeTopBarHeading: @Composable () -> Unit = {
    Text(modifier = Modifier.padding(start = 25.dp, top = 10.dp), text = "阅读器", style = MaterialTheme.typography.headlineMedium)
}

/**
 * The transparent container lets the page background drawn by NovelHomePage show behind the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
val NovelHomeTopBar: @Composable () -> Unit = {
    CenterAlignedTopAppBar(
        modifier = Modifier.fillMaxWidth(),
        title = novelHomeTopBarTitle,
        navigationIcon = novelHomeTopBarHeading,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent),
    )
}

/**
 * Rounded delete icon fixed at 35dp and labeled "Delete" for accessibility.
 */
val largeDeleteIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.RoundedDelete, contentDescription = "Delete", modifier = Modifier.size(35.dp))
}

/**
 * Outlined delete icon at the default icon size, marked decorative by its null content
 * description.
 */
val classifyDeleteIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Outlined.OutlinedDelete, contentDescription = null)
}
