package o1

import androidx.lifecycle.lifecycleScope
import com.ai.tutor.model.PayChannel
import com.ai.tutor.model.PayParams
import com.ai.tutor.model.req.UserPurchaseReq
import com.ai.tutor.ui.dialog.VipPayResultDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import config.ServerConfig
import dialogsupport.VipPayResultParams
import h1.DialogExtraInfo
import kotlinx.coroutines.launch
import network.ApiClient

/**
 * Payment: the server places the order and returns its WeChat pay request, which goes to WeChat.
 * The result dialog shows whether it was paid; a request that could not be placed or sent is
 * unpaid.
 */
object PayHelper {
    @JvmStatic
    fun pay(params: PayParams, channel: PayChannel, extra: DialogExtraInfo) {
        extra.activity.lifecycleScope.launch {
            val paid = runCatching {
                val order = ApiClient.apiService.purchase(
                    UserPurchaseReq(params.type, params.products, channel.name), ServerConfig.getInstance().token())
                val api = WXAPIFactory.createWXAPI(extra.activity, order.appId)
                api.registerApp(order.appId)
                val req = PayReq().apply {
                    appId = order.appId
                    partnerId = order.partnerId
                    prepayId = order.prepayId
                    packageValue = order.pkg
                    nonceStr = order.nonceStr
                    timeStamp = order.timestamp
                    sign = order.sign
                }
                api.sendReq(req)
                // Paid is only ever reported by WeChat's callback, which nothing in the app
                // registers: the order stays unpaid.
                false
            }.getOrDefault(false)
            showResult(extra, paid)
        }
    }

    /** Pays for the same plan again (the result dialog's retry). */
    @JvmStatic
    fun retry(extra: DialogExtraInfo) {
        pay(PayParams("vip", listOf(com.ai.tutor.model.PayProduct(extra.plan.id))), PayChannel.WECHAT_PAY, extra)
    }

    private fun showResult(extra: DialogExtraInfo, paid: Boolean) {
        val dialog = VipPayResultDialog()
        dialog.arguments = android.os.Bundle().apply {
            putParcelable("pay_vip_result_dialog_params", VipPayResultParams(paid, extra.plan))
        }
        dialog.payHelper = extra
        dialog.showSafely(extra.activity, "VipPayResultDialog")
    }
}
