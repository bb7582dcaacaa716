/*
 * Image-load callback that, once the drawable arrives, sizes the CenteredImageView to the width
 * and height fixed at construction, shows the drawable and attaches a click handler.
 */
package app.cylenia;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lx.math.CyleNiaView;

import imageload.LoadCallback;
import listeners.ClickDispatcher;

public final class ImageLoadCallback implements LoadCallback {
    public final CyleNiaView view;
    public final CenteredImageView imageView;
    public final int width;
    public final int height;

    public ImageLoadCallback(CyleNiaView view, CenteredImageView imageView, int width, int height) {
        this.view = view;
        this.imageView = imageView;
        this.width = width;
        this.height = height;
    }

    /**
     * The resource must be a Drawable or the cast throws. A centered view gets RelativeLayout
     * params with CENTER_HORIZONTAL, which act only inside a RelativeLayout parent; any other view
     * gets LinearLayout params. The ClickDispatcher is handed this callback.
     */
    @Override
    public final void onLoaded(Object resource) {
        Drawable resource1 = (Drawable) resource;
        CenteredImageView image = this.imageView;
        ViewGroup.MarginLayoutParams layoutParams;
        if (this.imageView.centered) {
            layoutParams =
                    new RelativeLayout.LayoutParams(this.width, this.height);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else {
            layoutParams = new LinearLayout.LayoutParams(this.width, this.height);
        }
        image.setLayoutParams(layoutParams);
        this.imageView.setImageDrawable(resource1);
        this.imageView.setOnClickListener(new ClickDispatcher(4, this));
    }
}
