/*
 * Shows the signed-in user's avatar and display name from SessionManager, and opens
 * AccountInfoActivity when either one is tapped. The same loadUserInfo redraw runs once in
 * onCreate, whenever the user-info LiveData emits, and on each UserInfoUpdateEvent. onResume asks
 * SessionManager to fetch user info again, so edits made on the account screen can show up on
 * return.
 */
package com.ai.tutor.ui.activity

import android.content.Intent
import android.os.Bundle
import c.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import com.ai.tutor.R
import com.ai.tutor.model.event.UserInfoUpdateEvent
import com.bumptech.glide.Glide
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2
import d0.Param
import d1.SessionManager
import h1.BaseActivity
import n.PersonalCenterBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalCenterActivity : BaseActivity() {

    private lateinit var binding: PersonalCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration in onCreate is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        enableEdgeToEdge()
        binding = PersonalCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setLeftOnClickListener { finish() }
        loadUserInfo()
        A6.S(binding.avatar) { startActivity(Intent(this, AccountInfoActivity::class.java)) }
        A6.S(binding.username) { startActivity(Intent(this, AccountInfoActivity::class.java)) }
        SessionManager.getInstance().getUserInfoData().observe(this) {
            loadUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        SessionManager.getInstance().fetchUserInfo(true)
    }

    override fun applyWindowInsets(param: Param) {
        binding.titleBar.fillWindowInsets(param)
        // Bottom padding equal to the bottom inset keeps funView's content clear of the system bar
        // in edge-to-edge mode.
        binding.funView.setPadding(0, 0, 0, param.bottomHeight)
        (binding.funView.layoutParams as ConstraintLayout.LayoutParams).let {
            it.rightMargin = j3_2.m(16) + param.rightHeight
            // Assigning the changed params back makes the view apply the new margin, because
            // changing the object alone does not request a layout.
            binding.funView.layoutParams = it
        }
    }

    private fun loadUserInfo() {
        val userInfo = SessionManager.getInstance().getUserInfo()
        Glide.with(this).load(userInfo.avatar).
            placeholder(R.drawable.holder_header_star).
            error(R.drawable.holder_header_star).
            into(binding.avatar)
        val name = userInfo.name ?: ""
        // Falls back to the phone number when the name is null or empty. For example, a null name
        // becomes "" and the phone is shown.
        binding.username.text = name.ifEmpty { userInfo.phone }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserInfoUpdateEvent(event: UserInfoUpdateEvent) {
        loadUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
