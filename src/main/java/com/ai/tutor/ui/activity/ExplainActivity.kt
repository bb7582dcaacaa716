/*
 * Shows one question with its explained answer and plays that answer. onCreate either hands a
 * pending image to QuestionImageCropper or reads ExplainParams from the intent extras, and
 * onNewIntent reads the extras again when the activity is reused. Once params is set, setupContent
 * wires the mute, close, question, replay and ask views, then calls refreshAnswer. refreshAnswer
 * clears the text buffers and starts playback according to params.from, feeding
 * ExplainStreamCallback. Playback state is kept outside the page, in TutorSession's stream players
 * and ask streams and in the ExplainPlayManager singleton, whose ended flag each launch clears and
 * onDestroy sets.
 */
package com.ai.tutor.ui.activity

import databinding.ExplainBinding
import app.chat.MessageRepository
import app.tutor.explain.ExplainPlayManager
import app.tutor.explain.TutorSession
import app.coroutine.ExplainStreamCallback
import app.coroutine.ImmersiveBaseActivity
import app.coroutine.QuestionImageCropper
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import com.ai.tutor.model.ExplainFrom
import com.ai.tutor.model.ExplainParams
import com.ai.tutor.model.Message
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import androidx.core.graphics.Insets as SystemInsets
import app.ui.explain.AskCallback
import app.ui.explain.OpsPopupWindow
import app.ui.explain.ViewActionRunnable
import app.tutor.request.QuestionViewModel
import explain.ExplainLauncher
import app.vision2.ImageUtils
import util.applyShape
import util.clickNoRepeat
import util.cornerRadius
import util.dp
import util.orFallback
import q3.EventBus
import drawable.SolidColorSpec as SolidShape
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.TextView
import java.io.File
import app.vision2.ActivityNavigator
import app.dialog.QuestionDialog
import app.dialog.QuestionParams
import prefs.PreferenceStore

/**
 * 讲解页 Activity
 */
class ExplainActivity : ImmersiveBaseActivity(), AskCallback {

    /**
     * The bottom inset becomes the ask view's navigation bar height and the top inset becomes the
     * mute button's top margin. The isInitialized check keeps a call that arrives before onCreate
     * has inflated the layout from throwing on the lateinit binding.
     */
    override fun onInsetsChanged(insets: SystemInsets) {
        if (::binding.isInitialized) {
            binding.askView.setMNavigationBarHeight(insets.bottom)

            binding.mute.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = insets.top
            }
        }
    }

    // ==================== 属性 ====================

    /** 主 ViewModel */
    @JvmField val viewModel: Lazy<QuestionViewModel> = viewModels {
        // The field holds the Lazy itself, so readers call value to get the model.
        defaultViewModelProviderFactory
    }

    /**
     * Inflated in onCreate before setContentView; mBinding holds the same instance.
     */
    lateinit var binding: ExplainBinding
    /** binding and params as the page's Java helpers read them. */
    @JvmField var mBinding: ExplainBinding? = null
    /**
     * Null until an intent delivers ExplainParams, and it stays null on the pending-image path.
     */
    @JvmField var mParams: ExplainParams? = null
    /** 延时任务 Handler */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned only when the extras carry ExplainParams; onDestroy checks isInitialized because
     * the image path never sets it.
     */
    lateinit var params: ExplainParams
    @JvmField var presenter: OpsPopupWindow? = null
    @JvmField var playbackState = 0
    @JvmField var isStreaming = false
    /**
     * When true, a missing params or a back press goes to the home screen instead of finishing.
     */
    @JvmField var launchedFromScheme = false
    /**
     * Reset to 0 when the tip bar is tapped.
     */
    @JvmField var retryCount = 0
    @JvmField var isAnswerLoaded = false

    /** 内容缓存 */
    @JvmField val answerBuilder = StringBuilder()
    /**
     * refreshAnswer empties both builders, so a replay starts from no text.
     */
    @JvmField val thinkingBuilder = StringBuilder()

    /** 动态消息列表 */
    @JvmField var messages = listOf<com.ai.tutor.model.ExplainEntity>()

    /** 流式状态回调 */
    @JvmField val answerCallback = ExplainStreamCallback(this)

    /**
     * After the base setup, this makes the navigation bar transparent, which is why
     * onInsetsChanged gives the bottom inset to the ask view.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar
            .with(this)
            .transparentNavigationBar()
            .init()
    }

    // ==================== 生命周期 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the screen awake while the explanation plays.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ExplainBinding.inflate(layoutInflater)
        mBinding = binding
        setContentView(binding.root)

        // A pending image takes precedence: the extras are not read at all, and the page goes
        // straight to image cropping.
        val qid = ExplainLauncher.getPendingImagePath()
        if (qid != null) {
            SchemeDispatchActivity.imgPath = null
            ImageUtils.handleImage(this, QuestionImageCropper(this,qid))
        } else {
            val extras = intent.extras
            val newParams = if (extras != null) {
                // From API 33 the typed getParcelable is used; older versions use the deprecated
                // untyped call with a safe cast, so a wrong type yields null just as a missing key
                // does.
                if (Build.VERSION.SDK_INT >= 33) {
                    extras.getParcelable("explain_params", ExplainParams::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelable<Parcelable>("explain_params") as? ExplainParams
                }
            } else {
                null
            }
            // Without params there is nothing to show, so the page either goes home or finishes.
            if(newParams == null) {
                if(launchedFromScheme) {
                    ActivityNavigator.navigateHome(this)
                } else {
                    finish()
                }
            } else {
                // onDestroy sets ended on the shared ExplainPlayManager, so a new launch must
                // clear it before anything plays.
                ExplainPlayManager.getInstance().ended = false
                // Both fields are set before setupContent, which reads params.
                this.params = newParams
                mParams = newParams
                setupContent()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::params.isInitialized) {
            // This answer's stream player is looked up by uuid in the shared map; it is marked
            // finished before stop.
            val player = TutorSession.streamPlayers[params.answerMessage.uuid]
            if (player != null) {
                player.isFinished = true
                player.stop()
            }
        }
        ExplainPlayManager.getInstance().apply {
            ended = true
            resetState()
        }
        // Every ask stream is marked ended before it is released, and the map is then emptied
        // so no stale stream outlives the page.
        for (entry in TutorSession.askStreams.entries) {
            val stream = entry.value
            stream.ended = true
            stream.release()
        }
        TutorSession.askStreams.clear()
        // Clears the tip bar animation and every pending handler callback, so nothing posted
        // earlier runs after destroy.
        binding.tipBar.root.clearAnimation()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Repeats onCreate's extras branch without the pending-image check; on success setupContent
     * runs again, so the listeners are set anew and the answer restarts.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        val newParams = if (extras != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("explain_params", ExplainParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("explain_params") as? ExplainParams
            }
        } else {
            null
        }
        if(newParams == null) {
            if(launchedFromScheme) {
                ActivityNavigator.navigateHome(this)
            } else {
                finish()
            }
        } else {
            ExplainPlayManager.getInstance().ended = false
            this.params = newParams
            mParams = newParams
            setupContent()
        }
    }

    private fun setupContent() {
        updateMuteIcon()

        binding.mute.setOnClickListener {
            // Flips the stored is_mute flag, which defaults to false, and redraws the icon from
            // the store.
            val isMute = PreferenceStore.preferences().getBoolean("is_mute", false)
            PreferenceStore.getEdit().putBoolean("is_mute", !isMute).apply()
            updateMuteIcon()
        }

        binding.close.clickNoRepeat{
            finish()
        }

        val question = params.questionMessage
        val imgLocalPath = question.imgLocalPath
        val imgLocalFile = File(imgLocalPath)
        // The whole question, for the see-all button and a tap on the question image alike.
        val showQuestion = {
            QuestionDialog().apply { arguments = Bundle().apply { putParcelable("question_dialog_params", QuestionParams(question)) } }.show(supportFragmentManager, "QuestionDialog")
        }

        // Text mode is used only when neither a local file nor a remote path exists. For example,
        // if the local file is gone but imgPath is set, the else branch loads the URL.
        if (!imgLocalFile.exists() && question.imgPath.isEmpty()) {
            binding.questionImg.visibility = View.GONE
            binding.question.visibility = View.VISIBLE

            val displayContent = question.stem.orFallback { question.msg }
            binding.question.text = displayContent
            binding.question.gravity = Gravity.CENTER_VERTICAL
            // TextView children are capped at two lines; the see-all button opens the full
            // question.
            binding.question.children.filterIsInstance<TextView>().forEach { it.maxLines = 2 }
            binding.seeAllQuestion.visibility = View.VISIBLE
            val seeAllCorners = cornerRadius(15.dp().toInt())
            val seeAllBackground = SolidShape("#CCCCCC")
            seeAllBackground.wrapped = seeAllCorners
            binding.seeAllQuestion.applyShape(seeAllBackground)
            binding.seeAllQuestion.clickNoRepeat {
                showQuestion()
            }

        } else {
            binding.question.visibility = View.GONE
            binding.seeAllQuestion.visibility = View.GONE
            binding.questionImg.visibility = View.VISIBLE

            // The local file is preferred over the remote path.
            val requestBuilder = if (imgLocalFile.exists()) {
                Glide.with(this).asDrawable().load(imgLocalFile)
            } else {
                Glide.with(this).load(question.imgPath)
            }
            requestBuilder.into(binding.questionImg)

            binding.questionImg.setOnClickListener {
                showQuestion()
            }
        }

        // The replay button and the play container share the same 16 dp corners and fill.
        val cornerSize = 16
        val replayCorners = cornerRadius(cornerSize.dp().toInt())
        val replayBackground = SolidShape("#E6F0F0")
        replayBackground.wrapped = replayCorners
        binding.replay.applyShape(replayBackground)
        binding.replay.clickNoRepeat {
            refreshAnswer()
        }

        val playCorners = cornerRadius(cornerSize.dp().toInt())
        val playBackground = SolidShape("#E6F0F0")
        playBackground.wrapped = playCorners
        binding.playContainer.applyShape(playBackground)
        // Tapping either the replay button or the play container restarts the answer from scratch.
        binding.playContainer.setOnClickListener {
            refreshAnswer()
        }

        binding.tipBar.root.clickNoRepeat { retryCount = 0 }

        binding.askView.setCallback(this)
        // A tap on the page background shakes the tip bar to draw attention to it.
        binding.root.setOnClickListener {
            startShakeAnimation(binding.tipBar.root)
        }

        // Starts the first playback once every listener is in place.
        refreshAnswer()
    }

    override fun onBackPressed() {

        // While the ask view is showing, back only stops its streams and leaves the page open.
        if (binding.askView.visibility == View.VISIBLE) {
            binding. askView.stopAllStreams()
        } else {
            if (launchedFromScheme) ActivityNavigator.navigateHome(this)
            else super.onBackPressed()
        }
    }

    /**
     * 刷新答案（播放流式数据）
     */
    private fun refreshAnswer() {
        // Resets the buffers, the views built for the content and the expand icon before any new
        // playback writes to them.
        answerBuilder.setLength(0)
        thinkingBuilder.setLength(0)
        binding.contentContainer.removeAllViews()
        binding.answerText.text = answerBuilder.toString()
        binding.expandIcon.setImageResource(2131558463)

        when (params.from) {
            ExplainFrom.RE_STREAM_ANSWER -> {
                // 重播场景：重新解析这个流
                val ps = TutorSession.streamPlayers[params.answerMessage.uuid]
                ps?.let {
                    it.secondaryListener = answerCallback
                    it.playInfo.reset()
                    it.isFinished = false
                    it.isPlaying = false
                    it.isFlushing = false
                    it.prepare()
                    it.playNext()
                }
            }

            ExplainFrom.HISTORY_MSG,
            ExplainFrom.HISTORY_LIST -> {
                // 显示后端数据
                if(params.answerMessage.msg.isNotEmpty()) {
                    ExplainPlayManager.getInstance().playAnswer(params.answerMessage, answerCallback)
                } else {
                    // 获取新数据
                    MessageRepository.instance.fetchMessage(params.answerMessage.uuid) { message ->
                        if (message != null) {
                            ExplainPlayManager.getInstance().playAnswer(message as Message, answerCallback)
                        }
                    }
                }
            }

            else -> {
                // STREAM_ANSWER 场景：等待新流数据
            }
        }
    }

    /**
     * 判断响应完整性
     */
    companion object {
        /**
         * A static flag, shared by every instance of the page.
         */
        @JvmField
        var typingEnabled = true

        /**
         * For streamed sources the result is the answer's received flag, and while it is false a
         * tip event is posted through EventBus. Every other source is always ready.
         */
        @JvmStatic
        fun isReadyToShow(activity: ExplainActivity): Boolean {
            return when (activity.params.from) {
                ExplainFrom.STREAM_ANSWER, ExplainFrom.RE_STREAM_ANSWER -> {
                    val received = activity.params.answerMessage.received
                    val tip = "\u8bf7\u7a0d\u7b49\uff0c\u6570\u636e\u5904\u7406\u4e2d\uff0c\u4e00\u4f1a\u518d\u8bd5\u8bd5\uff5e"
                    if (!received && tip != "") {
                        EventBus.instance.post(ViewActionRunnable(9, tip))
                    }

                    received
                }
                else -> true
            }
        }
    }
    /**
     * 开始摇建动画
     */
    fun startShakeAnimation(view: View) {
        // CycleInterpolator(3) over 3000 ms swings the view between 8 dp below and 8 dp above its
        // place three times, one cycle per second, and it ends where it started.
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, 8.dp().toInt().toFloat())
        translateAnimation.interpolator = android.view.animation.CycleInterpolator(3f)
        translateAnimation.duration = 3000L
        view.startAnimation(translateAnimation)
    }

    /**
     * Stops the answer being typed out: typing follows playback, so the page's playback pauses
     * (this answer's stream player for a streamed answer, the shared manager otherwise).
     */
    fun stopTyping() {
        val player = if (params.from == ExplainFrom.STREAM_ANSWER || params.from == ExplainFrom.RE_STREAM_ANSWER) {
            TutorSession.streamPlayers[params.answerMessage.uuid]
        } else {
            ExplainPlayManager.getInstance()
        }
        // Pauses only when a player exists and reports isReady; otherwise the call does nothing.
        if (player != null && player.isReady) player.pause()
    }

    // ==================== 内容设置 ====================

    /**
     * 更新静音图标
     */
    private fun updateMuteIcon() {
        // The icon follows the stored is_mute flag, which defaults to false when unset.
        val isMute = PreferenceStore.preferences().getBoolean("is_mute", false)
        binding.mute.setImageResource(
            if (isMute) 2131558472 else 2131558420
        )
    }
}
