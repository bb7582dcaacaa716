/*
 * Shows order records from an internal list that setData replaces wholesale. Each holder finds its
 * four text views once and fails with a NullPointerException if item_order lacks one;
 * onBindViewHolder fills them from one OrderResp.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.tutor.R
import com.ai.tutor.model.resp.OrderResp
import java.util.Locale

/** Rows of records (kind 1: orders: product, fee, pay state, order number and time). */
class RecordAdapter(private val kind: Int) : RecyclerView.Adapter<RecordAdapter.Holder>() {
    private val items = ArrayList<OrderResp>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.orderName)!!
        val fee: TextView = view.findViewById<TextView>(R.id.orderFee)!!
        val state: TextView = view.findViewById<TextView>(R.id.orderState)!!
        val detail: TextView = view.findViewById<TextView>(R.id.orderDetail)!!
    }

    fun setData(list: List<*>) {
        items.clear()
        // Elements that are not OrderResp, nulls included, are dropped silently, so the row count
        // can be lower than the list's size; an empty list clears all rows.
        list.filterIsInstance<OrderResp>().forEach { items.add(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val order = items[position]
        holder.name.text = order.productInfo.name
        // Locale.ENGLISH keeps a dot as the decimal mark on any device locale; a fee of 12.5 shows
        // as ¥12.50.
        holder.fee.text = String.format(Locale.ENGLISH, "¥%.2f", order.fee)
        // Each known pay state maps to a fixed label; any other value is shown raw.
        holder.state.text = when (order.payState) {
            OrderResp.PAY_STATUS_PRE -> "待支付"
            OrderResp.PAY_STATUS_SUCCESS -> "已付款"
            OrderResp.PAY_STATUS_REFUND -> "已退款"
            OrderResp.PAY_STATUS_CANCEL -> "已取消"
            OrderResp.PAY_STATUS_FAILED -> "支付失败"
            else -> order.payState
        }
        holder.detail.text = "订单号 ${order.number}  ${order.created}"
    }
}
