/*
 * Settings screen whose rows are wired to click actions in onCreate. The about and
 * account-deletion rows each go to their own SettingsClickHandler, built with this activity and
 * the integer 0 or 1. The logout and user-agreement rows only show a short toast. The logout
 * button also gets a rounded solid grey background.
 */
package com.ai.tutor.ui.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import app.coroutine.ImmersiveBaseActivity
import app.coroutine.SettingsClickHandler
import settingsbinding.SettingsBinding
import drawable.SolidColorSpec as SolidBackgroundSpec
import androidx.core.graphics.Insets as BarInsets

class SettingsActivity : ImmersiveBaseActivity() {

    private lateinit var mBinding: SettingsBinding

    override fun onInsetsChanged(insets: BarInsets) {
        // Insets may be delivered before the layout is inflated, so the title bar is touched only
        // once mBinding exists.
        if (::mBinding.isInitialized) {
            mBinding.titleBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = insets.top
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = SettingsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.titleBar.setLeftOnClickListener {
            finish()
        }
        // About opens the about screen; logout and user agreement show the same string resource.
        I3_2.a0(mBinding.aboutApp) {
            // A new handler is created on each click; the integer is the only thing that tells the
            // two rows apart.
            SettingsClickHandler(this, 0).clickAction(it)
        }
        I3_2.a0(mBinding.delAccount) {
            SettingsClickHandler(this, 1).clickAction(it)
        }
        mBinding.logout.apply {
            val cornerRadius = p3_2.r(p3_2.G(22).toInt())
            val logoutBackground = SolidBackgroundSpec("#E8E8E8")
            // The corner radius is stored as the solid background's wrapped value before p3_2.h0
            // applies it to the button, the same steps ModifyAccountInfoActivity uses for its
            // confirm button.
            logoutBackground.wrapped = cornerRadius
            p3_2.h0(this, logoutBackground)
        }
        I3_2.a0(mBinding.logout) {
            shortToast(com.ai.tutor.R.string.ic_image_not_uploaded)
        }
        I3_2.a0(mBinding.userAgreement) {
            shortToast(com.ai.tutor.R.string.ic_image_not_uploaded)
        }
    }
}
