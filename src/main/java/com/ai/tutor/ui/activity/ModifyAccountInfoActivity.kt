/*
 * Edits one account field, either the nickname or the phone number, chosen by the
 * ModifyAccountInfoParams in the launching intent. onCreate closes the screen when the params are
 * missing. Otherwise it inflates the layout and sets the title, input type and a single length
 * filter for that type. Every text change calls refreshConfirmButton, which enables the confirm
 * button only when the trimmed text meets the type's rule. The confirm click is handed to
 * ModifyAccountInfoHandler.
 */
package com.ai.tutor.ui.activity

import accountbinding.ModifyAccountInfoBinding
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.addTextChangedListener
import com.ai.tutor.model.ModifyAccountInfoParams
import com.ai.tutor.model.ModifyAccountInfoType
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import app.coroutine.ImmersiveBaseActivity
import app.tutor.request.EmptyViewModel
import androidx.core.graphics.Insets as BarInsets
import app.coroutine.ModifyAccountInfoHandler

class ModifyAccountInfoActivity : ImmersiveBaseActivity() {

    /**
     * Assigned in onCreate only after the params are validated, so a screen that finishes early
     * never initializes it.
     */
    lateinit var mBinding: ModifyAccountInfoBinding
    @JvmField val viewModel: Lazy<EmptyViewModel> = viewModels()
    lateinit var mParams: ModifyAccountInfoParams

    override fun onInsetsChanged(insets: BarInsets) {
        // The guard keeps this from reading mBinding before onCreate assigns it, which would throw
        // UninitializedPropertyAccessException.
        if (::mBinding.isInitialized) {
            mBinding.titleBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Moves the title bar below the status bar, so a 24 px top inset becomes a 24 px
                // top margin.
                topMargin = insets.top
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 adds the type-safe getParcelable overload
        val intentParams = intent.extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("modify_account_info_params", ModifyAccountInfoParams::class.java) else bundle.getParcelable<Parcelable>("modify_account_info_params")
        } as? ModifyAccountInfoParams
        // Without params there is no type to configure; the return stops onCreate before it reads
        // the unset mParams.
        if (intentParams == null) {
            finish()
            return
        }

        mParams = intentParams
        mBinding = ModifyAccountInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // A one-element array, so each when branch fills the single filter that is assigned to the
        // field afterwards.
        val lengthFilters = arrayOf<InputFilter?>(null)
        when (mParams.type) {
            ModifyAccountInfoType.NICKNAME -> {
                mBinding.titleBar.setTitle("\u4fee\u6539\u6635\u79f0")
                mBinding.editText.inputType = InputType.TYPE_CLASS_TEXT
                // Integer.MAX_VALUE leaves nickname length effectively unlimited.
                lengthFilters[0] = InputFilter.LengthFilter(Integer.MAX_VALUE)
            }

            ModifyAccountInfoType.PHONE -> {
                mBinding.titleBar.setTitle("\u66f4\u6362\u624b\u673a")
                mBinding.editText.inputType = InputType.TYPE_CLASS_PHONE
                // Caps input at 11 characters, the exact length refreshConfirmButton requires for
                // PHONE.
                lengthFilters[0] = InputFilter.LengthFilter(11)
            }
        }
        mBinding.editText.filters = lengthFilters

        mBinding.titleBar.setLeftOnClickListener {
            finish()
        }
        mBinding.editText.addTextChangedListener {
            refreshConfirmButton()
        }
        // Clearing the text fires the text listener, so the confirm button is disabled again for
        // both types.
        I3_2.a0(mBinding.clear) {
            mBinding.editText.text.clear()
        }
        mBinding.confirm.apply {
            val cornerRadius = p3_2.r(p3_2.G(22).toInt())
            val confirmBackground = p3_2.J(
                GradientDrawable.Orientation.RIGHT_LEFT,
                "#27C54A",
                "#21AF19"
            )
            confirmBackground.wrapped = cornerRadius
            p3_2.h0(this, confirmBackground)
        }
        // Sets the starting state, because the text listener only reacts to later edits.
        refreshConfirmButton()
        I3_2.a0(mBinding.confirm) { ModifyAccountInfoHandler(this, 2).invoke(it) }
    }


    /**
     * The rule is any non-blank text for NICKNAME and exactly 11 characters after trimming for
     * PHONE. For example, " 12345678901 " trims to 11 and enables the button, while "1234" does
     * not. A disabled button is drawn at 0.45 alpha.
     */
    private fun refreshConfirmButton() {

        val isEnable = when (mParams.type) {
            ModifyAccountInfoType.NICKNAME -> mBinding.editText.text?.trim().toString().isNotEmpty()
            ModifyAccountInfoType.PHONE -> mBinding.editText.text?.trim().toString().length == 11
        }
        mBinding.confirm.apply {
            isEnabled = isEnable
            alpha = if (isEnable) 1f else 0.45f
        }
    }

}
