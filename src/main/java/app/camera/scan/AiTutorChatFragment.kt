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
import com.ai.tutor.ui.activity.ExplainActivity
import com.bumptech.glide.Glide
import app.adapter.MessageAdapter
import app.camera.CameraListener
import app.chat.MessageRepository
import app.chat.RecentMessagesContinuation
import app.config.ServerConfig
import app.coroutine.ClickDispatcher
import app.databinding.AiTutorChatBinding
import app.ext.applyBackground
import app.ext.dp
import app.ext.onClick
import app.shape.CornerShape
import app.shape.SolidFill
import app.store.PreferenceStore
import app.tutor.explain.ExplainLaunchCoroutine
import app.tutor.explain.ExplainPlayer
import app.tutor.explain.PlaybackState
import app.ui.explain.AudioFileListener
import app.ui.explain.OnLifecycleListener
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class AiTutorChatFragment : Fragment(), OnLifecycleListener, AudioFileListener {

    lateinit var binding: AiTutorChatBinding
    val adapter = MessageAdapter()
    val messages = ArrayList<Message>()
    
    var scrollEnabled = true
    var aiLayoutEnabled = true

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
        // Pairs with the register call in onViewCreated. EventBus throws if a subscriber registers
        // twice, so a recreated view would fail without this.
        EventBus.getDefault().unregister(this)
        // Each player is marked ended before reset, so no player in the registry is left running
        // after the view goes away. The registry is then emptied.
        for (player in PlaybackState.registry.values) {
            player.ended = true
            player.reset()
        }
        PlaybackState.registry.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewAskEvent(event: NewAskEvent) {
        messages.add(event.message)
        // A new list is submitted each time rather than the mutable `messages` itself, so the
        // adapter never holds the same instance that is later changed in place.
        adapter.submitList(ArrayList(messages))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        endSmoothScroller = ScrollController(this, view.context)

        applyLayoutStyle()

        binding.pickUp.onClick(ToggleAction(this, 0))
        binding.aiUserInfo1.onClick(ToggleAction(this, 1))
        updateMuteIcon()

        binding.muteIcon.setOnClickListener(ClickDispatcher(11, this))

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.messageList.adapter = adapter
        binding.messageList.layoutManager = layoutManager
        // With no item animator, list changes are not animated on each resubmission.
        binding.messageList.itemAnimator = null

        binding.messageList.addOnScrollListener(ChatScrollListener(1, this))

        loadHistory(true)

        binding.refreshLayout.setOnRefreshListener(CameraListener(21, this))

        binding.sendView.setCallback(this)
        binding.recordView.setCallback(this)
    }

    // region RecordView.Callback

    override fun onAudioFile(file: File) {
        // With no messages yet, a blank Message is used. A null or empty mode falls back to
        // "normal".
        val fromMessage = messages.lastOrNull() ?: Message()
        val mode = fromMessage.mode?.ifEmpty { "normal" } ?: "normal"
        val refMessageUuid = fromMessage.questionUid
        val audioPath = file.absolutePath
        val message = Message(
            type = 2,
            msg = "",
            mode = mode,
            questionUid = refMessageUuid,
            hasDisplayContent = true,
            createTime = System.currentTimeMillis(),
            audioPath = audioPath,
            uuid = MessageRepository.mainInstance.generateUuid()
        )
        sendMessage(message)
    }

    // endregion

    // region History

    fun loadHistory(scrollToEnd: Boolean) {
        // The first load on an empty list anchors at the current time. Later loads anchor at the
        // last held message's createTime.
        val anchorCreateTime = messages.lastOrNull()?.createTime ?: System.currentTimeMillis()
        val repository = MessageRepository.mainInstance
        repository.dispatch(RecentMessagesContinuation(repository, anchorCreateTime) { older ->
            if (older.isNotEmpty()) {
                // Loaded messages are put at index 0, ahead of those already held.
                messages.addAll(0, older)
                adapter.submitList(ArrayList(messages))
            }

            if (scrollToEnd) {
                // On an empty list this scrolls to 0 rather than -1.
                binding.messageList.scrollToPosition((messages.size - 1).coerceAtLeast(0))
            }
        })
    }

    fun scrollToBottom() {
        // This can be called before onCreateView has set `binding`. It does nothing until then.
        if (!::binding.isInitialized) return
        if (messages.isNotEmpty()) {
            endSmoothScroller.targetPosition = messages.size - 1
            binding.messageList.layoutManager?.startSmoothScroll(endSmoothScroller)
        }
    }

// endregion

    // region Private Logic

    fun sendMessage(userMessage: Message) {
        MessageRepository.mainInstance.insertMessage(userMessage)
        messages.add(userMessage)

        // A placeholder reply is added straight after the user message. It streams, shows nothing
        // yet, and points back through refMessageUuid.
        val aiMessage = Message(
            type = 0,
            msg = "",
            mode = userMessage.mode,
            questionUid = userMessage.questionUid,
            hasDisplayContent = false,
            createTime = System.currentTimeMillis(),
            uuid = MessageRepository.mainInstance.generateUuid(),
            refMessageUuid = userMessage.uuid
        )
        aiMessage.stream = true
        messages.add(aiMessage)
        adapter.submitList(ArrayList(messages))

        binding.sample.visibility = View.GONE
        scrollToBottom()

        EventBus.getDefault().post(NewStreamEvent(aiMessage))

        val explainPlayer = ExplainPlayer()
        // Players are keyed by the reply's uuid. onDestroyView ends all of them and clears this
        // map.
        PlaybackState.registry[aiMessage.uuid] = explainPlayer
        val context = binding.root.context

        explainPlayer.setListener(ChatMessageTask(this, aiMessage))
        explainPlayer.reset()
        // 数学模式的图片提问：交给 ExplainActivity 展示
        if (userMessage.mode == QuestionMode.MATH.mode &&
            userMessage.type == 1 &&
            !explainPlayer.isFinished
        ) {
            explainPlayer.isStopped = true
            ExplainActivity.launch(context, ExplainParams(
                userMessage = userMessage.clone(),
                aiMessage = aiMessage.clone(),
                from = ExplainFrom.STREAM_ANSWER
            ))
        }
        // Listeners get the entity list right after reset, so they start from its state.
        explainPlayer.getListener()?.onEntities(explainPlayer.getEntities())
        explainPlayer.getSecondaryListener()
            ?.onEntities(explainPlayer.getEntities())


        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        var isFromImage = "0"
        // Audio (type 2) sends the file and mode with no text part. Every other type sends text
        // and mode.
        if (userMessage.type == 2) {
            val audioFile = File(userMessage.audioPath)
            builder.addFormDataPart(
                "prompt_audio",
                audioFile.name,
                RequestBody.create(MediaType.parse("image/*"), audioFile)
            )
            builder.addFormDataPart("mode", userMessage.mode)
        } else {
            builder.addFormDataPart("text", userMessage.msg)
            builder.addFormDataPart("mode", userMessage.mode)
            if (userMessage.type == 1) {
                // Only image questions (type 1) send is_from_img "1". Text and audio send "0".
                isFromImage = "1"
            }
        }
        builder.addFormDataPart("is_from_img", isFromImage)
        builder.addFormDataPart("question_uid", userMessage.questionUid)

        val builderX = Request.Builder()
        builderX.url("https://api.example/ai_teacher_stream/v1")
        val token = ServerConfig.getInstance().token
        // The token is sent as the whole Authorization value, with no scheme prefix added here.
        builderX.addHeader("Authorization", token)
        builderX.method("POST", builder.build())
        val request = builderX.build()

        // The request runs in the player's scope, not the fragment's.
        explainPlayer.scope.launch(block = ExplainLaunchCoroutine(request, explainPlayer, userMessage, context, aiMessage))
    }

    // endregion

    fun updateMuteIcon() {
        // When no preference has been stored yet, the unmute icon is shown.
        val muted = PreferenceStore.instance.getBoolean("is_mute", false)
        binding.muteIcon.setImageResource(if (muted) R.mipmap.ic_mute else R.mipmap.ic_unmute)
    }

    // region Visual style

    fun applyLayoutStyle() {
        val avatarUrl = "http://203.0.113.10/image/%E5%B0%8F%E6%B4%BE%E8%80%81%E5%B8%88@3x.png"
        val avatarUrlSmall = "http://203.0.113.10/image/%E5%B0%8F%E6%B4%BE%E8%80%81%E5%B8%88.png"
        val cacheStrategy = n1.o_2.a
        Glide.with(this)
            .load(avatarUrl).diskCacheStrategy(cacheStrategy)
            .placeholder(R.mipmap.bg_contrast_low)
            .into(binding.avatarLarge)
        Glide.with(this)
            .load(avatarUrlSmall).diskCacheStrategy(cacheStrategy)
            .placeholder(R.mipmap.ai_tutor_icon)
            .into(binding.avatarSmall)

        // The two branches set the same views to opposite visibility, and each sets its own top
        // margin.
        if (aiLayoutEnabled) {
            binding.messageContainer.applyBackground(SolidFill("#FFFFFF").apply {
                shape = CornerShape().apply {
                    // Each radius is truncated to a whole number, e.g. 21.28 becomes 21. The last
                    // four values are zero.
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
