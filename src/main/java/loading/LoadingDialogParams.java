package loading;

/**
 * What the loading dialog shows while a request runs. Callers pass the text and the defaults mask
 * 62, which leaves every other setting at its default.
 */
public final class LoadingDialogParams {
    public final String text;

    public LoadingDialogParams(String text, int defaults) {
        this.text = text;
    }
}
