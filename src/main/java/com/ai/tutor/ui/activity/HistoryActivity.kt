/*
 * Shows a paged, pull-to-refresh list of history entries in a vertical RecyclerView. onCreate
 * wires the views, requests the first page through the view model and observes its liveData,
 * handing each emitted value to HistoryDataHandler. The page counter is shared with the load-more
 * callback, which raises it before each further request. Window insets push the title bar below
 * the top inset and lift the refresh layout above the bottom inset.
 */
package com.ai.tutor.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.ImmersiveBaseActivity
import com.ai.tutor.R
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.coroutine.HistoryDataHandler
import app.coroutine.HistoryRefreshListener
import app.coroutine.HistoryViewStubProvider
import com.ai.tutor.databinding.ActivityHistoryBinding
import com.ai.tutor.databinding.EmptyStateBinding
import com.ai.tutor.databinding.ErrorStateBinding
import androidx.core.graphics.Insets as SystemInsets
import b1.HistoryAdapter
import app.tutor.request.HistoryViewModel
import app.tutor.request.fetchHistory

class HistoryActivity : ImmersiveBaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: ActivityHistoryBinding

    private val viewModel: HistoryViewModel by viewModels()
    @JvmField internal val adapter = HistoryAdapter(HistoryAdapter.HISTORY_VIEW_TYPE)

    @JvmField val items = ArrayList<Any>()
    @JvmField var page = 1

    /**
     * Neither state binding is built until its value is first read, because lazy defers calling
     * the provider; the two providers differ only in their second argument, 0 and 1.
     */
    @JvmField val emptyStateLazy = lazy(HistoryViewStubProvider(this, 0) as () -> EmptyStateBinding)
    @JvmField val errorStateLazy = lazy(HistoryViewStubProvider(this, 1) as () -> ErrorStateBinding)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.setLeftOnClickListener { finish() }
        I3_2.c0(binding.multipleStateLayout, R.id.pageLoading)

        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recyclerView.adapter = adapter
        // With no item animator, RecyclerView applies list updates without animating them.
        binding.recyclerView.itemAnimator = null

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh always restarts from the first page, with the list cleared.
                HistoryRefreshListener(this@HistoryActivity).onRefresh(refreshLayout)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is raised before the request, so fetchHistory asks for the next page;
                // starting from 1, the first load-more asks for page 2.
                page++
                fetchHistory()
            }
        })

        // The first request uses the initial page value of 1, and the observer below receives its
        // result once it is published to liveData.
        fetchHistory()
        viewModel.liveData.observe(this) { HistoryDataHandler(this, 0).i(it) }
    }

    override fun onInsetsChanged(insets: SystemInsets) {
        // binding is lateinit, so this check skips the margin update if insets arrive before
        // onCreate has assigned it, which would otherwise throw.
        if (::binding.isInitialized) {
            binding.titleBar.updateLayoutParams<LinearLayout.LayoutParams> {
                topMargin = insets.top
            }
            binding.refreshLayout.updateLayoutParams<FrameLayout.LayoutParams> {
                bottomMargin = insets.bottom
            }
        }
    }

    /**
     * Requests whatever page currently holds, so callers must change page before calling this.
     */
    fun fetchHistory() {
        viewModel.fetchHistory(page)
    }
}
