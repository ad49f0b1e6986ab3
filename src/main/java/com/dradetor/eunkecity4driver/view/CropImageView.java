/*
 * Draws a bitmap scaled to fit the view and shades everything outside a crop rectangle kept in
 * view coordinates. Touches move or resize that rectangle. resetWindow rebuilds it whenever the
 * bitmap, the view size or the ratio settings change, and onTouchEvent changes it through
 * draggedAt, a clamped offset or resize. getActualCropRect converts it back into bitmap pixels, so
 * it needs a bitmap to have been set first.
 */
package com.dradetor.eunkecity4driver.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dradetor.eunkecitylib.util.ImageUtils;

/**
 * Shows a bitmap fitted to the view with a crop window over it. Dragging inside the window moves
 * it, dragging a corner resizes it (keeping the aspect ratio when it is fixed); the window stays
 * on the image. getActualCropRect gives the window in the bitmap's pixels.
 */
public class CropImageView extends ImageView {
    /**
     * MOVE is 4 so that it cannot clash with the corner numbers 0 to 3 that draggedAt returns.
     */
    private static final int NONE = -1, MOVE = 4;
    /** The new window's margin on each side, as a part of the image's width and height. */
    private static final float MARGIN = 0.1f;

    private final RectF window = new RectF();
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 24 dp in pixels: how close a touch must be to a corner to grab it, and half the smallest
     * width or height that resize allows.
     */
    private final float touchRadius;
    private Bitmap bitmap;
    private boolean overlayVisible = true;
    /** 0 no guidelines, 1 while the window is dragged, 2 always. */
    private int guidelines = 1;
    private boolean fixedAspectRatio = false;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /** NONE, MOVE or the dragged corner: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    private int dragged = NONE;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        touchRadius = 24 * getResources().getDisplayMetrics().density;
        // Alpha 160 out of 255 darkens the area outside the window without hiding it.
        shadePaint.setColor(Color.argb(160, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Kept so that imageRect and getActualCropRect can use the bitmap's own size.
        bitmap = bm;
        // Every new bitmap rebuilds the window, so any earlier crop is lost.
        resetWindow();
    }

    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setCropOverlayVisible(boolean visible) {
        overlayVisible = visible;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        // Changing the ratio mode rebuilds the window from scratch rather than reshaping the
        // current one.
        resetWindow();
    }

    public void setAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        resetWindow();
    }

    /** The crop window in the bitmap's pixels. */
    public RectF getActualCropRect() {
        RectF image = imageRect();
        // The horizontal scale is used for both axes. Example: a 2000-pixel-wide bitmap drawn 500
        // wide gives scale 4, so a window edge 100 right of the image's left edge maps to x 400.
        float scale = bitmap.getWidth() / image.width();
        // The clamps keep the result inside the bitmap even when the window sits a fraction past
        // the image edge.
        return new RectF(Math.max(0, (window.left - image.left) * scale),
                Math.max(0, (window.top - image.top) * scale),
                Math.min(bitmap.getWidth(), (window.right - image.left) * scale),
                Math.min(bitmap.getHeight(), (window.bottom - image.top) * scale));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The image's place depends on the view size, so the window is rebuilt and the previous
        // one dropped.
        resetWindow();
    }

    /** Where the bitmap is drawn in the view. */
    private RectF imageRect() {
        return new RectF(ImageUtils.fitRectToView(bitmap, this));
    }

    /** The image less its margins; with a fixed aspect ratio, the largest such window in the middle of that. */
    private void resetWindow() {
        // Before layout, or with no bitmap, there is no image rectangle. An empty window turns off
        // both drawing and touch handling.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            window.setEmpty();
        } else {
            RectF image = imageRect();
            window.set(image);
            // Example: a 400 by 300 image gets margins of 40 and 30, leaving a 320 by 240 window.
            window.inset(image.width() * MARGIN, image.height() * MARGIN);
            if (fixedAspectRatio) {
                float ratio = aspectRatioX / (float) aspectRatioY;
                // Continuing with a 1:1 ratio: 320 is more than 240, so 40 is trimmed from each
                // side, giving a centred 240 by 240 window.
                if (window.width() > window.height() * ratio) {
                    window.inset((window.width() - window.height() * ratio) / 2, 0);
                } else {
                    window.inset(0, (window.height() - window.width() / ratio) / 2);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!overlayVisible || window.isEmpty()) {
            return;
        }
        // Four rectangles shade above, below, left and right of the window, leaving the window
        // itself clear.
        canvas.drawRect(0, 0, getWidth(), window.top, shadePaint);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, shadePaint);
        canvas.drawRect(window, borderPaint);
        if (guidelines == 2 || (guidelines == 1 && dragged != NONE)) {
            // i = 1 and 2 place lines at one third and two thirds of the window, forming a
            // three-by-three grid.
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3;
                float y = window.top + window.height() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, borderPaint);
                canvas.drawLine(window.left, y, window.right, y, borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no window shown, touches go to ImageView's default handling.
        if (!overlayVisible || window.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The touch point picks the drag mode once, at the start of the gesture, and the
                // mode holds until the gesture ends.
                dragged = draggedAt(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged == MOVE) {
                    RectF image = imageRect();
                    // Each step is clamped to the room left between the window and image edges.
                    // Example: with the window 10 pixels from the image's left edge, a move of -25
                    // becomes -10.
                    window.offset(Math.max(image.left - window.left, Math.min(image.right - window.right, x - lastX)),
                            Math.max(image.top - window.top, Math.min(image.bottom - window.bottom, y - lastY)));
                } else if (dragged != NONE) {
                    resize(x, y);
                }
                break;
            // Up, cancel and any other action end the drag, which also hides the guidelines in
            // mode 1.
            default:
                dragged = NONE;
                break;
        }
        // Recorded on every event, including the down, so the first move is measured from where
        // the finger went down.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true claims the whole gesture, so the later move and up events come here.
        return true;
    }

    private int draggedAt(float x, float y) {
        // The corners are listed as x, y pairs in the order of the corner numbers. The first
        // corner within touchRadius wins, so on a very small window the top left is preferred.
        float[] corners = {window.left, window.top, window.right, window.top, window.right, window.bottom,
                window.left, window.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - corners[2 * i], y - corners[2 * i + 1]) <= touchRadius) {
                return i;
            }
        }
        return window.contains(x, y) ? MOVE : NONE;
    }

    /** Moves the dragged corner to (x, y) on the image; the opposite corner stays. */
    private void resize(float x, float y) {
        RectF image = imageRect();
        boolean left = dragged == 0 || dragged == 3;
        boolean top = dragged == 0 || dragged == 1;
        float anchorX = left ? window.right : window.left;
        float anchorY = top ? window.bottom : window.top;
        // The finger is clamped to the image first, then its distance from the anchor becomes the
        // width, never less than twice touchRadius. Example: touchRadius 48, anchor x 300, finger
        // x 320 gives width 96.
        float w = Math.max(touchRadius * 2, Math.abs(Math.max(image.left, Math.min(image.right, x)) - anchorX));
        float h = Math.max(touchRadius * 2, Math.abs(Math.max(image.top, Math.min(image.bottom, y)) - anchorY));
        if (fixedAspectRatio) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            // With a fixed ratio the longer side is cut to fit. Example: w 200, h 100 and ratio 1
            // give w 100.
            if (w > h * ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        window.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY, left ? anchorX : anchorX + w,
                top ? anchorY : anchorY + h);
        // Trims any part that the minimum size or the ratio pushed past the image edges.
        window.intersect(image);
    }
}
