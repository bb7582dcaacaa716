package com.ai.tutor.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.ImmersiveBaseActivity
import com.ai.tutor.R
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import databinding.ActivityHistoryBinding
import insets.SystemInsets
import b1.HistoryAdapter
import app.tutor.request.HistoryViewModel

class HistoryActivity : ImmersiveBaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: ActivityHistoryBinding

    private val viewModel: HistoryViewModel by viewModels()
    private val adapter = HistoryAdapter()

    private val items = mutableListOf<Any>()
    private var page = 1

    /**
     * Lazy so the empty-state stub is inflated only the first time it has to be shown.
     */
    private val emptyStateLazy = lazy { binding.pageEmpty.inflate() }
    private val errorStateLazy = lazy { binding.pageError.inflate() }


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
        binding.recyclerView.itemAnimator = null

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh always restarts from the first page.
                page = 1
                fetchHistory()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is advanced before the request, so the fetch asks for the next
                // page.
                page++
                fetchHistory()
            }
        })

        fetchHistory()
        viewModel.liveData.observe(this) { state ->
            when (state) {
                is Resource.Success -> {
                    state.data?.let {
                        if (it.isRefresh) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                        // Load-more stays on only while pages remain; e.g. page 3 with totalPage 3
                        // turns it off.
                        binding.refreshLayout.setEnableLoadMore(page < it.totalPage)

                        // A refresh replaces the accumulated records, while load-more appends to
                        // them.
                        if (it.isRefresh) {
                            items.clear()
                        }
                        items.addAll(it.records)
                        // A fresh copy is submitted, so later changes to items never touch the
                        // list already given to the adapter.
                        adapter.submitList(items.toList())
                        if (items.isEmpty()) {
                            emptyStateLazy.value.isVisible = true
                        } else if (emptyStateLazy.isInitialized()) {
                            emptyStateLazy.value.isVisible = false
                        }
                    }
                }

                is Resource.Failure -> {
                    state.throwable.printStackTrace()
                    // After a refresh the page is 1, so page > 1 marks a failed load-more. Only a
                    // first-page failure shows the error page.
                    if (page > 1) {
                        binding.refreshLayout.finishLoadMore(false)
                    } else {
                        binding.refreshLayout.finishRefresh(false)
                        errorStateLazy.value.isVisible = true
                    }
                }

                else -> {}
            }
        }
    }

    override fun onInsetsChanged(insets: SystemInsets) {
        // Insets can arrive before onCreate has set binding.
        if (::binding.isInitialized) {
            binding.titleBar.updateLayoutParams<LinearLayout.LayoutParams> {
                topMargin = insets.top
            }
            binding.refreshLayout.updateLayoutParams<FrameLayout.LayoutParams> {
                bottomMargin = insets.bottom
            }
        }
    }

    private fun fetchHistory() {
        viewModel.fetchHistory(page)
    }
}
