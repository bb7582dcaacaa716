/*
 * Shows one image full screen, described by the PreviewParams in the launching intent. onCreate
 * closes the screen when the params are missing. It loads the local file with Glide if that file
 * exists, otherwise the remote path, and closes when that path is empty too. initImmersionBar
 * replaces the base bar styling with a transparent status bar and light icons, so the image shows
 * behind the bars.
 */
package com.ai.tutor.ui.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.ai.tutor.model.PreviewParams
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import app.coroutine.ImmersiveBaseActivity
import previewbinding.PreviewBinding
import androidx.core.graphics.Insets as BarInsets
import java.io.File

class PreviewActivity : ImmersiveBaseActivity() {

    private lateinit var mBinding: PreviewBinding
    private lateinit var mParams: PreviewParams

    override fun onInsetsChanged(insets: BarInsets) {
        // Skips the margin update until onCreate has assigned mBinding; reading it earlier would
        // throw.
        if (::mBinding.isInitialized) {
            mBinding.titleBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = insets.top
            }
        }
    }

    /**
     * Light status and navigation icons over a fully transparent navigation bar. init() is called
     * last so the settings above are applied.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            barParams.statusBarDarkFont = false
            barParams.navigationBarDarkIcon = false
            barParams.navigationBarAlpha = 0f
            init()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 adds the type-safe getParcelable overload
        val intentParams = intent.extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("preview_params", PreviewParams::class.java) else bundle.getParcelable<Parcelable>("preview_params")
        } as? PreviewParams
        if (intentParams == null) {
            finish()
            return
        }

        mParams = intentParams
        mBinding = PreviewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.titleBar.setLeftOnClickListener {
            finish()
        }

        val path = mParams.imgLocalPath

        val file = File(path)

        // The local copy is used whenever it exists on disk; the remote path is only a fallback.
        val requestBuilder = if (file.exists()) {
            Glide.with(this).load(file)
        } else {
            // With neither source available there is nothing to show, so the screen closes before
            // any Glide request is built.
            if(mParams.imgRemotePath.isEmpty()){
                finish()
                return
            }

            Glide.with(this).load(mParams.imgRemotePath)
        }
        requestBuilder.into(mBinding.photoView)

    }
}
