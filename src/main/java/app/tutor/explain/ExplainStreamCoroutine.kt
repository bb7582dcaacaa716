/*
 * Executes one HTTP request for a tutor answer and feeds it character by character into the
 * ExplainPlayer's onCharacter. It does this whether the server streams the text or sends one JSON
 * body. Before any text is parsed, a fresh ExplainEntity is added to the player's entities, and
 * pendingParagraphs is pointed at that entity's list. When input ends, text left in textBuffer
 * becomes a last paragraph, and any collected explanation is attached to the entity at
 * paragraphIndex. The whole answer then goes to PartialReplyLambda. Failures are reported through
 * ExplainErrorCoroutine, and the reader, if one was opened, is closed on every exit.
 */
package app.tutor.explain

import android.content.Context
import app.chat.MessageRepository
import app.chat.SaveMessageTask
import network.ApiClient
import app.vision.MultiTypeDelegate
import app.wrapper.VariantHolder
import com.ai.tutor.model.AiTeacherStemResp
import com.ai.tutor.model.ExplainEntity
import com.ai.tutor.model.Message
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import com.google.gson.Gson
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

class ExplainStreamCoroutine(
    private val request: Request,
    private val explainer: ExplainPlayer,
    private val question: Message,
    private val context: Context,
    private val message: Message
) {

    suspend fun run(scope: CoroutineScope) {
        // Built once so the failed-response, null-body and exception paths all report through the
        // same handler.
        val onError = ExplainErrorCoroutine(context, explainer, question, message)
        // Runs inside the player so its pendingParagraphs, entities, textBuffer and paragraphIndex
        // are used unqualified.
        explainer.run {
            // answerBuilder keeps the full answer for the final reply; explainBuilder, delegate
            // and holder go to every onCharacter call, so parsing state carries across characters.
            val answerBuilder = StringBuilder()
            val explainBuilder = StringBuilder()
            val delegate = MultiTypeDelegate(15)
            val holder = VariantHolder(14)

            // Declared outside the try block so that finally can close it; it stays null in
            // single-body mode.
            var reader: InputStreamReader? = null
            try {
                // execute() blocks until the response arrives, and an IOException it throws lands
                // in the catch block below.
                val response = ApiClient.httpClient.value.newCall(request).execute()

                if (!response.isSuccessful) {
                    // A non-2xx response returns here, so neither the body nor PartialReplyLambda
                    // is reached.
                    response.close()
                    onError.run("is failure")
                    return
                }

                // The server either streams the answer character by character
                // or returns it as one JSON body ("Not stream").
                val responseMode = response.headers["X-Response-Mode"]
                val body = response.body
                if (body == null) {
                    onError.run("body is null")
                    return
                } else {
                    val entity = ExplainEntity(flag = "", explain = "")
                    // The cast keeps the same list, so paragraphs added to pendingParagraphs below
                    // land in this entity.
                    pendingParagraphs = entity.list as MutableList
                    entities.add(entity)
                    // Any other value, including a missing header, selects streaming.
                    if (responseMode != "Not stream") {
                        reader = InputStreamReader(body.source().inputStream())
                    } else {
                        // string() reads the whole body into memory and closes it.
                        val responseBody = body.string()
                        val teacherResp =
                            Gson().fromJson(responseBody, AiTeacherStemResp::class.java)
                        // Gson yields null for an empty body; then nothing is parsed and an empty
                        // answer is posted.
                        if (teacherResp != null) {
                            question.stem = teacherResp.questionStem
                            val repository = MessageRepository.Companion.mainInstance
                            // The question is saved with its new stem before any answer text is
                            // parsed.
                            repository.dispatch(
                                SaveMessageTask(
                                    repository,
                                    question,
                                    1
                                )
                            )
                            // Replays the buffered answer through the same per-character path as
                            // streaming, so both modes build paragraphs the same way.
                            for (char in teacherResp.answerMsg.toCharArray()) {
                                answerBuilder.append(char)
                                onCharacter(
                                    context,
                                    question,
                                    message,
                                    char,
                                    explainBuilder,
                                    delegate,
                                    holder
                                )
                            }
                            // Text after the last paragraph break is still buffered here, and
                            // without this flush the answer's tail would be lost.
                            if (textBuffer.isNotEmpty()) {
                                pendingParagraphs.add(flushParagraph(false))
                            }
                            if (explainBuilder.isNotEmpty() && explainEnabled) {
                                // Example: with one entity and paragraphIndex 0, the trimmed text
                                // plus a newline goes to entities[0] and the index becomes 1, so a
                                // later attach in this run would be dropped.
                                val size = entities.size
                                // The explanation is written only when paragraphIndex points into
                                // entities; otherwise it is dropped and the index stays put.
                                if (paragraphIndex in 0 until size) {
                                    (entities[paragraphIndex] as ExplainEntity).explain =
                                        "${explainBuilder.toString().trim()}\n"
                                    paragraphIndex++
                                }
                            }
                        }
                    }
                }
                // Only streaming mode reaches the loop, because reader stays null otherwise.
                reader?.let {
                    while (true) {
                        // read() blocks for each character, so isStopped is only checked between
                        // characters.
                        val c = it.read()
                        // Reading stops at the end of the stream or once playback was stopped.
                        if (c == -1 || isStopped) {
                            break
                        } else {
                            // Past the -1 check, c is within 0..65535, so toChar loses nothing.
                            val char = c.toChar()
                            answerBuilder.append(char)
                            onCharacter(
                                context,
                                question,
                                message,
                                char,
                                explainBuilder,
                                delegate,
                                holder
                            )
                        }
                    }
                    // Same tail flush and explanation attach as the single-body branch, applied
                    // after the stream ends or is stopped.
                    if (textBuffer.isNotEmpty()) {
                        pendingParagraphs.add(flushParagraph(false))
                    }
                    if (explainBuilder.isNotEmpty() && explainEnabled) {
                        val size = entities.size
                        if (paragraphIndex in 0 until size) {
                            (entities[paragraphIndex] as ExplainEntity).explain =
                                "${explainBuilder.toString().trim()}\n"
                            paragraphIndex++
                        }
                    }
                }
                // The answer may be empty or cut short by isStopped; it is passed with null as the
                // third argument.
                p3_2.A0(kotlinx.coroutines.Dispatchers.Main) {
                    PartialReplyLambda(explainer, answerBuilder, null).invokeSuspend(Unit)
                }
            } catch (t: Exception) {
                // Every Exception is reported by its toString(), which is the class name plus any
                // message.
                val message = when (t) {
                    else -> t.toString()
                }
                onError.run(message)
            } finally {
                try {
                    // Closing the reader also closes the body's stream; a Throwable here goes to
                    // p3_2.s rather than out of finally.
                    reader?.close()
                } catch (t: Throwable) {
                    p3_2.s(t)
                }
            }
        }
    }
}
