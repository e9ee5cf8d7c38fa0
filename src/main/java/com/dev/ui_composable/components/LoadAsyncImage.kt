/*
 * Renders an image from any ImageSource through Coil. The source is unwrapped into raw request
 * data plus a cache flag; the flag turns on memory, disk and network caching for URLs only, and
 * the built request goes to AsyncImage with placeholder and error painters.
 */
package com.dev.ui_composable.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.dev.ui_composable.R

@Composable
fun LoadAsyncImage(
  imageSource: ImageSource,
  modifier: Modifier = Modifier,
  contentDescription: String? = null,
  contentScale: ContentScale = ContentScale.Crop,
  @DrawableRes placeholder: Int = R.drawable.module_ic_coil_placeholder,
  @DrawableRes errorImage: Int = R.drawable.module_ic_coil_placeholder
) {
  val context = LocalContext.current

  // Only remote URLs get explicit caching policies
  val (data, shouldCache) = when (imageSource) {
    is ImageSource.Url -> imageSource.url to true
    is ImageSource.ResourceId -> imageSource.resId to false
    is ImageSource.Uri -> imageSource.uri to false
    is ImageSource.FileImage -> imageSource.file to false
  }

  val imageRequest = ImageRequest.Builder(context)
    .data(data)
    .apply {
      // For resource, Uri and file sources no policy is set here, so the image loader's default
      // policies apply.
      if (shouldCache) {
        memoryCachePolicy(CachePolicy.ENABLED)
        diskCachePolicy(CachePolicy.ENABLED)
        networkCachePolicy(CachePolicy.ENABLED)
      }
    }
    .crossfade(true)
    .build()

  // Placeholder and error default to the same drawable, so a failed load looks like one still in
  // progress unless errorImage is passed.
  AsyncImage(
    modifier = modifier,
    model = imageRequest,
    contentDescription = contentDescription,
    placeholder = painterResource(placeholder),
    error = painterResource(errorImage),
    contentScale = contentScale
  )
}
