package c

import android.app.Activity
import util.EdgeToEdge

/** Draws the activity behind transparent system bars (activity 1.8's enableEdgeToEdge). */
fun Activity.enableEdgeToEdge() = EdgeToEdge.enable(this)
