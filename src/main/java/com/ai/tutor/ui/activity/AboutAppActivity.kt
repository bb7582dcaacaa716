/*
 * Shows an about screen: onCreate inflates the layout, binds its required child views into
 * mBinding, makes the title bar's left button close the screen, fills in the installed version
 * name and styles the update button. onInsetsChanged moves the title bar down by the top inset,
 * but only once mBinding is set.
 */
package com.ai.tutor.ui.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.coroutine.ImmersiveBaseActivity
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import androidx.core.graphics.Insets as BarInsets
import pagebinding.TitleTextBinding
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * 关于应用页面
 */
class AboutAppActivity : ImmersiveBaseActivity() {

    lateinit var mBinding: TitleTextBinding

    override fun onInsetsChanged(insets: BarInsets) {
        // Without this check, a call arriving before onCreate assigns mBinding would throw
        // UninitializedPropertyAccessException on the lateinit property.
        if (::mBinding.isInitialized) {
            val titleBar = mBinding.titleBar
            titleBar.layoutParams = (titleBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = insets.top
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131427356, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewLookup.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        mBinding = TitleTextBinding(
            view as ConstraintLayout,
            requireView(2131230883),
            requireView(2131230939),
            requireView(2131231453),
            requireView(2131231456),
            requireView(2131231502),
            2
        )
        setContentView(mBinding.root)

        mBinding.titleBar.setLeftOnClickListener {
            finish()
        }
        // The version name is read from the package manager for this app's own package, so a
        // version name of 1.2.0 is shown as 当前版本：V 1.2.0.
        mBinding.versionText.text = String.format(
            "当前版本：V %s",
            packageManager.getPackageInfo(packageName, 0).versionName
        )

        val checkUpdate = mBinding.checkUpdate
        val corners = p3_2.r(p3_2.G(22).toInt())
        val style = p3_2.k0("#E8E8E8")
        style.wrapped = corners
        p3_2.h0(checkUpdate, style)
    }
}
