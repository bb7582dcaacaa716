/*
 * Shows a static photo-taking guide built from text and image views. onCreate inflates the layout
 * and looks up each required view by ID, so a layout missing any of them fails at startup with the
 * resource name in the message. Only some of the views it finds are kept in CameraGuideBinding.
 * The title bar's left button closes the screen, and onInsetsChanged pushes the title bar below
 * the top inset once mBinding is set.
 */
package com.ai.tutor.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.coroutine.ImmersiveBaseActivity
import com.lx.business.widget.BaseTitleBar
import databinding.CameraGuideBinding
import androidx.core.graphics.Insets as BarInsets
import androidx.viewbinding.ViewBindings

/**
 * 拍照指南
 */
class CameraGuideActivity : ImmersiveBaseActivity() {

    lateinit var mBinding: CameraGuideBinding

    override fun onInsetsChanged(insets: BarInsets) {
        if (::mBinding.isInitialized) {
            val titleBar = mBinding.titleBar
            titleBar.layoutParams = (titleBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = insets.top
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131427358, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // This lookup only checks that the view exists; its result is discarded and not passed to
        // CameraGuideBinding, like the other unassigned lookups below.
        requireView<TextView>(2131231031)
        val guideText1 = requireView<TextView>(2131231032)
        val guideText2 = requireView<TextView>(2131231033)
        val guideText3 = requireView<TextView>(2131231034)
        val guideImage1 = requireView<ImageView>(2131231036)
        val guideImage2 = requireView<ImageView>(2131231037)
        requireView<ImageView>(2131231038)
        val guideImage4 = requireView<ImageView>(2131231039)
        requireView<ImageView>(2131231040)
        val guideImage6 = requireView<ImageView>(2131231041)
        val guideImage7 = requireView<ImageView>(2131231042)
        val guideImage8 = requireView<ImageView>(2131231043)
        val tipText1 = requireView<TextView>(2131231044)
        requireView<TextView>(2131231045)
        val tipText3 = requireView<TextView>(2131231046)
        val tipText4 = requireView<TextView>(2131231047)
        val titleBar = requireView<BaseTitleBar>(2131231454)
        val root = view as ConstraintLayout
        // The argument order must match the CameraGuideBinding constructor, and the four views
        // that were checked but not assigned above are left out.
        mBinding = CameraGuideBinding(
            root, guideText1, guideText2, guideText3,
            guideImage1, guideImage2, guideImage4, guideImage6, guideImage7,
            guideImage8, tipText1, tipText3, tipText4, titleBar
        )
        setContentView(root)

        mBinding.titleBar.setLeftOnClickListener {
            finish()
        }
    }
}
