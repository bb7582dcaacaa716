/*
 * Callback that hands over one File; AudioFileSaveListener turns it into a spoken question.
 */
package app.ui.explain;

import java.io.File;

public interface AudioFileListener {
    void onAudioFile(File file);
}
