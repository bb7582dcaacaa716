/*
 * Shows the user's avatar and name, loads VIP plans through VipCenterViewModel into a horizontal
 * list, and starts payment for the chosen plan when buy is tapped. The chosen plan is held in
 * vipPlan. It is set to the first plan whenever a plan list arrives, and the adapter callback
 * replaces it when the user picks another. onResume refetches user info, and the LiveData observer
 * then refreshes only the name text, not the avatar.
 */
package com.ai.tutor.ui.activity

import Z0.ConfirmPayVipBinding
import android.graphics.Color
import android.os.Bundle
import c.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.ai.tutor.R
import com.ai.tutor.model.PayChannel
import com.ai.tutor.model.PayParams
import com.ai.tutor.model.PayProduct
import com.ai.tutor.model.resp.VipPlanResp
import com.bumptech.glide.Glide
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2
import d0.Param
import d1.SessionManager
import h1.BaseActivity
import h1.DialogExtraInfo
import o1.PayHelper
import q1.VipCenterViewModel

class VipCenterActivity : BaseActivity() {

    private val viewModel by viewModels<VipCenterViewModel>()
    /**
     * The layout manager and adapter are created on the first successful plan load, and the same
     * instances are reused for later loads.
     */
    private val lazyFirst by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private val lazySecond by lazy {
        // The callback records the plan the user selects, so the buy button pays for that plan.
        VipPlanAdapter(this, mutableListOf()) { vipPlan = it }
    }

    private var vipPlan: VipPlanResp? = null
    private lateinit var binding: ConfirmPayVipBinding

    // Starts a WeChat payment for the given plan
    private fun pay(plan: VipPlanResp) {
        // The order has type "vip" and exactly one product, identified by the plan's id.
        val params = PayParams("vip", listOf(PayProduct(plan.id)))
        PayHelper.pay(params, PayChannel.WECHAT_PAY, DialogExtraInfo(this, plan))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ConfirmPayVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setLeftOnClickListener { finish() }
        A6.U(binding.multipleStateLayout, 2131231202)
        val userInfo = SessionManager.getInstance().getUserInfo()
        Glide.with(this).load(userInfo.avatar).placeholder(R.drawable.holder_header_star).
            error(R.drawable.holder_header_star).
            into(binding.avatar)
        binding.username.text = (userInfo.name ?: "").ifEmpty { userInfo.phone }
        binding.savingPrice.setTextColor(Color.parseColor("#FF5536"))
        A6.S(binding.buy) {
            // The tap is ignored while no plan is selected, for example before the plans load or
            // when the loaded list is empty.
            val plan = vipPlan ?: return@S
            pay(plan)
        }
        observeData()
        viewModel.fetchVipPlans()
    }

    override fun onResume() {
        super.onResume()
        SessionManager.getInstance().fetchUserInfo(true)
    }

    override fun applyWindowInsets(param: Param) {
        binding.titleBar.fillWindowInsets(param)
        binding.content.setPadding(0, 0, 0, param.bottomHeight)
        binding.vipPlanList.updateLayoutParams<ConstraintLayout.LayoutParams> {
            rightMargin = j3_2.m(8) + param.rightHeight
        }
        binding.buy.updateLayoutParams<ConstraintLayout.LayoutParams> {
            rightMargin = j3_2.m(42) + param.rightHeight
        }
    }

    private fun observeData() {
        viewModel.viewState.observe(this) {
            // Only the success branch is handled here.
            it.onSuccess { list ->
                binding.vipPlanList.layoutManager = lazyFirst
                binding.vipPlanList.adapter = lazySecond
                lazySecond.setData(list)
                // Each new list resets the selection to its first entry, even if another plan was
                // picked earlier. An empty list makes the selection null.
                vipPlan = list.firstOrNull()
            }
        }
        SessionManager.getInstance().getUserInfoData().observe(this) {
            val userInfo = SessionManager.getInstance().getUserInfo()
            binding.username.text = (userInfo.name ?: "").ifEmpty { userInfo.phone }
        }
    }
}
