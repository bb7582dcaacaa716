package media;

import android.media.MediaPlayer;

/**
 * The recorded question of one chat row: the file it plays and, while it plays, its MediaPlayer
 * (null when stopped).
 */
public final class AudioPlayer {
    public final String path;
    public MediaPlayer player;

    public AudioPlayer(String path) {
        this.path = path;
    }
}
