/*
 * Composes MyMineMpFragmentItem as the middle item of a LazyColumn, between two Text items, and
 * passes if both neighbours are found in the semantics tree.
 */
package com.torvato.module_home.fragment.setting

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The info-flow ad item composes inside a lazy list, between other items. */
@RunWith(RobolectricTestRunner::class)
class MyMineMpFragmentItemTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun composesInsideALazyList() {
        rule.setContent {
            LazyColumn {
                item { Text("上") }
                item { MyMineMpFragmentItem() }
                item { Text("下") }
            }
        }
        // The item after the ad item is checked too, so the test fails if composing the ad item
        // stops the rest of the list from composing.
        rule.onNodeWithText("上").assertExists()
        rule.onNodeWithText("下").assertExists()
    }
}
