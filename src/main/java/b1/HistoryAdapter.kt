/*
 * Binds history entries or record entries into one shared item layout with a single ListAdapter.
 * The constructor's viewType, not RecyclerView's per-item view type, picks the diff callback, the
 * holder class and the bind branch. History rows load the image with Glide, show the stem, turn a
 * GMT-style timestamp into a local date string, style the row and pass taps to the holder. Record
 * rows get fixed content. Callers supply lists through setItems or setData, and both submit a
 * copy.
 */
package b1

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as I0_2

import com.ai.tutor.model.HistoryListResp
import com.ai.tutor.model.RecordResp
import com.bumptech.glide.Glide
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import drawable.SolidColorSpec as ColorShape

// One adapter class serves both the history list and the record list, selected by viewType
internal class HistoryAdapter(val viewType: Int) : ListAdapter<Any, I0_2>(
    (if (viewType != RECORD_VIEW_TYPE) HistoryDiffCallback.INSTANCE else RecordDiffCallback.INSTANCE) as DiffUtil.ItemCallback<Any>
) {

    companion object {
        const val HISTORY_VIEW_TYPE = 0
        /**
         * onCreateViewHolder and onBindViewHolder treat every value except HISTORY_VIEW_TYPE as a
         * record adapter.
         */
        const val RECORD_VIEW_TYPE = 1
    }

    /**
     * Shows a copy of [items]: the list differ ignores a list it already holds, and the callers keep
     * adding to theirs.
     */
    fun setItems(items: List<Any>) = submitList(ArrayList(items))

    /**
     * Delegates to setItems, so it also submits a copy.
     */
    fun setData(items: List<Any>) = setItems(items)

    // Both view types share the same item layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): I0_2 = when (this.viewType) {
        HISTORY_VIEW_TYPE -> {
            val view = LayoutInflater.from(parent.context).inflate(2131427414, parent, false)
            HistoryViewHolder(this, view)
        }

        else -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(2131427414, parent, false)
            RecordViewHolder(this, view)
        }
    }

    /**
     * The branch uses the adapter's viewType field, which is the same value that chose the holder
     * class in onCreateViewHolder, so each cast below matches the holder that was created.
     */
    override fun onBindViewHolder(holder: I0_2, position: Int) {
        when (viewType) {
            HISTORY_VIEW_TYPE -> {
                holder as HistoryViewHolder
                // Each item in a history list must be a HistoryListResp, or this cast throws
                // ClassCastException.
                val model = holder.adapter.getItem(position) as HistoryListResp
                holder.binding.apply {
                    ivImage.apply {
                        Glide.with(this)
                            .load(model.imgUrl)
                            .into(this)
                    }

                    tvQuestion.text = model.questionStem

                    // An unparsable GMT timestamp falls back to the epoch
                    val time = model.timestamp
                    var millis = 0L
                    // The English locale lets day and month names such as Mon and Apr parse; on
                    // failure only the stack trace is printed and millis stays 0.
                    kotlin.runCatching {
                        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
                            .parse(time)?.let { millis = it.time }
                    }.exceptionOrNull()?.printStackTrace()
                    // Formats in the device's default time zone; if formatting throws, the time
                    // text is empty.
                    val format = kotlin.runCatching {
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))
                    }.getOrDefault("")
                    tvTime.text = format

                    root.apply {
                        val corners = p3_2.r(p3_2.G(8).toInt())
                        val bg = ColorShape("#FFFFFF")
                        bg.wrapped = corners
                        p3_2.h0(this, bg)
                        // Assumes the row's layout params are margin params; the top, left and
                        // right margins all use the same computed value.
                        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            topMargin = p3_2.G(12f).toInt()
                            leftMargin = p3_2.G(12f).toInt()
                            rightMargin = p3_2.G(12f).toInt()
                        }
                        // The lambda calls the holder's onItemClick with the model bound at this
                        // position.
                        I3_2.a0(this) {
                            holder.onItemClick(model)
                        }
                    }
                }
            }

            else -> {
                holder as RecordViewHolder
                // The cast still requires record lists to hold RecordResp items, but the bound
                // text below does not read from it.
                val model = holder.adapter.getItem(position) as RecordResp
                // Records are shown with fixed placeholder content
                holder.binding.apply {
                    ivImage.setImageResource(2131558421)
                    tvQuestion.text = "这里是识别出的问题内容这里是识别出的问题内容这里是…"
                    tvTime.text = "2024-04-17 21:41:24"
                }
            }
        }
    }
}
