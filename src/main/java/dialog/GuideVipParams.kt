package dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The VIP guide's argument: why it shows (6500 or 6501) and the message to show. */
@Parcelize
class GuideVipParams(@JvmField val type: Int, @JvmField val message: String) : Parcelable
