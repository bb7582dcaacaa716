/*
 * Shows a drawable scaled to fit the view and lets the user drag a crop rectangle over it, then
 * cuts out that region as a Bitmap. The first onDraw after needsLayout is set computes
 * imageBounds, where the drawable is drawn in view pixels, and cropBounds, the initial crop box.
 * Touch events then reshape cropBounds, and the clamp helpers keep it inside imageBounds and at
 * least 75px on a side. The overlay is drawn at cropBounds, and its bounds drive the hit-testing
 * of the next touch-down. getCropImage maps cropBounds back into bitmap pixels when it can and
 * otherwise snapshots the view.
 */
package com.ai.tutor.ui.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import drawable.CropOverlayDrawable;

public final class CropImageView extends View {
    /**
     * Content to crop; drawn at imageBounds, so it is not shown until onDraw has laid it out.
     */
    public Drawable drawable;
    /**
     * Initial crop area in the drawable's intrinsic pixels; read only during the layout pass in
     * onDraw.
     */
    public Rect cropRect = null;
    // 1-4 corners, 5 move, 6 outside, 7-10 left/right/top/bottom edge, 11 idle
    public int dragMode = 11;
    /**
     * Last pointer position, moved by whole-pixel steps so fractional motion accumulates across
     * events.
     */
    public float lastTouchX = 0.0f;
    public float lastTouchY = 0.0f;
    /**
     * Where the fitted drawable sits in view coordinates; empty until the first laid-out draw.
     */
    public final Rect imageBounds = new Rect();
    /**
     * Current crop box in view coordinates, kept within imageBounds by the clamp helpers and the
     * move check.
     */
    public final Rect cropBounds = new Rect();
    /**
     * While true, the next onDraw recomputes both rectangles, which discards any crop the user
     * dragged.
     */
    public boolean needsLayout = true;
    public boolean showOverlay = true;
    public final CropOverlayDrawable overlay;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        p3_2.k(context, "context");
        try {
            // Layer type 1 is software rendering; any throwable from the call is passed to p3_2.s.
            setLayerType(1, null);
        } catch (Throwable e) {
            p3_2.s(e);
        }
        this.overlay = new CropOverlayDrawable();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        p3_2.k(canvas, "canvas");
        super.onDraw(canvas);
        Drawable drawable = this.drawable;
        if (drawable == null) {
            return;
        }
        // An intrinsic size of 0 would divide by zero in the fit maths, and a 0-sized view has
        // nothing to fit into, so drawing is skipped and needsLayout stays set.
        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (this.needsLayout) {
            // Fit the drawable into the view keeping its aspect ratio, centered.
            int width;
            int height;
            float fittedSize;
            int intrinsicSize;
            // Compares the height the drawable would have at full view width with the view height;
            // if it overflows, height is the limiting side, otherwise width is.
            if ((float) drawable.getIntrinsicHeight() * getWidth() / drawable.getIntrinsicWidth() > getHeight()) {
                height = getHeight();
                width = (int) ((float) drawable.getIntrinsicWidth() * getHeight() / drawable.getIntrinsicHeight());
                fittedSize = height;
                intrinsicSize = drawable.getIntrinsicHeight();
            } else {
                width = getWidth();
                height = (int) ((float) drawable.getIntrinsicHeight() * getWidth() / drawable.getIntrinsicWidth());
                fittedSize = width;
                intrinsicSize = drawable.getIntrinsicWidth();
            }
            // Example: a 1000x500 drawable in a 400x400 view fits by width, giving 400x200, scale
            // 0.4, offsetY 100 and imageBounds (0,100,400,300).
            float scale = fittedSize / intrinsicSize;
            int offsetX = (getWidth() - width) / 2;
            int offsetY = (getHeight() - height) / 2;
            this.imageBounds.set(offsetX, offsetY, width + offsetX, height + offsetY);
            this.cropBounds.set(this.imageBounds);
            Rect cropRect = this.cropRect;
            if (cropRect != null) {
                // Map the initial crop rect into view space with a 30px margin,
                // kept inside the image and at least 75px wide and high.
                int left = (int) (cropRect.left * scale + offsetX - 30.0f);
                int top = (int) (cropRect.top * scale + offsetY - 30.0f);
                int right = (int) (cropRect.right * scale + offsetX + 30.0f);
                int bottom = (int) (cropRect.bottom * scale + offsetY + 30.0f);
                // Clamps run in a fixed order: left and top to the image, then the 75px minimum,
                // then right and bottom to the image, so near an image edge the last clamp wins
                // and a side can end up shorter than 75px.
                if (left < this.imageBounds.left) {
                    left = this.imageBounds.left;
                }
                if (top < this.imageBounds.top) {
                    top = this.imageBounds.top;
                }
                if (right - left < 75) {
                    right = left + 75;
                }
                if (right > this.imageBounds.right) {
                    right = this.imageBounds.right;
                }
                if (bottom - top < 75) {
                    bottom = top + 75;
                }
                if (bottom > this.imageBounds.bottom) {
                    bottom = this.imageBounds.bottom;
                }
                this.cropBounds.set(left, top, right, bottom);
            }
            // Cleared so later frames reuse the rectangles and keep the user's drag.
            this.needsLayout = false;
        }
        Drawable drawable2 = this.drawable;
        if (drawable2 != null) {
            // Bounds are set on every frame, so changes to imageBounds or cropBounds show on the
            // next invalidate.
            drawable2.setBounds(this.imageBounds);
        }
        CropOverlayDrawable cropOverlayDrawable = this.overlay;
        if (cropOverlayDrawable != null) {
            cropOverlayDrawable.setBounds(this.cropBounds);
        }
        Drawable drawable3 = this.drawable;
        if (drawable3 != null) {
            drawable3.draw(canvas);
        }
        // With showOverlay false the crop box still exists and still reacts to touches; only its
        // drawing is skipped.
        if (!this.showOverlay || cropOverlayDrawable == null) {
            return;
        }
        cropOverlayDrawable.draw(canvas);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        p3_2.k(event, "event");
        int action = event.getAction();
        // Action 0 is DOWN, 1 UP, 2 MOVE and 3 CANCEL; UP and CANCEL return to idle (11), so later
        // moves change nothing until a new DOWN.
        if (action != 0) {
            if (action == 1 || action == 3) {
                this.dragMode = 11;
            } else if (action == 2) {
                // Deltas are truncated to ints and added back, leaving the remainder for later;
                // for example, lastTouchX 10.0 and getX 12.7 give x 2 and lastTouchX 12.0.
                int x = (int) (event.getX() - this.lastTouchX);
                int y = (int) (event.getY() - this.lastTouchY);
                this.lastTouchX += x;
                this.lastTouchY += y;
                if (x != 0 || y != 0) {
                    Rect crop = this.cropBounds;
                    // Modes 6 and 11 have no case and leave the box unchanged.
                    switch (this.dragMode) {
                        case 1:
                            crop.set(clampLeft(x), clampTop(y), crop.right, crop.bottom);
                            break;
                        case 2:
                            crop.set(crop.left, clampTop(y), clampRight(x), crop.bottom);
                            break;
                        case 3:
                            crop.set(clampLeft(x), crop.top, crop.right, clampBottom(y));
                            break;
                        case 4:
                            crop.set(crop.left, crop.top, clampRight(x), clampBottom(y));
                            break;
                        case 5:
                            int newLeft = crop.left + x;
                            int newRight = crop.right + x;
                            int newTop = crop.top + y;
                            int newBottom = crop.bottom + y;
                            Rect image = this.imageBounds;
                            // A move is applied only if the whole box stays inside the image;
                            // otherwise the step is dropped, so the box stops at the edge without
                            // shrinking.
                            if (newLeft >= image.left && newRight <= image.right && newTop >= image.top && newBottom <= image.bottom) {
                                crop.offset(x, y);
                                break;
                            }
                            break;
                        case 7:
                            crop.set(clampLeft(x), crop.top, crop.right, crop.bottom);
                            break;
                        case 8:
                            crop.set(crop.left, crop.top, clampRight(x), crop.bottom);
                            break;
                        case 9:
                            crop.set(crop.left, clampTop(y), crop.right, crop.bottom);
                            break;
                        case 10:
                            crop.set(crop.left, crop.top, crop.right, clampBottom(y));
                            break;
                    }
                    // Normalises the rectangle so left is at most right and top at most bottom
                    // before redrawing.
                    this.cropBounds.sort();
                    invalidate();
                }
            }
        } else {
            this.lastTouchX = event.getX();
            this.lastTouchY = event.getY();
            int touchX = (int) this.lastTouchX;
            int touchY = (int) this.lastTouchY;
            Drawable drawable = this.overlay;
            int mode;
            if (drawable == null) {
                mode = 11;
            } else {
                Rect bounds = drawable.getBounds();
                p3_2.j(bounds, "getBounds(...)");
                // Handles react within 50px of the overlay's edges.
                int leftMin = bounds.left - 50;
                int leftMax = bounds.left + 50;
                int rightMin = bounds.right - 50;
                int rightMax = bounds.right + 50;
                // Zones are tested in order: top-left (1), top-right (2), bottom-left (3) and
                // bottom-right (4) corners, then the top (9), bottom (10), left (7) and right (8)
                // edges, then inside (5) or outside (6). Corners win where zones overlap, and edge
                // zones span only the box's own extent.
                if (touchX > leftMax || leftMin > touchX || touchY > bounds.top + 50 || bounds.top - 50 > touchY) {
                    if (touchX > rightMax || rightMin > touchX || touchY > bounds.top + 50 || bounds.top - 50 > touchY) {
                        if (touchX > leftMax || leftMin > touchX || touchY > bounds.bottom + 50 || bounds.bottom - 50 > touchY) {
                            if (touchX <= rightMax && rightMin <= touchX && touchY <= bounds.bottom + 50 && bounds.bottom - 50 <= touchY) {
                                mode = 4;
                            } else if (touchX <= bounds.right && bounds.left <= touchX && touchY <= bounds.top + 50 && bounds.top - 50 <= touchY) {
                                mode = 9;
                            } else if (touchX <= bounds.right && bounds.left <= touchX && touchY <= bounds.bottom + 50 && bounds.bottom - 50 <= touchY) {
                                mode = 10;
                            } else if (touchY <= bounds.bottom && bounds.top <= touchY && touchX <= leftMax && leftMin <= touchX) {
                                mode = 7;
                            } else if (touchY <= bounds.bottom && bounds.top <= touchY && touchX <= rightMax && rightMin <= touchX) {
                                mode = 8;
                            } else {
                                mode = bounds.contains(touchX, touchY) ? 5 : 6;
                            }
                        } else {
                            mode = 3;
                        }
                    } else {
                        mode = 2;
                    }
                } else {
                    mode = 1;
                }
            }
            this.dragMode = mode;
        }
        // Returning true for every event, including DOWN, makes the view receive the rest of the
        // gesture.
        return true;
    }

    /**
     * Example: with left 100, right 200 and image left 0, dx 50 gives 150, which is capped at 200
     * - 75 = 125; dx -150 gives -50, raised to 0. clampTop mirrors this vertically.
     */
    public final int clampLeft(int dx) {
        int value = this.cropBounds.left + dx;
        int limit = this.imageBounds.left;
        if (value < limit) {
            value = limit;
        } else {
            Rect rect = this.cropBounds;
            int opposite = rect.right;
            if (value > opposite - 75) {
                value = opposite - 75;
            }
        }
        return value;
    }

    public final int clampTop(int dy) {
        int value = this.cropBounds.top + dy;
        int limit = this.imageBounds.top;
        if (value < limit) {
            value = limit;
        } else {
            Rect rect = this.cropBounds;
            int opposite = rect.bottom;
            if (value > opposite - 75) {
                value = opposite - 75;
            }
        }
        return value;
    }

    /**
     * Mirror of clampLeft: the new right edge is capped at the image's right and kept at least
     * 75px right of the left edge. clampBottom does the same vertically.
     */
    public final int clampRight(int dx) {
        int value = this.cropBounds.right + dx;
        int limit = this.imageBounds.right;
        if (value > limit) {
            value = limit;
        } else {
            Rect rect = this.cropBounds;
            int opposite = rect.left;
            if (value < opposite + 75) {
                value = opposite + 75;
            }
        }
        return value;
    }

    public final int clampBottom(int dy) {
        int value = this.cropBounds.bottom + dy;
        int limit = this.imageBounds.bottom;
        if (value > limit) {
            value = limit;
        } else {
            Rect rect = this.cropBounds;
            int opposite = rect.top;
            if (value < opposite + 75) {
                value = opposite + 75;
            }
        }
        return value;
    }

    public final Bitmap getCropImage() {
        Bitmap cropped;
        // Without a bitmap to read from, the drawable is rendered into a bitmap of the view's
        // measured size and cropBounds is cut out in view coordinates.
        if (this.drawable == null || !(this.drawable instanceof BitmapDrawable)) {
            Bitmap snapshot = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            p3_2.j(snapshot, "createBitmap(...)");
            Canvas canvas = new Canvas(snapshot);
            Drawable drawable = this.drawable;
            if (drawable != null) {
                drawable.draw(canvas);
            }
            cropped = Bitmap.createBitmap(snapshot, this.cropBounds.left, this.cropBounds.top, this.cropBounds.width(), this.cropBounds.height(), (Matrix) null, true);
        } else {
            Bitmap bitmap = ((BitmapDrawable) this.drawable).getBitmap();
            int width = this.imageBounds.width();
            int height = this.imageBounds.height();
            if (width == 0) {
                width = bitmap.getWidth();
            }
            if (height == 0) {
                height = bitmap.getHeight();
            }
            // Maps view pixels back to bitmap pixels; if imageBounds is still empty, the fallbacks
            // make the scale 1. Example: a 1000x500 bitmap shown as 400x200 gives a scale of 2.5.
            float scale = Math.min((float) bitmap.getWidth() / width, (float) bitmap.getHeight() / height);
            int left = (int) ((this.cropBounds.left - this.imageBounds.left) * scale);
            int top = (int) ((this.cropBounds.top - this.imageBounds.top) * scale);
            // Width and height come from the scaled right and bottom edges minus the scaled left
            // and top. Continuing the example, crop (10,110,150,250) with image origin (0,100)
            // gives left 25, top 25 and a 350x350 region.
            cropped = Bitmap.createBitmap(bitmap, left, top, ((int) ((this.cropBounds.right - this.imageBounds.left) * scale)) - left, ((int) ((this.cropBounds.bottom - this.imageBounds.top) * scale)) - top, (Matrix) null, true);
        }
        p3_2.g(cropped);
        return cropped;
    }
}
