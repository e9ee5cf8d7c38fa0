/*
 * Launches the ui_composable module's MainActivity and checks that neither "测试" nor "确认" is
 * composed before any interaction.
 */
package com.dev.ui_composable

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The module demo opens with its dialog hidden. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun opensWithDialogHidden() {
        rule.onNodeWithText("测试").assertDoesNotExist()
        rule.onNodeWithText("确认").assertDoesNotExist()
    }
}
