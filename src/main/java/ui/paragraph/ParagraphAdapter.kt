/*
 * Shows a block of text as a numbered RecyclerView list, one row per line of options.source,
 * styled from options.colors. loadItems splits the source at construction. When truncation is on
 * and there are more lines than maxItems, it keeps the first maxItems lines plus an uppercased
 * suffix row. onCreateViewHolder inflates each row and sets the shared typeface and the
 * number-column colours. onBindViewHolder fills in the line as HTML, its number, any entity labels
 * stored in entitiesByIndex for that position, and extra padding on the outer rows.
 */
package ui.paragraph

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import editortheme.CompatAdapter
import java.util.Locale
import widget.EntityTextView

abstract class ParagraphAdapter(
    val context: Context,
    val options: ParagraphOptions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Replaced, not mutated, by loadItems; row positions index into it, and the suffix row, when
     * present, sits at index maxItems.
     */
    var items: List<String> = mutableListOf()
    /**
     * Maps a row position to the entity labels shown under that row. A position with no entry has
     * its entity views cleared but keeps its visibility; an empty list hides the layout.
     */
    val entitiesByIndex = HashMap<Int, List<String>>()
    
    constructor(context: Context) : this(context, ParagraphOptions(context))

    // Shared theme instance, created lazily on first use
    val typeface: Typeface
        get() {
            // Checks again inside the lock on the CompatAdapter class, so concurrent first calls
            // create only one instance.
            var theme = CompatAdapter.instance
            if (theme == null) {
                synchronized(CompatAdapter::class.java) {
                    theme = CompatAdapter.instance
                    if (theme == null) {
                        theme = CompatAdapter(context)
                        CompatAdapter.instance = theme
                    }
                }
            }
            return theme!!.typeface as Typeface
        }

    /**
     * Runs after items is initialised and options is set, so rows exist before any binding.
     */
    init {
        loadItems()
    }

    fun loadItems() {
        val source = options.source
        val splitItems = listOf(*source.split("\n").toTypedArray())
        if (options.isTruncated && splitItems.size > options.maxItems) {
            val truncatedItems = ArrayList<String>(splitItems.subList(0, options.maxItems))
            truncatedItems.add(options.suffix.uppercase(Locale.getDefault()))
            items = truncatedItems
            ArrayList<String>(splitItems.subList(options.maxItems, splitItems.lastIndex))
        } else {
            items = splitItems
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ParagraphViewHolder
        val content = items[position]
        viewHolder.content = content
        
        val opt = options
        // FROM_HTML_MODE_LEGACY on API 24 and later keeps the behaviour of the one-argument form
        // used on older versions.
        val text: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(content)
        }
        
        val textView = viewHolder.textView
        textView.text = text
        textView.setTextColor(p3_2.n(opt.colors.noteColor))
        
        val isTruncated = opt.isTruncated
        val theme = context
        val indexView = viewHolder.indexView
        
        // When truncated, the suffix row at index maxItems shows a string resource in smaller text
        // instead of its 1-based number.
        if (isTruncated && position == opt.maxItems) {
            indexView.setTextSize(10f)
            indexView.text = theme.getString(2131755093)
        } else {
            indexView.setTextSize(12f)
            indexView.text = (position + 1).toString()
        }
        
        val entities = entitiesByIndex[position]
        val entitiesLayout = viewHolder.entitiesLayout
        // Each bind rebuilds the entity views from scratch, so earlier ones are removed first.
        entitiesLayout.removeAllViews()
        
        if (entities != null) {
            entitiesLayout.visibility = if (entities.isNotEmpty()) View.VISIBLE else View.GONE
            var isFirst = true
            for (entity in entities) {
                val backgroundColor = p3_2.n(opt.colors.bgNum)
                val textColor = p3_2.n(opt.colors.noteColor)
                val view = EntityTextView(context)
                view.setTextSize(12f)
                view.text = entity
                view.setTextColor(textColor)
                view.setBackgroundColor(backgroundColor)
                val padding = p3_2.x(context, 8)
                val indent = context.resources.getDimension(2131099806).toInt()
                // only the first entity gets top padding
                view.setPadding(p3_2.x(context, 14) + indent, if (isFirst) padding else 0, padding, padding)
                entitiesLayout.addView(view)
                isFirst = false
            }
        }
        
        // Only the outer rows get vertical padding: top padding on the first row and bottom
        // padding on the last. A single row that is both first and last gets none.
        if (position == 0 || position == items.size - 1) {
            val padding = p3_2.x(theme, 8)
            var paddingTop = 0
            var paddingBottom = 0
            
            if (position == 0 && position != items.size - 1) {
                paddingTop = padding
            }
            if (position == items.size - 1 && position != 0) {
                paddingBottom = padding
            }
            
            indexView.setPadding(0, paddingTop, 0, paddingBottom)
            textView.setPadding(0, paddingTop, 0, paddingBottom)
        } else {
            indexView.setPadding(0, 0, 0, 0)
            textView.setPadding(0, 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(2131427409, parent, false)
        
        val opt = options
        view.setBackgroundColor(p3_2.n(opt.colors.bgContent))
        
        // The same view IDs are looked up again in ParagraphViewHolder; the inflated layout must
        // contain them, or the !! throws.
        val indexView = view.findViewById<TextView>(2131231486)!!
        indexView.typeface = typeface
        indexView.setTextColor(p3_2.n(opt.colors.numColor))
        indexView.setBackgroundColor(p3_2.n(opt.colors.bgNum))
        
        val textView = view.findViewById<TextView>(2131231484)!!
        textView.typeface = typeface
        
        return ParagraphViewHolder(view).apply {
            // Marks each holder as not recyclable, so RecyclerView does not reuse its row for
            // other positions.
            setIsRecyclable(false)
        }
    }
}
