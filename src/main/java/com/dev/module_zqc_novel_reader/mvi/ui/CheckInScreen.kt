/*
 * Renders a Compose screen for creating a daily check-in: the user types a name and picks one
 * image tag from a grid, then saves. The name text and the chosen resource id are held as state in
 * CheckInScreen. CheckInName and CheckInContent only report changes upward through callbacks.
 * CheckInContent keeps its own selected index and passes up just the resource id, or -1 when
 * nothing is picked. Saving checks both values, then hands them to CheckInViewModel, whose
 * openDialog flow drives a progress dialog while the save runs.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_zqc_novel_reader.mvi.vm.CheckInViewModel
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.dev.module_zqc_novel_reader.utils.ToastUtils
import com.dev.ui_composable.components.IndicatorDialog
import com.dev.ui_composable.components.MyTopBar
import com.dev.ui_composable.ext.noRippleClickable
import com.dev.ui_composable.theme.tonalButtonColor

@Composable
fun CheckInScreen(
    checkInViewModel: CheckInViewModel = viewModel(),
    onBackPress: () -> Unit
) {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so the dialog flag is only observed
    // while the screen is visible.
    val openDialog by checkInViewModel.openDialog.collectAsStateWithLifecycle()
    var checkInName by remember { mutableStateOf("") }
    // A value of -1 means no tag is chosen. It is set only by CheckInContent's callback, which
    // sends -1 again when the user deselects.
    var resIdValue by remember { mutableIntStateOf(-1) }
    // This lambda is rebuilt on each recomposition and reads the current state at click time. A
    // name of "a" with resIdValue 5 saves. An empty name, or resIdValue still -1, shows a toast
    // and makes no view model call.
    val insertCheckInInfo = {
        if (checkInName.isNotEmpty() && resIdValue != -1) {
            // The trailing lambda, which navigates back, is handed to the view model to run after
            // the insert.
            checkInViewModel.insertCheckInInfo(context, resIdValue, checkInName) { onBackPress() }
        } else {
            ToastUtils.showShortToast(context, "请添加名称和选择标签")
        }
    }
    // The dialog's visibility follows openDialog, so it appears and disappears as the view model
    // toggles that flag.
    IndicatorDialog(openDialog = openDialog, "正在保存...")
    Scaffold(
        topBar = {
            MyTopBar(
                title = "每日打卡",
                onBackPress = { onBackPress() }
            )
        },
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text state lives here rather than in CheckInName, so the field shows whatever
            // the parent last stored.
            CheckInName(checkInName) { checkInName = it }
            // Only the resource id reaches this level. The grid's selected index stays private to
            // CheckInContent.
            CheckInContent { resIdValue = it }
            FilledTonalButton(
                onClick = { insertCheckInInfo() },
                modifier = Modifier
                    .width(150.dp)
                    .height(80.dp)
                    .padding(top = 30.dp),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = tonalButtonColor,
                ),
                content = CheckInScreenSlots.saveLabel
            )
        }
    }
}

/**
 * Draws the name label and a single-line text field with a hint. It owns no state: it displays
 * value and forwards every edit to onValueChange.
 */
@Composable
private fun CheckInName(value: String, onValueChange: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "打卡名称", style = MaterialTheme.typography.titleMedium)
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(65.dp),
            shape = RoundedCornerShape(5.dp),
            color = Color(0xFFFBFBFB),
        ) {
            Box(
                modifier = Modifier.padding(start = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The Box stacks its children, so the hint is drawn under the transparent text
                // field. The hint shows only while nothing has been typed.
                if (value.isEmpty()) {
                    Text(text = "请输入你的打卡名称", color = Color.Gray)
                }
                BasicTextField(
                    value = value,
                    onValueChange = { title ->
                        onValueChange(title)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    singleLine = true,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary), // 光标颜色
                )
            }
        }
    }
}

@Composable
private fun CheckInContent(onSelectedResId: (Int) -> Unit) {
    // Holds the index into NovelReader.checkInImages of the one highlighted image, or -1 for none.
    // Because it is a single index, picking a new image replaces the old choice.
    var selectedImageIndex by remember { mutableIntStateOf(-1) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "打卡标签", style = MaterialTheme.typography.titleMedium)
        Surface(
            shape = RoundedCornerShape(5.dp),
            color = Color(0xFFFBFBFB),
        ) {
            // The grid has five fixed columns in a 200 dp tall area. Rows that do not fit are
            // reached by scrolling inside the grid.
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentPadding = PaddingValues(15.dp),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                itemsIndexed(NovelReader.checkInImages) { index, resId ->
                    val isSelected = selectedImageIndex == index
                    // Animates between 1 and 1.3 whenever isSelected flips. Because graphicsLayer
                    // scales only the drawing, a 42 dp icon appears about 54.6 dp wide without
                    // moving its neighbours.
                    val scale by animateFloatAsState(if (isSelected) 1.3f else 1f, label = "scale")
                    Image(
                        painter = painterResource(resId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(42.dp)
                            .graphicsLayer(
                                scaleX = scale,
                                scaleY = scale
                            )
                            .noRippleClickable {
                                // The tap toggles selection. With index 2 selected, tapping index
                                // 2 sets -1 and tapping index 4 sets 4. The callback below mirrors
                                // this by reporting -1 or the new resource id.
                                selectedImageIndex = when (isSelected) {
                                    true -> -1
                                    false -> index
                                }
                                // Deselecting clears the chosen tag
                                onSelectedResId(if (isSelected) -1 else resId)
                            }
                    )
                }
            }
        }
    }
}
