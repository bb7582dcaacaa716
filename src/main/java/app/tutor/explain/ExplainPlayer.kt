/*
 * Consumes an AI reply character by character, sends each character through a VariantHolder to a
 * CharStreamCallback, and cuts buffered text into ParagraphResult items that go to speech
 * synthesis and are stored under one ExplainEntity per streamAnswer call. The first time the
 * explain text contains "$%^", ExplainLauncher is launched, and isScanning blocks further launches
 * until a reset. Playback position lives in playInfo as segment (entity index) plus index
 * (paragraph within that entity), which advance moves and isAtEnd tests. playNext keeps one
 * PlayParagraphs job, and stop, prepare and release flip stopRequested and busy from
 * PlaybackState.
 */
package app.tutor.explain

import android.content.Context
import app.chat.MessageTask
import threading.AppExecutors
import speech.SpeechSynthesizer
import listener.StreamListener
import app.vision.MultiTypeDelegate
import app.wrapper.VariantHolder
import com.ai.tutor.model.ExplainEntity
import com.ai.tutor.model.Message
import com.ai.tutor.model.ParagraphResult
import com.ai.tutor.model.ParagraphStatus
import com.ai.tutor.model.PlayInfo
import com.ai.tutor.model.RetrieveMessageResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 知识讲解播放器。
 *
 * 负责接收 AI 回复，逐字解析讲解内容并分段播放，
 * 支持多监听器分发。
 */
class ExplainPlayer : PlaybackState() {

    /** 主监听器 */
    @JvmField var listener: StreamListener? = null

    /** 辅助监听器 */
    @JvmField var secondaryListener: StreamListener? = null

    /** 协程作用域（延迟创建） */
    private val scopeLazy = lazy(PlayManagerScope.STREAM_PLAY_MANAGER)

    /** 解析后的讲解条目 */
    @JvmField val entities = ArrayList<ExplainEntity>()

    /** 播放进度 */
    @Volatile
    var playInfo = PlayInfo()

    /** 是否写入讲解文本 */
    @Volatile
    @JvmField var explainEnabled: Boolean = true

    /** 当前讲解条目的段落列表 */
    @JvmField var pendingParagraphs: MutableList<ParagraphResult> = ArrayList()

    /** 文本缓冲区，用于累积尚未完成的段落 */
    @JvmField val textBuffer = StringBuilder()

    /**
     * 下一个待写入讲解文本的讲解条目索引。
     */
    @Volatile
    @JvmField var paragraphIndex: Int = INITIAL_INDEX

    /** 板书是否已整段写出（重播时清除，以便重新写出） */
    @Volatile
    var isFlushing: Boolean = false

    /** 讲解页是否已打开（已打开时 ExplainLauncher 只等待并绑定，不再打开） */
    @Volatile
    @JvmField var explainOpened: Boolean = false

    /** 是否正在播放：即 busy，播放链进行中时为真 */
    var isPlaying: Boolean
        get() = busy
        set(value) { busy = value }

    /** 是否正在解析 */
    @Volatile
    var isScanning: Boolean = false

    /** 是否已停止 */
    @Volatile
    var isStopped: Boolean = false

    /** 是否播放完成 */
    @Volatile
    @JvmField var isFinished: Boolean = false

    /** 是否已完成全部播放 */
    @Volatile
    @JvmField var isCompleted: Boolean = false

    /**
     * 逐字消费 AI 回复并解析讲解内容。
     *
     * @param context 安卓上下文
     * @param question 用户原始消息
     * @param answer AI 回复消息
     * @param response AI 回复内容
     */
    suspend fun streamAnswer(
        context: Context,
        question: Message,
        answer: Message,
        response: RetrieveMessageResp
    ) {
        // 异步回调
        withContext(Dispatchers.Main) {
            // The call is awaited on the main thread before any character is parsed, so
            // AssistantReplyLambda sees the response before the new entity is added.
            AssistantReplyLambda(this@ExplainPlayer, response, null).invokeSuspend(Unit)
        }

        // 完整文本
        val fullBuilder = StringBuilder()

        // 讲解文本
        var explainText = StringBuilder()

        // 流式解析器
        val typeDelegate = MultiTypeDelegate(15)

        // 流式播报
        val segmentCallback = VariantHolder(14)

        // 新的讲解条目
        val entity = ExplainEntity()

        // 加入讲解条目
        entities.add(entity)

        // 设置遍历目标列表
        pendingParagraphs = entity.list as MutableList<ParagraphResult>

        // 逐字处理响应文本
        val segments = response.assistantMessage

        // Each character goes into fullBuilder as raw reply text and on to onCharacter.
        // explainText is never appended here; it is passed to CharStreamCallback as fullText.
        for (index in segments.indices) {

            // 单元
            val item = segments[index]

            // 完整文本
            fullBuilder.append(item)

            // 持续输出
            onCharacter(context, question, answer, item, explainText, typeDelegate, segmentCallback)
        }

        // 剩余讲解数据
        if (textBuffer.length > 0) {

            // 讲解段落
            val paragraph = flushParagraph(false)

            // 附加到讲解文本
            pendingParagraphs.add(paragraph)

        }

        // 讲解文本
        if (explainText.isNotEmpty() && explainEnabled) {

            // 索引有效
            val isValid =
                entities.size > paragraphIndex && paragraphIndex >= 0 && paragraphIndex < entities.size

            // 设置正文
            if (isValid) {
                // The text goes to the entity at paragraphIndex, which need not be the one just
                // added. For example, with paragraphIndex 0 and two entities, the first entity
                // gets "text\n" and paragraphIndex becomes 1.
                entities[paragraphIndex].explain = "${explainText.trim()}\n"
                paragraphIndex++
            }
        }

        // 异步回调
        withContext(Dispatchers.Main) {
            // PartialReplyLambda gets the whole raw reply on the main thread, and only after the
            // leftover buffer has been flushed into a paragraph.
            PartialReplyLambda(this@ExplainPlayer, fullBuilder, null).invokeSuspend(Unit)
        }

    }

    /**
     * 处理接收到的单个字符。
     */
    @Synchronized
    fun onCharacter(
        context: Context,
        question: Message,
        answer: Message,
        currentChar: Char,
        fullText: StringBuilder,
        delegate: MultiTypeDelegate,
        segmentCallback: VariantHolder
    ) {
        // 启动解析器
        if (!isScanning && fullText.contains("$%^")) {
            // The flag is set inside the synchronized method before the launch, so later
            // characters skip this branch. It also stops flushParagraph from posting
            // DelayedStartTask.
            isScanning = true
            // onCharacter only schedules ExplainLauncher on the main thread in the player's scope
            // and then returns without waiting.
            scope.launch(Dispatchers.Main) {
                ExplainLauncher(context, this@ExplainPlayer, question, answer).run()
            }
        }

        // 分发字符
        segmentCallback.emitSegment(currentChar.toString(), CharStreamCallback(fullText, delegate, this, currentChar))

    }

    /**
     * 将当前缓冲区的文本打包为一个 ParagraphResult，
     * 提交处理并清空缓冲区。
     */
    fun flushParagraph(releasing: Boolean): ParagraphResult {

        // 刷新
        val paragraphText: String

        // 尚无段落时去除前导空白或首尾空白，
        // 已有段落时保留原文或去除尾部空白
        if (pendingParagraphs.isEmpty()) {
            // This is the first paragraph of the entity and it is not a release, so only leading
            // whitespace is dropped: "  a b " becomes "a b ". An all-blank buffer gives "".
            if (!releasing) {
                paragraphText = textBuffer.run {
                    val start = indexOfFirst { !it.isWhitespace() }
                    if (start == -1) "" else substring(start)
                }
            } else {
                // This is a release with no earlier paragraph, so both ends are trimmed and a
                // newline is added: "  a b " becomes "a b\n".
                paragraphText = textBuffer.toString().trim() + "\n"
            }
        } else {
            if (releasing) {
                paragraphText = buildString {
                    // For later paragraphs on release, leading whitespace is kept and trailing
                    // whitespace is cut: " a b  " becomes " a b\n". An all-blank buffer gives
                    // index -1, so the text is only "\n".
                    val index = textBuffer.indexOfLast { !it.isWhitespace() }
                    val start = textBuffer.substring(0, (index + 1))
                    append(start).append('\n')
                }
            }
            // 截取所有文本
            else {
                // For later paragraphs that are not a release, the buffer is kept verbatim,
                // whitespace included.
                paragraphText = textBuffer.toString()
            }
        }

        // 创建讲解片段
        val paragraph = ParagraphResult(paragraph = paragraphText)
        // Each new paragraph starts as INIT before it goes to SpeechSynthesizer. The buffer is
        // cleared only after its text has been copied into the paragraph.
        paragraph.status = ParagraphStatus.INIT

        // 开始合成语音
        SpeechSynthesizer.synthesizeSpeech(paragraph)

        // 清空缓冲区
        textBuffer.setLength(0)

        // 未开始解析时
        if (!isScanning) {
            // Posting to the main handler runs DelayedStartTask after the current main-thread
            // work, not inline in this call.
            AppExecutors.mainHandler.post(DelayedStartTask(this, 0))
        }

        // 返回段落
        return paragraph
    }

    /**
     * 段落处理完成后的回调：成功时在主线程继续处理，否则直接执行后续任务。
     */
    fun emitParagraph(paragraph: ParagraphResult) {

        // 停止播放时不应对新的音频进行操作
        if (stopRequested) return

        // 后续任务
        val task = MessageTask(this, 4, paragraph)

        // 处理成功时在主线程继续
        if (paragraph.status == ParagraphStatus.SUCCESS) {
            // Only SUCCESS paragraphs go through BlackboardPlayCoroutine on the main thread, with
            // the MessageTask handed over as its follow-up. Any other status runs the MessageTask
            // at once with no blackboard step.
            scope.launch(Dispatchers.Main) {
                BlackboardPlayCoroutine(this@ExplainPlayer, paragraph, task, null).h(this, null)
            }
        } else {
            task()
        }
    }

    /** 播放链的协程：每个播放器只有一条，再次开始时先结束旧的（例如关页后仍在等流的那条） */
    private var playing: Job? = null

    /**
     * 播放下一段
     */
    override fun playNext() {
        // Saving the new job in playing means the next playNext call cancels this loop. The ?.
        // skips the cancel on the first call, when playing is null.
        playing?.cancel()
        playing = scope.launch(Dispatchers.Main) {
            PlayParagraphs(this@ExplainPlayer).invoke()
        }
    }

    /**
     * 重置内部状态，清空所有队列与索引。
     */
    fun resetState() {

        // Unlike reset, this also clears pendingParagraphs and textBuffer but leaves isCompleted
        // unchanged.
        super.reset()

        entities.clear()
        isFinished = false
        explainEnabled = true
        playInfo.reset()
        paragraphIndex = INITIAL_INDEX
        isStopped = false
        isScanning = false
        pendingParagraphs.clear()
        textBuffer.setLength(0)

    }

    /**
     * 播放文本。
     */
    fun playText(text: String) {
        // Because hasMore is true, notifyListeners reports playInfo.segment as the index, so the 0
        // passed here is not used.
        notifyListeners(text, 0, true)
    }

    /**
     * 获取协程作用域。
     */
    val scope: CoroutineScope
        get() = scopeLazy.value as CoroutineScope

    /**
     * 释放播放器
     */
    override fun release() {

        // The job is launched before super.release runs, so it may still be pending when release
        // returns; it cancels the paragraph job running now, not one started after this call.
        val pending = job
        scope.launch {

            AwaitPendingJob(pending).invoke()

        }

        // 调用父类方法
        super.release()

    }

    /**
     * 停止播放（讲解页关闭时）：不再播放新段落，并结束当前的音频与打字任务；流照常接收。
     * 不再算作播放中，聊天列表里的讲解入口可以再次打开。
     */
    fun stop() {
        // stopRequested is set before release, so emitParagraph drops any paragraph that finishes
        // while teardown is running. Setting isPlaying writes busy.
        stopRequested = true
        isPlaying = false
        release()
    }

    /**
     * 重播前的准备：结束当前的音频与打字任务，清除停止标记，并标记为播放中。
     */
    fun prepare() {
        // release runs first. Then stopRequested false and busy true let emitParagraph and the
        // play chain take new paragraphs again.
        release()
        stopRequested = false
        isPlaying = true
    }

    /**
     * 从第 segment 个讲解条目的开头重新播放；onComplete 在旧的播放停下后、新的播放开始前运行。
     */
    suspend fun playFrom(onComplete: Function0<*>, segment: Int) {
        // Wrapping onComplete in a lambda lets a Function0 with any return type be passed on to
        // FinishExplainCoroutine.
        FinishExplainCoroutine(this, { onComplete() }, segment).run()
    }

    /** 监听器与讲解条目的方法式访问（字段为 @JvmField，Kotlin 调用方以方法形式读写）。 */
    fun getListener(): StreamListener? = listener

    fun setListener(value: StreamListener?) { listener = value }

    fun getSecondaryListener(): StreamListener? = secondaryListener

    fun getEntities(): ArrayList<ExplainEntity> = entities

    /**
     * 重置状态
     */
    override fun reset() {

        // 重置状态
        super.reset()

        // 移除全部
        entities.clear()

        // 是否播放完成
        isFinished = false

        // 重新开启讲解
        explainEnabled = true

        // 播放进度
        playInfo.reset()

        // 讲解条目索引
        paragraphIndex = INITIAL_INDEX

        // 正在解析中
        isScanning = false

        // 正在停止中
        isStopped = false

        // 播放完成
        isCompleted = false

    }

    /**
     * 分发给所有活跃监听器。
     */
    fun notifyListeners(text: String, position: Int, hasMore: Boolean) {

        // hasMore 为真时使用当前播放段下标
        val index = if (hasMore) playInfo.segment else position

        // 主监听
        listener?.onStreamChunk(text, index, hasMore)

        // 次监听
        secondaryListener?.onStreamChunk(text, index, hasMore)

    }

    /**
     * 推进播放进度：当前条目的段落播完后进入下一条目。
     */
    fun advance() {
        // Worked example: in an entity with 3 paragraphs, index 2 equals lastIndex, so segment
        // goes up by 1 and index returns to 0; index 1 simply becomes 2. For an empty entity,
        // lastIndex is -1, so index only grows. Past the last entity, segment just keeps
        // increasing.
        when {

            playInfo.segment < entities.size -> {
                val entity = entities[playInfo.segment]
                when {
                    playInfo.index == entity.list.lastIndex -> {
                        playInfo.segment++
                        playInfo.index = 0
                    }
                    else -> playInfo.index++
                }
            }

            else -> {
                playInfo.segment += 1
            }
        }
    }

    /**
     * 判断是否到达数组末尾
     */
    fun isAtEnd(): Boolean {
        // Returns true when segment is past the last entity or index has reached the entity's
        // paragraph count. For example, index 3 in an entity with 3 paragraphs returns true.
        return when {
            playInfo.segment < entities.size -> {
                entities[playInfo.segment].let { entity ->
                    playInfo.index >= entity.list.size
                }
            }
            else -> true
        }
    }

    /**
     * Both reset paths set paragraphIndex back to INITIAL_INDEX, so explain text goes to the first
     * entity again.
     */
    companion object {

        /** 初始索引 */
        const val INITIAL_INDEX = 0

    }

}
