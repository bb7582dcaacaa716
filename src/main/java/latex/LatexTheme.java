package latex;

/** The LaTeX theme whose flag CleanupTask reads before it sets the formula colour (kind 4). */
public final class LatexTheme {
    public static int initFlag;
}
