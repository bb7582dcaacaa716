/*
 * Shows a list screen built from a multi-state layout and a vertical RecyclerView fed by a
 * HistoryAdapter. onCreate binds the layout and sets up the list. It then hands launchPairTask to
 * the ResultViewModel's viewModelScope and observes the model's liveData, passing each update
 * through CallbackWrapper to a CollectStateLambda that holds this activity. The two lazy fields
 * are only created when first read.
 */
package com.ai.tutor.ui.activity

import b1.HistoryAdapter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.coroutine.CallbackWrapper
import app.coroutine.CollectNetworkViewLambda
import app.coroutine.CollectStateLambda
import app.coroutine.ImmersiveBaseActivity
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import binding.ActivityCollectBinding as RefreshListBinding
import androidx.core.graphics.Insets as BarInsets
import androidx.lifecycle.viewModelScope
import app.tutor.request.launchPairTask
import app.tutor.request.ResultViewModel
import androidx.viewbinding.ViewBindings as ViewLookup

class CollectActivity : ImmersiveBaseActivity() {
    lateinit var mBinding: RefreshListBinding
    @JvmField val viewModel = viewModels<ResultViewModel>()
    @JvmField internal val adapter = HistoryAdapter(1 shl 0)
    @JvmField val items = ArrayList<Any>()
    /**
     * Because the value is lazy, the CollectNetworkViewLambda with code 0 runs only on the first
     * read of headerAdapter, and its result is reused after that; footerAdapter works the same way
     * with code 1.
     */
    @JvmField val headerAdapter = lazy(CollectNetworkViewLambda(this, 0) as () -> Any)
    @JvmField val footerAdapter = lazy(CollectNetworkViewLambda(this, 1) as () -> Any)

    override fun onInsetsChanged(insets: BarInsets) {
        if (::mBinding.isInitialized) {
            val titleBar = mBinding.titleBar
            // The cast requires the title bar's parent to use LinearLayout.LayoutParams; the
            // ConstraintLayout cast used on the other screens would throw ClassCastException here.
            titleBar.layoutParams = (titleBar.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = insets.top
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131427359, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewLookup.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val root = view as LinearLayout
        mBinding = RefreshListBinding(
            root,
            requireView(2131231194),
            requireView(2131231210),
            requireView(2131231211),
            requireView(2131231214),
            requireView(2131231318),
            requireView(2131231319),
            requireView(2131231456),
            0
        )
        setContentView(root)
        I3_2.c0(mBinding.multipleStateLayout, 2131231214)

        //recyclerView
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(this)
                .apply { orientation = LinearLayoutManager.VERTICAL }
        mBinding.recyclerView.adapter = adapter
        // Setting the item animator to null turns off RecyclerView's default add, remove and
        // change animations when the list updates.
        mBinding.recyclerView.itemAnimator = null

        // viewmodel
        val model = viewModel.value
        // The model comes from viewModels, so the same ResultViewModel and its viewModelScope are
        // kept across configuration changes and are not tied to this activity instance.
        p3_2.V(model.viewModelScope, null, { launchPairTask(model) }, 3)

        // Because this activity is the lifecycle owner, updates are delivered only while it is at
        // least started, and the observer is removed when it is destroyed.
        viewModel.value.liveData.observe(this, CallbackWrapper(0, CollectStateLambda(this, 0)))

    }
}
