/*
 * Shows orders as two swipeable tabs, each an OrderFragment given a pay_status argument: empty for
 * the first tab, SUCCESS for the second. onCreate builds both fragments, hands them to
 * FragmentListAdapter on the pager, then lets TabLayoutMediator label each tab from tabTitles by
 * position. onInsetsChanged applies window insets to the title bar and the pager's right margin.
 */
package com.ai.tutor.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import b1.GuideVipBinding
import c.enableEdgeToEdge
import com.ai.tutor.ui.fragment.OrderFragment
import androidx.core.graphics.Insets
import G3.InsetsListener
import h1.BaseActivity
import b1.FragmentListAdapter
import com.google.android.material.tabs.TabLayoutMediator

class MyOrdersActivity : BaseActivity(), InsetsListener {

    private lateinit var mBinding: GuideVipBinding

    /**
     * Read by tab position in the mediator callback, so it must match fragments in order and have
     * at least as many entries, or labelling a tab goes out of bounds.
     */
    private val tabTitles = listOf("全部", "已付款")
    private val fragments = ArrayList<Fragment>()

    companion object {
        const val initialTab = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        mBinding = GuideVipBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.titleBar.setLeftOnClickListener { onBackPressedDispatcher.onBackPressed() }
        fragments.add(
            OrderFragment().apply {
                arguments = Bundle().apply { putString("pay_status", "") }
            }
        )
        fragments.add(OrderFragment().apply {
            arguments = Bundle().apply {
                putString(
                    "pay_status",
                    "SUCCESS"
                )
            }
        })

        val adapter = FragmentListAdapter(
            this,
            fragments
        )
        mBinding.viewPager.adapter = adapter
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position -> tab.text = tabTitles[position] }.attach()
    }

    override fun onInsetsChanged(insets: Insets) {
        mBinding.titleBar.applyInsets(insets)
        // The pager must sit directly in a LinearLayout, because updateLayoutParams casts its
        // layout params to that type.
        mBinding.viewPager.updateLayoutParams<LinearLayout.LayoutParams> {
            rightMargin = insets.right
        }
    }
}
