/*
 * Collects border color, border width, corner radius and an oval flag through chained setters, and
 * build() copies them into a Picasso Transformation. The transformation fills a same-sized
 * ARGB_8888 bitmap with the source image in the chosen shape, strokes the border over that same
 * shape, then recycles the source. Setter calls made after build() do not change a transformation
 * that was already built.
 */
package com.dradetor.eunkecity4driver.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Builds a Picasso Transformation that draws an image with rounded corners, or as an oval, inside
 * a border.
 */
public class RoundedTransformBuilder {
    private int borderColor = Color.BLACK;
    private float borderWidth = 0;
    private float cornerRadius = 0;
    private boolean oval = false;

    public RoundedTransformBuilder borderColor(int color) {
        borderColor = color;
        return this;
    }

    public RoundedTransformBuilder borderWidth(float width) {
        borderWidth = width;
        return this;
    }

    public RoundedTransformBuilder cornerRadius(float radius) {
        cornerRadius = radius;
        return this;
    }

    public RoundedTransformBuilder oval(boolean oval) {
        this.oval = oval;
        return this;
    }

    public Transformation build() {
        // Copies the settings into finals, so each built Transformation keeps the values from its
        // own build call and its key stays stable.
        final int color = borderColor;
        final float width = borderWidth;
        final float radius = cornerRadius;
        final boolean isOval = oval;
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
                // Insets by half the border width so a stroke centered on the edge stays inside
                // the bitmap: a 100x100 source with width 4 draws on 2..98.
                rect.inset(width / 2, width / 2);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The CLAMP shader maps source pixels one to one onto the canvas, so filling the
                // shape shows the image cut to that shape.
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                draw(canvas, rect, paint);
                // With zero width only the filled shape is drawn.
                if (width > 0) {
                    Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                    border.setStyle(Paint.Style.STROKE);
                    border.setStrokeWidth(width);
                    border.setColor(color);
                    draw(canvas, rect, border);
                }
                // The source is recycled here, so callers must not use it after transform returns.
                source.recycle();
                return output;
            }

            // Fill and border both go through this method, so they always share one shape.
            private void draw(Canvas canvas, RectF rect, Paint paint) {
                if (isOval) {
                    canvas.drawOval(rect, paint);
                } else {
                    canvas.drawRoundRect(rect, radius, radius, paint);
                }
            }

            @Override
            public String key() {
                // Every setting appears in the key, so Picasso's cache keeps results with
                // different settings apart.
                return "rounded(radius=" + radius + ", border=" + width + " #" + Integer.toHexString(color)
                        + ", oval=" + isOval + ")";
            }
        };
    }
}
