package q1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ai.tutor.model.req.WeeklyReq
import com.ai.tutor.model.resp.WeeklyListResp
import config.ServerConfig
import kotlinx.coroutines.launch
import network.ApiClient

/** The weekly reports, a page at a time; a page that fails to load is not posted. */
class ZhouBViewModel : ViewModel() {
    private val data = MutableLiveData<WeeklyListResp>()
    val listData: LiveData<WeeklyListResp> = data

    fun loadPage(page: Int) {
        viewModelScope.launch {
            runCatching { ApiClient.apiService.weekly(WeeklyReq(page), ServerConfig.getInstance().token()) }
                .onSuccess { data.value = it }
        }
    }
}
