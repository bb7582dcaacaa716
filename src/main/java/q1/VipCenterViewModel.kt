package q1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ai.tutor.model.resp.VipPlanResp
import config.ServerConfig
import kotlinx.coroutines.launch
import network.ApiClient

/** The VIP center's plans, fetched from the server; a failure is posted as a failed Result. */
class VipCenterViewModel : ViewModel() {
    private val state = MutableLiveData<Result<List<VipPlanResp>>>()
    val viewState: LiveData<Result<List<VipPlanResp>>> = state

    fun fetchVipPlans() {
        viewModelScope.launch {
            state.value = runCatching { ApiClient.apiService.vipPlans(ServerConfig.getInstance().token()) }
        }
    }
}
