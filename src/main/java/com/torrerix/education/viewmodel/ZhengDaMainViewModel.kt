/*
 * Exposes a live list of ZhengDaMainItemData that starts with no value and that any holder may
 * set.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torrerix.education.data.ZhengDaMainItemData

class ZhengDaMainViewModel : BaseViewModel() {

    val items = MutableLiveData<List<ZhengDaMainItemData>>()

}
