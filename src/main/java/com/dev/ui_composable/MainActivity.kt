/*
 * Sets up an activity that draws edge to edge and hosts one Compose dialog, built with a fresh
 * closed state. A greeting composable and its themed preview are declared beside it for
 * design-time rendering.
 */
package com.dev.ui_composable

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dev.ui_composable.components.AlertDialogWithButtons
import com.dev.ui_composable.theme.ZqcNovelReaderTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so the window lets content draw behind the system bars.
        enableEdgeToEdge()
        setContent {
            // The dialog starts hidden because openAlertDialog is false, and its empty trailing lambda does
            // nothing.
            AlertDialogWithButtons(openAlertDialog = mutableStateOf(false), dialogTitle = "测试", dialogText ="测试", onDismissRequest = {}) { }
        }
    }
}

@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) {
    Text(
        text = "Hello $name!",
        modifier = modifier
    )
}

/**
 * Renders Greeting inside the app theme on a background, so the preview matches app styling.
 */
@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
    ZqcNovelReaderTheme {
        Greeting("Android")
    }
}
