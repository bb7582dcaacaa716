package app.tutor.request

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import config.ServerConfig
import d4.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient

/**
 * Asks the server for one page of the user's question history. The page is published on
 * [HistoryViewModel.liveData] by HistoryLoadLambda; a failed request publishes a failed Result.
 */
fun HistoryViewModel.fetchHistory(page: Int) {
    val viewModel = this
    viewModelScope.launch(Dispatchers.IO) {
        try {
            val response = ApiClient.apiService.fetchHistory(page, ServerConfig.getInstance().token)
            @Suppress("UNCHECKED_CAST")
            (HistoryLoadLambda(viewModel, null) as suspend (Any?) -> Any?).invoke(response)
        } catch (e: Exception) {
            viewModel.liveData.postValue(Result(p3_2.s(e)))
        }
    }
}
