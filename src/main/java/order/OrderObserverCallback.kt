package order

import android.widget.FrameLayout
import com.ai.tutor.R
import com.ai.tutor.model.resp.UserOrderResp
import com.ai.tutor.ui.fragment.OrderFragment
import com.ai.tutor.ui.widget.BounceSmartRefreshLayout
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6

/**
 * A page of orders arrived (kind 0): page 1 replaces the list, later pages add to it; the list, the
 * empty view or (when nothing is shown yet) the error view is shown. A failed later page is asked
 * for again on the next load-more.
 */
class OrderObserverCallback(private val fragment: OrderFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val result = value as Result<UserOrderResp>
        val binding = fragment.binding
        val refresh = binding.titleOrRefreshLayout as BounceSmartRefreshLayout
        val stateLayout = binding.closeOrStateLayout as FrameLayout
        refresh.finishRefresh()
        refresh.finishLoadMore()
        result.onSuccess { resp ->
            if (fragment.page == 1) fragment.orderList.clear()
            @Suppress("UNCHECKED_CAST")
            (fragment.orderList as ArrayList<Any>).addAll(resp.orders)
            fragment.adapter.setData(fragment.orderList)
            refresh.setNoMoreData(resp.page >= resp.pageCount)
            A6.U(stateLayout, if (fragment.orderList.isEmpty()) R.id.order_empty else R.id.refreshLayout)
        }.onFailure {
            if (fragment.page > 1) fragment.page -= 1
            if (fragment.orderList.isEmpty()) A6.U(stateLayout, R.id.order_error)
        }
    }
}
