package app.vision2

import android.app.Activity
import kotlin.system.exitProcess

/** Leaving the app: the user declined the privacy terms, so every screen closes and the process ends. */
object ActivityNavigator {
    @JvmStatic
    fun navigate(activity: Activity): Nothing {
        activity.finishAffinity()
        exitProcess(0)
    }
}
