/*
 * Executes the request synchronously and reads the body one character at a time, cutting it into
 * paragraphs at split marks and passing each to TutorSession.appendParagraph. The whole text
 * gathers in chunk and goes to StreamCompleteLambda on the main dispatcher when reading ends. A
 * failed response or any exception runs StartSpeechJob instead, and the reader is closed in every
 * case.
 */
package app.tutor.explain

import network.ApiClient
import com.ai.tutor.model.ConfigKt.getSPLIT_MARKS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.InputStreamReader

class StreamTextChunks(
    private val request: Request,
    private val owner: TutorSession
) : SuspendBlock {
    override suspend fun invoke() {
        var reader: InputStreamReader? = null
        try {
            val response = ApiClient.httpClient.value.newCall(request).execute()
            val body = response.body

            if (response.isSuccessful && body != null) {
                reader = InputStreamReader(body.source().inputStream())
                var chunk = StringBuilder()
                var paragraph = StringBuilder()
                while (true) {
                    val next = reader.read()
                    val ch = next.toChar()
                    // Reading also stops once stopRequested is set, and the text read so far is
                    // still delivered below.
                    if (next == -1 || owner.stopRequested) {
                        break
                    }
                    chunk.append(ch)
                    paragraph.append(ch)
                    if (getSPLIT_MARKS().contains(ch.toString())) {
                        // A run shorter than 10 characters, such as "Yes.", stays in paragraph and
                        // joins the following text.
                        if (paragraph.length < 10) {
                            continue
                        }
                        TutorSession.appendParagraph(owner, paragraph.toString())
                        paragraph.setLength(0)
                    }
                }
                if (paragraph.isNotEmpty()) {
                    TutorSession.appendParagraph(owner, paragraph.toString())
                    paragraph.setLength(0)
                }
                withContext(Dispatchers.Main) {
                    StreamCompleteLambda(owner, chunk, null).invokeSuspend(Unit)
                }
            } else {
                body?.close()
                StartSpeechJob(owner).invoke()
            }
        } catch (ignored: Exception) {
            StartSpeechJob(owner).invoke()
        } finally {
            // Errors while closing the stream are ignored.
            runCatching { reader?.close() }
        }
    }
}
