package app.vision2

import android.app.Activity
import android.content.Intent
import kotlin.system.exitProcess

/**
 * Leaving the app (the user declined the privacy terms, or the permission to read the image a deep
 * link handed in): every screen closes and the process ends.
 */
object ActivityNavigator {
    @JvmStatic
    fun navigate(activity: Activity): Nothing {
        activity.finishAffinity()
        exitProcess(0)
    }

    /**
     * Back to the main screen (a page opened from a deep link has no page under it): the main
     * screen is brought to the front over a cleared stack and this page closes.
     */
    @JvmStatic
    fun navigateHome(activity: Activity) {
        val intent = Intent().setClassName(activity, "com.ai.tutor.ui.activity.MainActivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
    }

    /** The Java pages' name for [navigateHome]. */
    @JvmStatic
    fun backToMain(activity: Activity) = navigateHome(activity)
}
