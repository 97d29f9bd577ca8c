/*
 * Supplies images for HTML rendered into a TextView. Each image source gets an empty placeholder
 * drawable at once, while Glide loads the bitmap in the background. When the bitmap arrives, its
 * target sizes it on the TextView's thread and fills the placeholder. It then resets the text so
 * the layout picks up the new bounds.
 */
package com.talleza.utilities.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public final class GlideImageGetter implements Html.ImageGetter {
    public Context mContext;
    public final TextView mTextView;
    /**
     * Every target made by getDrawable is added here, keeping a reference to each.
     */
    public ArrayList<Target> targets;

    public GlideImageGetter(Context context, TextView textView) {
        mTextView = textView;
        mContext = context;
        targets = new ArrayList<Target>();
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable result = new UrlDrawable();
        RequestBuilder<Bitmap> manager = Glide.with(mContext).asBitmap().load(source);
        BitmapTarget bitmapTarget;
        int width = -1;
        int height = -1;
        // Optional size hint in the form "url#WIDTHxHEIGHT"
        if (source.contains("#")) {
            // For img.png#200x100 the size is 200 by 100. A missing or non-numeric part, as in
            // img.png#200, throws inside the try, and both values fall back to -1.
            try {
                String[] sizes = source.split("#");
                String[] dimensions = sizes[1].split("x");
                width = Integer.valueOf(dimensions[0]);
                height = Integer.valueOf(dimensions[1]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                width = -1;
                height = -1;
            }
        }
        bitmapTarget = new BitmapTarget(result, width, height);
        targets.add(bitmapTarget);
        manager.into(bitmapTarget);
        return result;
    }

    class UrlDrawable extends BitmapDrawable {
        public Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Before the load finishes no inner drawable is set, so the placeholder draws nothing.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    private class BitmapTarget extends SimpleTarget<Bitmap> {

        public int width;
        public int height;

        public BitmapTarget(UrlDrawable result, int width, int height) {
            urlDrawable = result;
            this.width = width;
            this.height = height;
        }

        public Drawable drawable;
        public final UrlDrawable urlDrawable;

        @Override
        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
            drawable = new BitmapDrawable(mContext.getResources(), bitmap);
            // Sizing and setting the text are posted to the TextView, so they run on the view's
            // own thread.
            mTextView.post(new Runnable() {
                @Override
                public void run() {
                    // With no size hint the image fills the TextView's width and keeps its aspect
                    // ratio: a 400 by 300 bitmap in an 800 wide view gets height 300*800/400 =
                    // 600.
                    if (width == -1 && height == -1) {
                        width = mTextView.getWidth();
                        int originalHeight = drawable.getIntrinsicHeight();
                        int originalWidth = drawable.getIntrinsicWidth();
                        height = originalHeight * width / originalWidth;
                    }
                    Rect rect = new Rect(0, 0, width, height);
                    drawable.setBounds(rect);
                    urlDrawable.setBounds(rect);
                    urlDrawable.setDrawable(drawable);
                    // Setting the same text again makes the TextView lay out its spans anew with
                    // the new bounds.
                    mTextView.setText(mTextView.getText());
                    mTextView.invalidate();
                }
            });
        }
    }
}
