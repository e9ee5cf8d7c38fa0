// Stand-in for the maker's base library (com.torvato.lib_base), not in any registry: the view model
// its data-binding layouts set through `setCurrentType` and its fragments observe as `currentType`.
package com.torvato.lib_base.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val currentType = MutableLiveData<Int>()

    fun setCurrentType(type: Int) {
        currentType.value = type
    }
}
