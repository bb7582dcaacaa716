package app.ui.explain;

/**
 * The page an AskView is opened on (AskView.setCallback): the ask panel and the recorder cast it
 * back to ExplainActivity to read the question and answer of the page.
 */
public interface AskCallback {
}
