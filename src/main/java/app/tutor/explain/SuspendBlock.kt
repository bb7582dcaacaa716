package app.tutor.explain

/**
 * One suspending step of a player (a short wait, cancelling a job, reading a stream, playing the
 * next paragraph), run with invoke(). The Kotlin players name it EmptyLambda; the Java EmptyLambda
 * is a different thing (a coroutine body that does nothing).
 */
interface SuspendBlock {
    suspend fun invoke()
}
