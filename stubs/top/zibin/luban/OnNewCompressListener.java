package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban's OnNewCompressListener (top.zibin:Luban, not served): told on the main
 * thread when a compression starts, gives its file, or fails.
 */
public interface OnNewCompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
