/*
 * Shows a chat between the user and an AI tutor, with questions typed, recorded or delivered by
 * event, and answers streamed into placeholder messages. The in-memory `messages` list is the
 * source of truth, and every change is pushed to the adapter as a fresh copy. Sending persists the
 * question, appends an empty streaming reply, and registers a player under the reply's uuid. It
 * then launches a coroutine in that player's scope carrying a multipart POST built from the
 * question. EventBus registration in onViewCreated is paired with unregistering, and ending and
 * clearing every registered player, in onDestroyView.
 */
package app.camera.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ai.tutor.R
import com.ai.tutor.model.ExplainFrom
import com.ai.tutor.model.ExplainParams
import com.ai.tutor.model.Message
import com.ai.tutor.model.NewAskEvent
import com.ai.tutor.model.NewStreamEvent
import com.ai.tutor.model.QuestionMode
import explain.ExplainLauncher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import b1.MessageAdapter
import app.camera.CameraListener
import app.chat.MessageRepository
import app.chat.RecentMessagesContinuation
import config.ServerConfig
import app.coroutine.ClickDispatcher
import databinding.FragmentAiTutorChatBinding as AiTutorChatBinding
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.G as dp
import drawable.CornerRadiiSpec as CornerShape
import drawable.SolidColorSpec as SolidFill
import prefs.PreferenceStore
import app.tutor.explain.ExplainLaunchCoroutine
import app.tutor.explain.ExplainPlayer
import app.tutor.explain.PlaybackState
import app.ui.explain.AudioFileListener
import app.ui.explain.OnLifecycleListener
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * sendView and recordView report back through the AudioFileListener and OnLifecycleListener
 * methods this fragment implements, because both get `this` as their callback.
 */
class AiTutorChatFragment : Fragment(), OnLifecycleListener, AudioFileListener {

    lateinit var binding: AiTutorChatBinding
    /**
     * Only ever receives copies of `messages`, so later edits to the list don't change what the
     * adapter already holds.
     */
    @JvmField val adapter = MessageAdapter()
    /**
     * Appends go to the end, so the last element is the newest and the first is the oldest held,
     * which loadHistory uses as its anchor.
     */
    @JvmField val messages = ArrayList<Message>()
    
    var scrollEnabled = true
    /**
     * Read by applyLayoutStyle to choose between the two container styles and which header views
     * are visible.
     */
    @JvmField var aiLayoutEnabled = true

    /**
     * Assigned in onViewCreated and reused by every scrollToBottom call, which only changes its
     * target position.
     */
    lateinit var endSmoothScroller: ScrollController


    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ai_tutor_chat, container, false)
        binding = AiTutorChatBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the register call in onViewCreated, so NewAskEvent is not delivered once the
        // view and binding are torn down.
        EventBus.getDefault().unregister(this)
        // Every entry in the shared registry is marked ended and reset, then the registry is
        // emptied, including entries this fragment did not add.
        for (player in PlaybackState.registry.values as Collection<PlaybackState>) {
            player.ended = true
            player.reset()
        }
        PlaybackState.registry.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewAskEvent(event: NewAskEvent) {
        // Delivered on the main thread, so the list and adapter are touched from the UI thread as
        // in the other methods.
        messages.add(event.message)
        adapter.submitList(ArrayList(messages))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before loading or wiring any views, so an ask event posted from here on
        // reaches onNewAskEvent.
        EventBus.getDefault().register(this)
        endSmoothScroller = ScrollController(this, view.context)

        applyLayoutStyle()

        I3_2.a0(binding.pickUp, ToggleAction(this, 0) as (View) -> Unit)
        I3_2.a0(binding.aiUserInfo1, ToggleAction(this, 1) as (View) -> Unit)
        updateMuteIcon()

        binding.muteIcon.setOnClickListener(ClickDispatcher(11, this))

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.messageList.adapter = adapter
        binding.messageList.layoutManager = layoutManager
        // With no animator, repeated updates to the streaming reply row redraw in place instead of
        // running change animations.
        binding.messageList.itemAnimator = null

        binding.messageList.addOnScrollListener(ChatScrollListener(1, this))

        // The first page is loaded with scrollToEnd set to true.
        loadHistory(true)

        binding.refreshLayout.setOnRefreshListener(CameraListener(21, this))

        binding.sendView.setCallback(this)
        binding.recordView.setCallback(this)
    }

    // region RecordView.Callback

    override fun onAudioFile(file: File) {
        // When the list is empty, a default Message supplies mode and questionUid, and a null or
        // empty mode falls back to "normal".
        val fromMessage = messages.lastOrNull() ?: Message()
        val mode = fromMessage.mode?.ifEmpty { "normal" } ?: "normal"
        val refMessageUuid = fromMessage.questionUid
        val audioPath = file.absolutePath
        // Type 2 makes sendMessage upload the file at audioPath as "prompt_audio" instead of
        // sending text.
        val message = Message(
            type = 2,
            msg = "",
            mode = mode,
            questionUid = refMessageUuid,
            isSelf = true,
            createTime = System.currentTimeMillis(),
            audioPath = audioPath,
            uuid = MessageRepository.generateUuid()
        )
        sendMessage(message)
    }

    // endregion

    // region SendView.Callback

    override fun onSendText(text: String) {
        // A typed question keeps the mode of the conversation, like a recorded one.
        val fromMessage = messages.lastOrNull() ?: Message()
        // For example, if the last message has mode "" the question goes out as "normal", and if
        // it has "math" it stays "math".
        val mode = fromMessage.mode.ifEmpty { "normal" }
        sendMessage(Message(
            type = 0,
            msg = text,
            mode = mode,
            questionUid = fromMessage.questionUid,
            isSelf = true,
            createTime = System.currentTimeMillis(),
            uuid = MessageRepository.generateUuid()
        ))
    }

    // endregion

    // region History

    fun loadHistory(scrollToEnd: Boolean) {
        // The first load on an empty list anchors at the current time. Later loads anchor at the
        // oldest held message's createTime, so each pull brings the page before it.
        val anchorCreateTime = messages.firstOrNull()?.createTime ?: System.currentTimeMillis()
        val repository = MessageRepository.Companion.mainInstance
        // The continuation carries this fragment and scrollToEnd, so the result is applied to the
        // list through ListUpdateAction.
        repository.dispatch(RecentMessagesContinuation(repository, anchorCreateTime, ListUpdateAction(this, scrollToEnd)))
    }

    fun scrollToBottom() {
        // Returns without effect if called before onCreateView has assigned binding.
        if (!::binding.isInitialized) return
        if (messages.isNotEmpty()) {
            // With 5 messages the target is index 4, the newest one.
            endSmoothScroller.targetPosition = messages.size - 1
            binding.messageList.layoutManager?.startSmoothScroll(endSmoothScroller)
        }
    }

// endregion

    // region Private Logic

    fun sendMessage(userMessage: Message) {
        // Only the user's message is inserted into the repository here; the reply placeholder is
        // held in memory.
        MessageRepository.Companion.mainInstance.insertMessage(userMessage)
        messages.add(userMessage)

        // The reply copies mode and questionUid from the question, and questionUuId points back to
        // the question's uuid.
        val aiMessage = Message(
            type = 0,
            msg = "",
            mode = userMessage.mode,
            questionUid = userMessage.questionUid,
            isSelf = false,
            createTime = System.currentTimeMillis(),
            uuid = MessageRepository.generateUuid(),
            questionUuId = userMessage.uuid
        )
        aiMessage.isStream = true
        messages.add(aiMessage)
        // Both the question and the empty reply reach the adapter in a single submitted copy.
        adapter.submitList(ArrayList(messages))

        // The sample view stays hidden after the first message is sent.
        binding.sample.visibility = View.GONE
        scrollToBottom()

        EventBus.getDefault().post(NewStreamEvent(aiMessage))

        val explainPlayer = ExplainPlayer()
        // Keyed by the reply's uuid, which is what lets onDestroyView find and end this player.
        PlaybackState.registry[aiMessage.uuid] = explainPlayer
        val context = binding.root.context

        explainPlayer.setListener(ChatMessageTask(this, aiMessage))
        // The player is reset before isFinished is read in the check below.
        explainPlayer.reset()
        // 数学模式的图片提问：交给 ExplainActivity 展示
        if (userMessage.mode == QuestionMode.MATH.mode &&
            userMessage.type == 1 &&
            !explainPlayer.isFinished
        ) {
            explainPlayer.explainOpened = true
            ExplainLauncher.start(context, ExplainParams(
                questionMessage = userMessage.clone(),
                answerMessage = aiMessage.clone(),
                from = ExplainFrom.STREAM_ANSWER
            ))
        }
        // Both listeners receive the player's current entities once, before any network data
        // arrives.
        explainPlayer.getListener()?.onEntities(explainPlayer.getEntities())
        explainPlayer.getSecondaryListener()
            ?.onEntities(explainPlayer.getEntities())


        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        var isFromImage = "0"
        // The fields depend on the message type. Type 2 sends the audio file and mode. Any other
        // type sends text and mode, and type 1 also sets is_from_img to "1". For example, an image
        // question (type 1) sends text, mode, is_from_img=1 and question_uid.
        if (userMessage.type == 2) {
            val audioFile = File(userMessage.audioPath)
            builder.addFormDataPart(
                "prompt_audio",
                audioFile.name,
                audioFile.asRequestBody("audio/*".toMediaTypeOrNull())
            )
            builder.addFormDataPart("mode", userMessage.mode)
        } else {
            builder.addFormDataPart("text", userMessage.msg)
            builder.addFormDataPart("mode", userMessage.mode)
            if (userMessage.type == 1) {
                isFromImage = "1"
            }
        }
        builder.addFormDataPart("is_from_img", isFromImage)
        // is_from_img and question_uid are added for every type, with is_from_img staying "0" for
        // audio and plain text.
        builder.addFormDataPart("question_uid", userMessage.questionUid)

        val builderX = Request.Builder()
        builderX.url("https://api.example/ai_teacher_stream/v1")
        val token = ServerConfig.getInstance().token
        // The header value is the token exactly as ServerConfig holds it.
        builderX.addHeader("Authorization", token)
        builderX.method("POST", builder.build())
        val request = builderX.build()

        // The request runs in the scope owned by this reply's player rather than in a fragment
        // lifecycle scope.
        explainPlayer.scope.launch(block = ExplainLaunchCoroutine(request, explainPlayer, userMessage, context, aiMessage))
    }

    // endregion

    fun updateMuteIcon() {
        // When "is_mute" has never been stored, the default false shows the unmute icon.
        val muted = PreferenceStore.instance.preferences().getBoolean("is_mute", false)
        binding.muteIcon.setImageResource(if (muted) R.mipmap.ic_mute else R.mipmap.ic_unmute)
    }

    // region Visual style

    fun applyLayoutStyle() {
        // Two avatar sizes load from separate paths on the same API host, each with its own
        // placeholder and full disk caching.
        val avatarUrl = network.ApiClient.url("image/%E5%B0%8F%E6%B4%BE%E8%80%81%E5%B8%88@3x.png")
        val avatarUrlSmall = network.ApiClient.url("image/%E5%B0%8F%E6%B4%BE%E8%80%81%E5%B8%88.png")
        val cacheStrategy = DiskCacheStrategy.ALL
        Glide.with(this)
            .load(avatarUrl).diskCacheStrategy(cacheStrategy)
            .placeholder(R.mipmap.bg_contrast_low)
            .into(binding.avatarLarge)
        Glide.with(this)
            .load(avatarUrlSmall).diskCacheStrategy(cacheStrategy)
            .placeholder(R.mipmap.ai_tutor_icon)
            .into(binding.avatarSmall)

        if (aiLayoutEnabled) {
            // In the AI layout, the container gets a white fill with four equal radius values
            // followed by four zeros. The other branch uses a color resource instead.
            p3_2.h0(binding.messageContainer, SolidFill("#FFFFFF").apply {
                wrapped = CornerShape().apply {
                    radii = floatArrayOf(
                        dp(16f).toInt().toFloat(),
                        dp(16f).toInt().toFloat(),
                        dp(16f).toInt().toFloat(),
                        dp(16f).toInt().toFloat(),
                        0f, 0f, 0f, 0f
                    )
                }
            })
            binding.messageContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = dp(178f).toInt() }
            // The two info views swap visibility between the branches, and pickUp and tobBg are
            // shown only in the AI layout.
            binding.aiUserInfo1.visibility = View.GONE
            binding.aiUserInfo2.visibility = View.VISIBLE
            binding.pickUp.visibility = View.VISIBLE
            binding.tobBg.visibility = View.VISIBLE
        } else {
            binding.messageContainer.setBackgroundResource(R.color.bg_round_top)
            binding.messageContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = dp(100f).toInt() }
            binding.aiUserInfo1.visibility = View.VISIBLE
            binding.aiUserInfo2.visibility = View.GONE
            binding.pickUp.visibility = View.GONE
            binding.tobBg.visibility = View.GONE
        }
    }

    // endregion
}
