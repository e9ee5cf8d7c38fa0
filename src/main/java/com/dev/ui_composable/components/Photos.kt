/*
 * Holds one photo's URL, file name, format and type; uid defaults to 0.
 */
package com.dev.ui_composable.components

data class Photos(
  val uid: Int = 0,
  val imageUrl: String,
  val fileName: String,
  val format: String,
  val type: Int,
)
