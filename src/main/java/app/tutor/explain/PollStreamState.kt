package app.tutor.explain

import kotlinx.coroutines.delay

class PollStreamState(
    private val session: ExplainPlayer
) {

    /**
     * 每20ms轮询一次，直到不再处于流式状态或流已结束。
     */
    suspend fun run() {
        delay(20)
        // There is no time limit. It returns only when playback stops or the stream has ended.
        while (true) {
            if (session.isPlaying) {
                if (!session.streamDone) {
                    delay(20)
                } else break
            } else break
        }
    }
}
