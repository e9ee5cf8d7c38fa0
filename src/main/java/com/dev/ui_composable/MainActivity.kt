package com.dev.ui_composable

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import com.dev.ui_composable.components.AlertDialogWithButtons

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            // The dialog starts hidden because openAlertDialog is false, and its empty trailing lambda does
            // nothing.
            AlertDialogWithButtons(openAlertDialog = mutableStateOf(false), dialogTitle = "测试", dialogText ="测试", onDismissRequest = {}) { }
        }
    }
}
