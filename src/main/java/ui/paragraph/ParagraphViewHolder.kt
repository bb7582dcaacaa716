/*
 * Holds a row's number view, text view and entity container, each looked up once by ID, plus the
 * line it shows, which toString includes.
 */
package ui.paragraph

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ParagraphViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val indexView: TextView = view.findViewById(2131231486)!!
    @JvmField
    val textView: TextView = view.findViewById(2131231484)!!
    @JvmField
    val entitiesLayout: LinearLayout = view.findViewById(2131231116)!!
    @JvmField
    var content: String? = null
    
    override fun toString(): String = "${super.toString()} '$content'"
}
