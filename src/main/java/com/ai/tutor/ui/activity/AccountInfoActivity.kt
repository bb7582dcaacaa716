/*
 * Shows the signed-in account's avatar and nickname and offers actions to change them. onCreate
 * binds the layout and makes the title bar's left button close the screen. It also attaches
 * AccountInfoActionLambda handlers, created with codes 0 and 1, to the avatar and nickname rows.
 * onResume reloads both values from ServerConfig each time the screen returns to the foreground,
 * so changes show without recreating the activity. onInsetsChanged makes the title bar taller by
 * the top inset.
 */
package com.ai.tutor.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.coroutine.AccountInfoActionLambda
import app.coroutine.ActivityResultDispatcher
import app.coroutine.ImmersiveBaseActivity
import com.bumptech.glide.Glide
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import config.ServerConfig
import databinding.ActivityAccountInfoBinding
import androidx.core.graphics.Insets as BarInsets
import app.tutor.request.EmptyViewModel
import androidx.viewbinding.ViewBindings

/**
 * 账号信息页面
 */
class AccountInfoActivity : ImmersiveBaseActivity() {
    @JvmField val viewModel = viewModels<EmptyViewModel>()
    lateinit var mBinding: ActivityAccountInfoBinding
    @JvmField val pickerLauncher = ActivityResultDispatcher(0, this)

    override fun onInsetsChanged(insets: BarInsets) {
        // The resize is skipped until onCreate has assigned mBinding, because reading the lateinit
        // property earlier would throw.
        if (::mBinding.isInitialized) {
            val titleBar = mBinding.titleBar
            titleBar.layoutParams = (titleBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The height is the base value derived from 44 plus the top inset, and the top
                // padding set next pushes the bar's content below that inset; a 30px inset grows
                // the bar by 30px and shifts its content down by 30px.
                height = p3_2.G(44).toInt() + insets.top
            }
            mBinding.titleBar.setPadding(0, insets.top, 0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131427357, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val root = view as ConstraintLayout
        mBinding = ActivityAccountInfoBinding(
            root,
            requireView(2131230840),
            requireView(2131231160),
            requireView(2131231161),
            requireView(2131231162),
            requireView(2131231163),
            requireView(2131231218),
            requireView(2131231219),
            requireView(2131231267),
            requireView(2131231456)
        )
        setContentView(root)

        mBinding.titleBar.setLeftOnClickListener {
            finish()
        }

        //修改头像
        I3_2.a0(mBinding.modifyAvatar) { AccountInfoActionLambda(this, 0).invoke(it) }
        I3_2.a0(mBinding.modifyNickname) { AccountInfoActionLambda(this, 1).invoke(it) }
    }

    override fun onResume() {
        super.onResume()
        // The account is read again on every resume. Glide shows the placeholder until the avatar
        // loads, then crops the avatar to a circle. The nickname text comes from the account's
        // userName.
        val account = ServerConfig.getInstance().requireAccount
        Glide.with(this).load(ServerConfig.getInstance().requireAccount.avatarUrl).circleCrop().placeholder(2131558421)
            .into(mBinding.avatar)
        mBinding.nickname.text = account.userName
    }

}
