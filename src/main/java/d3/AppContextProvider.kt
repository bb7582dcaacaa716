package d3

import android.content.Context
import base.BaseApplication

/** The application context, for code that has no context of its own. */
object AppContextProvider {
    @JvmStatic
    fun getContext(): Context = BaseApplication.getAppContext()
}
