// Stand-in for the maker's UI library (com.example.module_ui_compose), not in any registry: a fragment
// pager adapter filled page by page with a title each.
package com.example.module_ui_compose.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ImgTabFragmentPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<CharSequence>()

    fun addFrag(fragment: Fragment, title: CharSequence) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun cleanFrag() {
        fragments.clear()
        titles.clear()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    // One id per fragment, so pages added after cleanFrag show their new fragments, not the old ones.
    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()
}
