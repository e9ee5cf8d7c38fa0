@file:JvmName("MainActivityKt")

package com.dev.ui_composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dev.ui_composable.theme.ZqcNovelReaderTheme

@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) {
    Text(
        text = "Hello $name!",
        modifier = modifier
    )
}

@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
    // Wrapping Greeting in the app theme makes the preview use the app's colors and typography.
    ZqcNovelReaderTheme {
        Greeting("Android")
    }
}
