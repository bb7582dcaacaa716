package imageload;

/**
 * Receives an image once it has loaded (a Drawable for the rich-text views).
 */
public interface LoadCallback {
    void onLoaded(Object resource);
}
