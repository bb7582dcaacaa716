package common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The exit dialog's argument: its title. */
@Parcelize
class ExitDialogParams(@JvmField val title: String) : Parcelable
