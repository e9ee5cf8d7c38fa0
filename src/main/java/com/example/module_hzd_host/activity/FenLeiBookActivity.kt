/*
 * Lists the novel view model's tabs under a banner ad and a back button, each row showing the
 * tab's label and its classification cover. A tap opens SingleBookActivity with the tab's label
 * and the second value that bindItemRows passes to the click, named index here.
 */
package com.example.module_hzd_host.activity

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.dev.module_zqc_novel_reader.activity.SingleBookActivity
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.example.module_hzd_host.R
import com.example.module_hzd_host.bindItemRows
import com.example.module_hzd_host.databinding.ActivityFenleiBookBinding
import com.torvato.lib_ad.AdUtils

import kotlinx.coroutines.launch

/**
 * The classifications; one opens the novel module's screen of that classification's books.
 */
class FenLeiBookActivity : AppCompatActivity() {

    /**
     * Created lazily on first use and kept in the activity's view model store across configuration
     * changes.
     */
    private val novelViewModel: NovelViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityFenleiBookBinding>(this, R.layout.activity_fenlei_book)
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer)
        binding.ivBack.setOnClickListener { finish() }
        lifecycleScope.launch {
            // Every emission rebinds all rows. Collection stops when lifecycleScope is cancelled
            // at destroy, which also ends the click handlers' use of this activity.
            novelViewModel.loadTabsFlow().collect { tabs ->
                binding.rvListFL.bindItemRows(tabs, { it.tabLabel }, { it.classifyCover }) { tab, index ->
                    SingleBookActivity.go(this@FenLeiBookActivity, tab.tabLabel, index)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
