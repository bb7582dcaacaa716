/*
 * Image view with a centered flag, which ImageLoadCallback checks to choose RelativeLayout or
 * LinearLayout params.
 */
package app.cylenia;

import android.content.Context;

import task.BaseImageView;

public final class CenteredImageView extends BaseImageView {
    public boolean centered;

    public CenteredImageView(Context context) {
        super(context);
    }
}
