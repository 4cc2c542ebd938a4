/*
 * Turns the typed query into suggested majors. Writes through queryText are cut to 30 characters
 * and emitted on query. After 300 ms without a change, a non-blank query is sent to the API on the
 * IO dispatcher. Results that are not null are posted to resultsLiveData.
 */
package com.quavoro.resume.ui.major

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.utils.catchIgnore
import com.quavoro.resume.api.newApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MajorViewModel : BaseViewModel() {
    val query = MutableStateFlow("")

    // 最多保留 30 个字符
    var queryText: String get() = query.value
        set(value) { query.value = value.substring(0, 30.coerceAtMost(value.length)) }

    var language = "chinese"

    val resultsLiveData by lazy { MutableLiveData<List<String>>() }

    init {
        viewModelScope.launch {
            query.debounce(300)
                .filter { it.isNotBlank() }
                .map { runCatching { newApi.getMajorAdvice(queryText).msg }.getOrNull() }
                .flowOn(Dispatchers.IO).catchIgnore()
                .collectLatest { if (it != null) resultsLiveData.value = it }
        }
    }
}
