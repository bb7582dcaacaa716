package app.tutor.explain

/**
 * One suspending request step of a player (e.g. SubmitMessage), run with invoke(); a failure comes
 * back as a failed Result instead of being thrown.
 */
interface ResultLambda {
    suspend operator fun invoke(): Result<Unit>
}
