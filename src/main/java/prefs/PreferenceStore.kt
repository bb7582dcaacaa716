package prefs

import android.content.Context
import android.content.SharedPreferences
import base.BaseApplication

/** The app's settings, in one SharedPreferences file. */
object PreferenceStore {
    @JvmField val instance: PreferenceStore = this

    fun preferences(): SharedPreferences =
        BaseApplication.getAppContext().getSharedPreferences("ai_tutor", Context.MODE_PRIVATE)

    fun getEdit(): SharedPreferences.Editor = preferences().edit()
}
