/*
 * Lazy-list item composable that draws one InfoFlowAdView with its default arguments.
 */
package com.torvato.module_home.fragment.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.example.module_ui_compose.view.InfoFlowAdView

@Composable
fun LazyItemScope.MyMineMpFragmentItem(){
    InfoFlowAdView()
}
