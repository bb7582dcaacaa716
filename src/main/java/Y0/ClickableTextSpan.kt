package Y0

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A tappable range of text that hands the tap to [onClick]; drawn without an underline. */
class ClickableTextSpan(private val onClick: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick.invoke(widget)

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
