package prefs

import android.content.Context
import android.content.SharedPreferences
import base.BaseApplication

/** The app's settings, in one SharedPreferences file. */
object PreferenceStore {
    @JvmField val instance: PreferenceStore = this

    fun preferences(): SharedPreferences =
        BaseApplication.getAppContext().getSharedPreferences("ai_tutor", Context.MODE_PRIVATE)

    fun getPreferences(): SharedPreferences = preferences()

    fun getEdit(): SharedPreferences.Editor = preferences().edit()

    /** The key a setting is stored under: its name, as every reader of the file uses it. */
    fun buildKey(name: String): String = name

    /** Stores a flag at once (apply). */
    fun putBoolean(name: String, value: Boolean) = getEdit().putBoolean(buildKey(name), value).apply()

    fun put(name: String, value: Boolean) = putBoolean(name, value)
}
