package com.dev.ui_composable

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import com.dev.ui_composable.components.MyDialog

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            // The dialog starts hidden because show is false, and its empty trailing lambda does
            // nothing.
            MyDialog(show = mutableStateOf(false), title = "测试", msg ="测试" ) { }
        }
    }
}
