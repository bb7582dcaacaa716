package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ai.tutor.model.req.UserOrderReq
import com.ai.tutor.model.resp.UserOrderResp
import config.ServerConfig
import network.ApiClient

/** One page of the user's orders at a time; a failure is posted as a failed Result. */
class OrderViewModel : ViewModel() {
    @JvmField val orders = MutableLiveData<Result<UserOrderResp>>()

    suspend fun request(req: UserOrderReq) {
        orders.value = runCatching { ApiClient.apiService.orders(req, ServerConfig.getInstance().token()) }
    }
}
