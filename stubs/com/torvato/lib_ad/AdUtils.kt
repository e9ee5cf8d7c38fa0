// Stand-in for the maker's ad service (com.torvato.lib_ad), not in any registry: shows no ad and
// leaves the banner container empty.
package com.torvato.lib_ad

import android.content.Context
import android.view.ViewGroup

object AdUtils {
    fun getInstance(): AdUtils = this

    fun loadBannerAd(context: Context, container: ViewGroup?) {}

    fun destroyBannerAd() {}
}
