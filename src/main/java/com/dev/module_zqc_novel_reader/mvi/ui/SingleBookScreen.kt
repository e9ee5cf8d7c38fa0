/*
 * Shows the books of one bookshelf tab as a list, with an add button and a delete confirmation
 * dialog. Books come from a flow the view model builds from the tab title. An item's delete
 * callback stores the book's uid in local state and asks the view model to open the BOOK dialog.
 * Confirming deletes that uid through the view model and then resets it. An empty list shows a
 * placeholder instead of the list.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.BookshelfDialogType
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.ui_composable.components.DialogWithButtons
import com.dev.ui_composable.components.MyTopBar
import com.dev.ui_composable.ext.noRippleClickable
import com.dev.ui_composable.theme.pageBackgroundBrush

@Composable
fun SingleBookScreen(
    model: NovelViewModel = viewModel(),
    title: String,
    onBackPress: () -> Unit,
    onAddBook: () -> Unit,
    onReadClick: (Book) -> Unit
) {
    val density = LocalDensity.current

    // The initial value is an empty list, so the placeholder branch renders until the flow's first
    // emission arrives.
    val books by model.queryBooksByTabFlow(title).collectAsStateWithLifecycle(listOf())

    val openDialog by model.openDialog.collectAsStateWithLifecycle()

    // uid of the book waiting for delete confirmation
    val deleteUid = remember { mutableIntStateOf(0) }

    val onDeleteBook = { uid: Int -> model.deleteBookById(uid) }

    // The dialog appears only while the view model's shared dialog state equals BOOK; this screen
    // ignores any other dialog type.
    if (openDialog == BookshelfDialogType.BOOK) {
        DialogWithButtons(
            true,
            dialogText = "确认删除吗？",
            onConfirmation = remember(onDeleteBook) {
                {
                    // The uid is read when the user confirms rather than when the dialog opens,
                    // then reset to 0. Dismissing the dialog leaves the stored uid unchanged.
                    onDeleteBook(deleteUid.intValue)
                    deleteUid.intValue = 0
                }
            }, onDismissRequest = model::dismissDialog
        )
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyTopBar(
                title = title, onBackPress = onBackPress,
                backgroundColor = Color.Transparent
            )
        },
        floatingActionButton = {
            Image(
                painter = painterResource(id = R.mipmap.module_novel_ic1),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .noRippleClickable(onAddBook)
            )
        }, containerColor = Color.White
    ) { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .drawWithCache {
                    // The brush is created once per cache pass and reused on each draw. The
                    // gradient fills only a band 350dp tall at the top, converted to pixels with
                    // the current density; at density 2.0 that is 700px.
                    val brush = Brush.verticalGradient(pageBackgroundBrush)
                    onDrawBehind {
                        drawRect(
                            brush = brush,
                            size = Size(size.width, with(density) { 350.dp.toPx() })
                        )
                    }
                }
                .padding(innerPadding)
                .padding(start = 15.dp, top = 15.dp, end = 15.dp),
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            color = Color.White
        ) {
            if (books.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(15.dp),
                    verticalArrangement = Arrangement.spacedBy(25.dp),
                ) {
                    // Keying by uid ties each row's composition state to its book when books are
                    // added or removed; rows are grouped for reuse by book name.
                    items(books, key = { it.uid }, contentType = { it.bookName }) { book ->
                        SingleBookItem(book, onReadClick) { deleteUid.intValue = it
                            model.showDialog(BookshelfDialogType.BOOK)
                        }

                    }
                }
            } else {
                // This branch is also shown before the first query result, because of the empty
                // initial list.
                NoBookContent()
            }

        }
    }
}
