package dialogs

import android.os.Parcelable
import com.ai.tutor.model.ModifyPreferenceEntity
import kotlinx.parcelize.Parcelize

/** The preference dialog's argument: each question with the user's current answer. */
@Parcelize
class PreferenceParams(@JvmField val preferences: List<ModifyPreferenceEntity>) : Parcelable
