/*
 * Lists VIP plans, highlights the chosen position in cream and reports taps through onChoose.
 * setData replaces the list in place and resets the choice to the first plan. Each tap stores the
 * tapped position, rebinds every row so only that row is highlighted, and passes the plan to the
 * callback.
 */
package com.ai.tutor.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.tutor.R
import com.ai.tutor.model.resp.VipPlanResp
import java.util.Locale

/** The VIP center's plans side by side: name, final price and list price; the first is chosen until one is tapped. */
class VipPlanAdapter(
    private val context: Context,
    private val plans: MutableList<VipPlanResp>,
    private val onChoose: (VipPlanResp) -> Unit,
) : RecyclerView.Adapter<VipPlanAdapter.Holder>() {
    /**
     * An index into plans, not a plan id; it starts at 0 and is reset by setData, and with an
     * empty list no row reads it.
     */
    private var chosen = 0

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.planName)!!
        val price: TextView = view.findViewById<TextView>(R.id.planPrice)!!
        val oldPrice: TextView = view.findViewById<TextView>(R.id.planOldPrice)!!
    }

    fun setData(list: List<VipPlanResp>) {
        plans.clear()
        plans.addAll(list)
        chosen = 0
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_vip_plan, parent, false))

    override fun getItemCount() = plans.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val plan = plans[position]
        holder.name.text = plan.name
        // Converts cents to whole units with two decimals, so 1990 shows as ¥19.90; Locale.ENGLISH
        // keeps the dot as the decimal separator.
        holder.price.text = String.format(Locale.ENGLISH, "¥%.2f", plan.finalPrice / 100f)
        holder.oldPrice.text = String.format(Locale.ENGLISH, "¥%.2f", plan.price / 100f)
        holder.itemView.setBackgroundColor(Color.parseColor(if (position == chosen) "#FFF1D6" else "#FFFFFF"))
        holder.itemView.setOnClickListener {
            // Read when the click happens, not captured from position, so a row that has moved
            // since binding reports its current index.
            chosen = holder.bindingAdapterPosition
            notifyDataSetChanged()
            onChoose(plans[chosen])
        }
    }
}
