/*
 * Lists a question's answer options as text rows and tracks one selected option by its string
 * value. A tap stores the option as selected, reports it to the listener and rebinds every row, so
 * the previous choice loses its highlight.
 */
package adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.tutor.R
import widget.PreferenceAnswerListener

/** A question's options; the selected one is marked, and a tap selects it and hands it to [listener]. */
class PreferenceOptionAdapter(
    private val options: List<String>,
    private var selected: String,
    private val listener: PreferenceAnswerListener,
) : RecyclerView.Adapter<PreferenceOptionAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_preference_option, parent, false) as TextView)

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.text.text = option
        // Selection is compared by value, so duplicate option strings all show as selected
        // together; if selected matches no option, no row is highlighted.
        holder.text.isSelected = option == selected
        holder.text.setBackgroundColor(Color.parseColor(if (option == selected) "#27C54A" else "#FFFFFF"))
        holder.text.setTextColor(Color.parseColor(if (option == selected) "#FFFFFF" else "#222222"))
        holder.text.setOnClickListener {
            selected = option
            listener.invoke(option)
            notifyDataSetChanged()
        }
    }
}
