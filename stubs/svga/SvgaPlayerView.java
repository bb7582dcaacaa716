package svga;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.net.MalformedURLException;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for SVGAPlayer's player view (not served): an ImageView that shows a still image in
 * place of an SVGA animation.
 */
public class SvgaPlayerView extends ImageView {
    public SvgaPlayerView(Context context, AttributeSet attrs, int defStyleAttr)
            throws MalformedURLException, NoSuchAlgorithmException {
        super(context, attrs, defStyleAttr);
    }
}
