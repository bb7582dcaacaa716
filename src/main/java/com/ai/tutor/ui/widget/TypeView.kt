/*
 * A horizontal, snapping RecyclerView lets the user pick a QuestionMode by scrolling. init sets up
 * the layout manager, the snap helper, the adapter and a scroll listener. setCurrentMode stores
 * the mode, scrolls to a matching position and posts a follow-up action. getResult maps the
 * snapped item's position through modes back into currentMode, which getCurrentMode returns.
 */
package com.ai.tutor.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.x_2

import app.ui.explain.TypeAdapter
import app.ui.explain.ViewActionRunnable

import com.ai.tutor.model.QuestionMode
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2

class TypeView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs, 0) {

    /**
     * MATH until a snap or setCurrentMode changes it.
     */
    private var currentMode = QuestionMode.MATH

    private val snapHelper = LinearSnapHelper()

    init {
        layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        // getResult asks this helper for the settled child, so it must be attached to this view.
        snapHelper.attachToRecyclerView(this)
        adapter = TypeAdapter(this)
        // Without item animations, each notifyDataSetChanged redraws items at once.
        itemAnimator = null
        addOnScrollListener(
            x_2(3, this)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The width set in layout is replaced by the result of p3_2.G(440) every time the view is
        // attached; the cast throws if no layout params are set.
        layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
            width = p3_2.G(440).toInt()
        }
    }

    // Takes the mode of the item the snap helper has settled on; NONE items leave the mode unchanged
    private fun getResult() {
        // If no child has snapped, or its position is unknown, currentMode is left as it is.
        val selectView = snapHelper.findSnapView(layoutManager) ?: return
        val i = layoutManager?.getPosition(selectView) ?: return
        // Adapter positions must stay within the seven entries of modes, or this lookup throws.
        val currentModel = modes[i]
        if (currentModel != QuestionMode.NONE) currentMode = currentModel
    }

    fun getCurrentMode() = currentMode

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentMode(mode: QuestionMode) {
        this.currentMode = mode
        // For example, COMPOSITION brings position 2 to the leading edge, while NORMAL, NONE and
        // any other mode fall back to 0.
        val pos = when (mode) {
            QuestionMode.MATH -> 1
            QuestionMode.COMPOSITION -> 2
            else -> 0
        }
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(pos, 0)
        // currentMode is already set above, so the posted update can only replace it with a
        // non-NONE mode found under the snap.
        post(ViewActionRunnable(2, this))
    }

    companion object {

        // Mode shown at each adapter position
        private val modes = listOf(
            QuestionMode.NONE,
            QuestionMode.NONE,
            QuestionMode.NORMAL,
            QuestionMode.MATH,
            QuestionMode.COMPOSITION,
            QuestionMode.NONE,
            QuestionMode.NONE
        )

        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        fun runCurrentModeUpdate(typeView: TypeView) {
            with(typeView) {
                // The mode is refreshed first, so the full rebind that follows runs after
                // currentMode is up to date.
                getResult()
                adapter?.notifyDataSetChanged()
            }
        }

        // The action setCurrentMode posts (ViewActionRunnable 2), once the scroll is applied.
        @JvmStatic
        fun `runnable$lambda$0`(typeView: TypeView) = runCurrentModeUpdate(typeView)

        /**
         * Refreshes the mode without rebinding the adapter.
         */
        @JvmStatic
        fun updateResult(typeView: TypeView) {
            typeView.getResult()
        }
    }
}
