/*
 * Shows a vertical list filled page by page from ZhouBViewModel. loadCurrentPage requests the page
 * held in pageIndex, which starts at 1 and grows by one on each load-more from the refresh layout.
 * Results arriving on listData are gathered in items, and a copy is given to the adapter.
 * onInsetsChanged applies window insets to the title bar and to the refresh layout's bottom and
 * right margins.
 */
package com.ai.tutor.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import c.enableEdgeToEdge
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6
import androidx.core.graphics.Insets
import h1.BaseActivity
import i1.ZhouBAdapter
import q1.ZhouBViewModel
import Z0.MyZhouBBinding

class MyZhouBActivity : BaseActivity() {

    private lateinit var mBinding: MyZhouBBinding
    private val viewModel: ZhouBViewModel by viewModels()
    private val adapter = ZhouBAdapter { item ->
    }

    private val items = mutableListOf<Any>()
    /**
     * Shared by the load-more listener and the listData observer, which treats the value 1 as the
     * start of a fresh list.
     */
    private var pageIndex = 1
    private val dataLazy by lazy { mBinding.emptyStub.inflate() }
    private val headerLazy by lazy { mBinding.errorStub.inflate() }

    companion object {
        const val initialPage = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        mBinding = MyZhouBBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.titleBar.setLeftOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // show the state view with this id inside the state container
        A6.U(mBinding.multipleStateLayout, 2131231202)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.itemAnimator = null
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request so the next page is fetched: the first load-more moves
            // from page 1 to page 2.
            pageIndex += 1
            loadCurrentPage()
        }
        loadCurrentPage()
        viewModel.listData.observe(this) { data ->
            if (pageIndex == 1) {
                items.clear()
                items.add(Any())
            }
            items.addAll(data.list)
            // Each submit passes a fresh copy, so later additions to items don't change a list the
            // adapter already holds.
            adapter.submitList(items.toList())
        }
    }

    override fun onInsetsChanged(insets: Insets) {
        mBinding.titleBar.applyInsets(insets)
        // The refresh layout's parent must be a FrameLayout for this layout params cast to hold.
        mBinding.refreshLayout.updateLayoutParams<FrameLayout.LayoutParams> {
            bottomMargin = insets.bottom
            rightMargin = insets.right
        }
    }

    fun loadCurrentPage() {
        viewModel.loadPage(pageIndex)
    }

}
