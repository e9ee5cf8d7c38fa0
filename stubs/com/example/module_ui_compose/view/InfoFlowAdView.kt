// Stand-in for the maker's UI library (com.example.module_ui_compose), not in any registry: the
// info-flow ad item; an ad service stand-in that shows no ad.
package com.example.module_ui_compose.view

import androidx.compose.runtime.Composable

@Composable
fun InfoFlowAdView() {}
