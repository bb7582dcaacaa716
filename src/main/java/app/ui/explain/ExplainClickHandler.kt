/*
 * Handles a tap on an OpsPopupWindow option. A type of 0 resumes playback from the selected
 * message, and any other type opens the follow-up question panel. Both paths take the activity and
 * message position from dialog.answerListener and act only if ExplainActivity.isReadyToShow
 * accepts the activity. Both end by dismissing the dialog, even when nothing else ran. History
 * sources play through the shared ExplainPlayManager, and streaming sources through the player
 * registered for that answer in TutorSession.streamPlayers.
 */
package app.ui.explain

import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.view.children

import com.ai.tutor.R
import com.ai.tutor.model.ExplainEntity
import com.ai.tutor.model.ExplainFrom
import com.ai.tutor.ui.activity.ExplainActivity

import app.coroutine.AnswerTextUpdater

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.tutor.explain.ExplainPlayManager
import app.tutor.explain.TutorSession

/**
 * 讲解页操作弹窗的点击回调：type 为 0 时从当前讲解位置继续播放，
 * 否则暂停播放并打开追问输入框；最后关闭弹窗。
 */
class ExplainClickHandler(private val dialog: OpsPopupWindow,
                          private val type: Int) : (View) -> Unit {
    /**
     * Lets the handler be passed wherever a (View) -> Unit lambda is expected; it only forwards to
     * onClick, whose code never reads the view.
     */
    override fun invoke(view: View) {
        onClick(view)
    }

    fun onClick(view: View?) {
        when (type) {
            0 -> {
                val pair = dialog.answerListener
                // A null listener or an activity that is not ready skips straight to the dismiss
                // below.
                if (pair != null && ExplainActivity.isReadyToShow(pair.activity)) {
                    val activity = pair.activity
                    val pos = pair.position
                    when (activity.params.from) {
                        // History sources replay messages that are already stored, so the shared
                        // manager is prepared here before playFrom is called.
                        ExplainFrom.HISTORY_MSG, ExplainFrom.HISTORY_LIST -> {
                            val v = ExplainPlayManager.getInstance()

                            val activityMessages = activity.messages
                            val callback = activity.answerCallback
                            val updater =
                                AnswerTextUpdater(
                                    activity,
                                    0
                                )
                            // Position 0 never starts playback; for example pos 0 does nothing,
                            // while pos 3 is passed unchanged to playFrom.
                            if (pos >= 1) {
                                // The activity's messages are copied in only when the manager
                                // holds none, so an existing list is kept rather than doubled.
                                if (v.entities.isEmpty()) v.entities.addAll(activityMessages)
                                v.callback = callback
                                // Both flags are set before the coroutine is launched, so they are
                                // already in place when playFrom runs on the main dispatcher.
                                v.finished = true
                                v.playing = true
                                v.scope.launch(Dispatchers.Main) {
                                    v.playFrom(updater, pos)
                                }
                            }
                        }

                        ExplainFrom.RE_STREAM_ANSWER, ExplainFrom.STREAM_ANSWER -> {
                            //流式回答的播放由该回答对应的播放器管理
                            val activityRes = activity.params.answerMessage.uuid
                            // The player is looked up by the answer message's uuid; if none is
                            // registered for it, the tap plays nothing and only dismisses.
                            val playerService = TutorSession.streamPlayers[activityRes]
                            if (playerService != null) {
                                // The updater gets 1 here where the history branch passes 0, which
                                // is the only difference between the two updaters built in this
                                // handler.
                                val updater =
                                    AnswerTextUpdater(activity, 1)
                                if (pos >= 1) {
                                    playerService.scope.launch(Dispatchers.Main) {
                                        playerService.playFrom(
                                            updater,
                                            pos
                                        )
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                }
                dialog.dismiss()
            }

            else -> {
                // Follow-up question path: it pauses any playback still running for an unfinished
                // answer and then fills and shows the ask panel.
                val pair = dialog.answerListener
                if (pair != null) {
                    val activity = pair.activity
                    if (ExplainActivity.isReadyToShow(activity)) {
                        // The pause happens only while the answer is not yet loaded; once
                        // isAnswerLoaded is true the panel opens without touching any player.
                        if (!activity.isAnswerLoaded) {
                            // Non-streaming sources pause the shared manager, and streaming ones
                            // pause the per-answer player. In each case the pause runs and the
                            // mute icon is set only if that player reports isReady.
                            if (activity.params.from != ExplainFrom.STREAM_ANSWER &&
                                activity.params.from != ExplainFrom.RE_STREAM_ANSWER
                            ) {
                                if (ExplainPlayManager.getInstance().isReady) {
                                    ExplainPlayManager.getInstance().pause()
                                    activity.binding.muteIcon.setImageResource(R.mipmap.ic_mute)
                                }
                            } else {
                                //流式回答，回答未完成，暂停播放
                                val activityRes = activity.params.answerMessage.uuid
                                val playerService = TutorSession.streamPlayers[activityRes]
                                if (playerService != null && playerService.isReady) {
                                    playerService.pause()
                                    activity.binding.muteIcon.setImageResource(R.mipmap.ic_mute)
                                }
                            }
                        }

                        val binding = activity.binding
                        val pos = pair.position

                        // The message at pos is cast to ExplainEntity; its blackboardWriting
                        // becomes the text shown above the question input.
                        val entity = activity.messages[pos] as ExplainEntity
                        val messages = activity.messages
                        val askView = binding.askView
                        // questionList is cleared before refilling, so opening the panel again
                        // does not pile up duplicates. The panel's own messages are also cleared,
                        // so each opening starts an empty conversation.
                        askView.questionList.clear()
                        askView.questionList.addAll(messages)
                        askView.explainEntity = entity
                        askView.visibility = View.VISIBLE
                        // The keyboard spacer starts at the navigation bar height;
                        // KeyboardInsetCallback in AskView mode resizes this same spacer during
                        // IME animations.
                        val params = askView.binding.keyboardSpace.layoutParams
                        params.height = askView.mNavigationBarHeight
                        askView.binding.keyboardSpace.layoutParams = params
                        askView.binding.askInput.requestFocus()
                        askView.messages.clear()
                        askView.binding.askQuestionContainer.visibility = View.VISIBLE
                        askView.binding.blackboardText.setText(entity.blackboardWriting)
                        // Only direct TextView children are changed; each is set to 12sp and at
                        // most two lines so the blackboard preview stays compact.
                        askView.binding.blackboardText.children
                            .forEach { v: View ->
                                if (v is TextView) {
                                    v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                    v.maxLines = 2
                                }
                            }
                    }
                }
                dialog.dismiss()
            }
        }
    }
}
