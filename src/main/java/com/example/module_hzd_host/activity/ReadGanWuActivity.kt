/*
 * Lists the writings loaded under the key "阅读感悟" under a banner ad and a back button, each row
 * showing the writing's title and cover. A tap opens ReaderActivity on that writing's file path.
 */
package com.example.module_hzd_host.activity

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.dev.module_zqc_novel_reader.activity.ReaderActivity
import com.dev.module_zqc_novel_reader.mvi.vm.WritingViewModel
import com.example.module_hzd_host.R
import com.example.module_hzd_host.bindItemRows
import com.example.module_hzd_host.databinding.ActivityReadganwuBinding
import com.torvato.lib_ad.AdUtils

import kotlinx.coroutines.launch

/**
 * Reading notes: the writings saved as "阅读感悟"; a note opens in the reader.
 */
class ReadGanWuActivity : AppCompatActivity() {

    /**
     * Created lazily, scoped to this activity and kept across configuration changes.
     */
    private val writingViewModel: WritingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityReadganwuBinding>(this, R.layout.activity_readganwu)
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer)
        binding.ivBack.setOnClickListener { finish() }
        lifecycleScope.launch {
            // Each emission rebinds every row, and collection ends when the activity is destroyed.
            // The row position is ignored; only the note's file path reaches the reader.
            writingViewModel.loadAllWritingFlow("阅读感悟").collect { notes ->
                binding.rvList.bindItemRows(notes, { it.writingTitle }, { it.cover }) { note, _ ->
                    ReaderActivity.go(this@ReadGanWuActivity, note.writingFilePath)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
