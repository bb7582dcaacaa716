/*
 * Shows weekly report items as report rows and any other item as a header row. DiffUtil matches
 * reports by year and week, and a tap on any row hands its item to onClick.
 */
package i1

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ai.tutor.R
import com.ai.tutor.model.resp.WeeklyResp

/** The weekly reports: a header row (any other item) above one row per week; a tap goes to [onClick]. */
class ZhouBAdapter(private val onClick: (Any) -> Unit) : ListAdapter<Any, ZhouBAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private object Diff : DiffUtil.ItemCallback<Any>() {
        /**
         * Reports with the same year and week count as the same row, so a refreshed report with a
         * new count updates in place.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            oldItem === newItem || (oldItem is WeeklyResp && newItem is WeeklyResp && oldItem.year == newItem.year && oldItem.week == newItem.week)

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    /**
     * Type 1 inflates item_zhoub in onCreateViewHolder; 0 inflates the header layout.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is WeeklyResp) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(
            if (viewType == 1) R.layout.item_zhoub else R.layout.item_zhoub_header, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        if (item is WeeklyResp) {
            // For example, year 5, week 3 and count 7 give "5年第3周 · 提问7次". A header row keeps its
            // layout's own text.
            holder.text.text = "${item.year}年第${item.week}周 · 提问${item.questionCount}次"
        }
        // The listener is set again on each bind, so a recycled holder reports its current item.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
