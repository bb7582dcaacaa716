package picker;

import java.util.ArrayList;

/** Receives the media a picker (album or camera) returns: a list of PictureSelector LocalMedia. */
public interface MediaResultCallback {
    void onResult(ArrayList result);
}
