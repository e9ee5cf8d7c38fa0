/*
 * Lists every book from the reader database under a banner ad and a back button, and rebinds the
 * list each time the database's book flow emits.
 */
package com.example.module_hzd_host.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityBookshelfBinding
import com.example.module_hzd_host.fragment.bindBooks
import com.torvato.lib_ad.AdUtils

import kotlinx.coroutines.launch

/**
 * The bookshelf: every book of the novel module; a book opens for reading as on its bookshelf.
 */
class BookShelfActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityBookshelfBinding>(this, R.layout.activity_bookshelf)
        // The banner placed here is released in onDestroy.
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer)
        binding.ivBack.setOnClickListener { finish() }
        // lifecycleScope cancels this collection when the activity is destroyed. Until then, each
        // emission rebinds the whole list through bindBooks.
        lifecycleScope.launch {
            ReaderDatabase.getDatabase(this@BookShelfActivity).bookDao().loadAllBooksFlow().collect { books ->
                binding.rvList.bindBooks(books)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
