package audio;

/**
 * One voice recording of RecordView: the file it writes and, while it runs, its MediaRecorder
 * (null once stopped and released).
 */
public final class AudioRecorder {
    public final Object outputPath;
    public Object mediaRecorder;

    public AudioRecorder(String outputPath) {
        this.outputPath = outputPath;
    }
}
