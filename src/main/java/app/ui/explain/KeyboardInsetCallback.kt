/*
 * Resizes part of an AskView or a SendView while the soft keyboard animates, using
 * WindowInsetsAnimationCompat. The constructor chosen fixes mode, and each callback branches on it
 * and casts hostView back to the matching view type. onStart can hide SendView's question-type row
 * as the keyboard opens. onProgress follows the insets of each animation frame. onEnd reads the
 * root window insets once more to set the final size, restore the row and ask for a scroll to the
 * newest content.
 */
package app.ui.explain

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import app.camera.scan.AiTutorChatFragment as ChatPanel

import com.ai.tutor.ui.widget.AskView
import com.ai.tutor.ui.widget.SendView

import kotlin.math.max

/**
 * 键盘 inset 回调 —— 跟踪 IME 动画，让 AskView/SendView 在键盘起降时正确重排。
 *
 * 一个类 + `mode` 区分行为：构造时传 AskView 为 0，传 SendView 为 1。
 *
 * - AskView：把 keyboardSpace 撑到键盘（或导航栏）高度。
 * - SendView：用 bottomMargin 把主键盘 LinearLayout 顶到键盘正上方（减去 [SendView.bottomNavHeightOf]），
 *   键盘弹起时隐藏 questionTypeContainer，收起后再显示。
 */
class KeyboardInsetCallback : WindowInsetsAnimationCompat.Callback {
    /**
     * Set only by the constructors, to 0 or 1; onEnd and onProgress treat any value other than 0
     * as SendView.
     */
    @JvmField
    val mode: Int

    /**
     * Typed as ConstraintLayout so one field can hold either view; every branch casts it to the
     * type its mode implies.
     */
    @JvmField
    val hostView: ConstraintLayout

    /**
     * Source of root window insets in onEnd; onStart uses View.rootView of the SendView instead of
     * this field.
     */
    @JvmField
    val rootView: View

    constructor(askView: AskView, rootView: View) :
        super(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
        mode = 0
        hostView = askView
        this.rootView = rootView
    }

    constructor(sendView: SendView, rootView: View) :
        super(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
        mode = 1
        hostView = sendView
        this.rootView = rootView
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        when (mode) {
            0 -> {
                val askView = hostView as AskView
                val rootInsets = ViewCompat.getRootWindowInsets(rootView)
                rootInsets?.isVisible(WindowInsetsCompat.Type.ime())
                val imeHeight = rootInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
                val navHeight = rootInsets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
                // Taking the larger value keeps the spacer at least as tall as the navigation bar.
                // For example ime 0 and nav 48 gives 48, and ime 800 and nav 48 gives 800; with no
                // root insets both are 0.
                val keyboardHeight = max(imeHeight, navHeight)
                val params = askView.binding.keyboardSpace.layoutParams
                params.height = keyboardHeight
                askView.binding.keyboardSpace.layoutParams = params
                // 键盘起降结束时滚底（与 SendView 对齐）
                if (askView.talkEnabled) {
                    askView.scrollToLatest()
                }
            }

            else -> {
                val rootInsets = ViewCompat.getRootWindowInsets(rootView)
                // Missing root insets count as a hidden keyboard, so the question-type row is
                // shown again.
                if (rootInsets == null || !rootInsets.isVisible(WindowInsetsCompat.Type.ime())) {
                    (hostView as SendView).binding.questionTypeContainer.visibility = View.VISIBLE
                }
                val imeHeight = rootInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
                val sendView = hostView as SendView
                val bottomMargin =
                    (imeHeight - SendView.bottomNavHeightOf(sendView)).let { if (it < 0) 0 else it }
                sendView.binding.keyboardMain.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.bottomMargin = bottomMargin
                }
                // 键盘起降结束时按需通知宿主滚底
                val callback = sendView.callback
                if (callback != null) {
                    // The callback is cast to the chat fragment and only scrolls when its
                    // scrollEnabled flag allows it.
                    val panel = callback as ChatPanel
                    if (panel.scrollEnabled) {
                        panel.scrollToBottom()
                    }
                }
            }
        }
    }

    /**
     * Uses the per-frame insets passed in rather than root insets and returns them unchanged, so
     * other handlers still see the full insets.
     */
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat {
        when (mode) {
            0 -> {
                val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val keyboardHeight = max(imeHeight, navHeight)
                val params = (hostView as AskView).binding.keyboardSpace.layoutParams
                params.height = keyboardHeight
                hostView.binding.keyboardSpace.layoutParams = params
                return insets
            }

            else -> {
                val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val sendView = hostView as SendView
                val bottomMargin =
                    (imeHeight - SendView.bottomNavHeightOf(sendView)).let { if (it < 0) 0 else it }
                sendView.binding.keyboardMain.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.bottomMargin = bottomMargin
                }
                return insets
            }
        }
    }

    /**
     * Acts only for SendView and returns the bounds untouched. The row is hidden only if the IME
     * is already reported visible when the animation starts.
     */
    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat,
    ): WindowInsetsAnimationCompat.BoundsCompat {
        when (mode) {
            1 -> {
                val sendView = hostView as SendView
                val rootInsets = ViewCompat.getRootWindowInsets(sendView.rootView)
                if (rootInsets?.isVisible(WindowInsetsCompat.Type.ime()) == true) {
                    sendView.binding.questionTypeContainer.visibility = View.GONE
                }
                return bounds
            }

            else -> return bounds
        }
    }
}
