package com.ai.tutor.ui.activity

import android.app.Activity
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows a short toast with a string resource. */
fun Activity.shortToast(@StringRes text: Int) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
