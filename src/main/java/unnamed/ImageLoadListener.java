/*
 * Glide request listener for one adapter row. When the image fails to load, it clears that row's
 * image and redraws the row. When the image loads, it tints the holder's image view gray or leaves
 * its colors unchanged, depending on the item's grayscale flag.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener<Drawable> {
    public final Adapter adapter;
    public final int position;
    public final Item item;
    public final Adapter.ViewHolder holder;

    public ImageLoadListener(Adapter adapter, int position, Item item, Adapter.ViewHolder holder){
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Blanking the image string and then notifying the position rebinds the row. Returning
        // true marks the failure as handled, so Glide skips the target's own failure handling.
        adapter.getItem(position).image = "";
        adapter.notifyItemChanged(position);
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ColorMatrix blackAndWhiteMatrix = new ColorMatrix();
        // Saturation 0 gives a grayscale matrix and 1 leaves colors as they are. Returning false
        // lets Glide still set the drawable on the target.
        blackAndWhiteMatrix.setSaturation(item.grayscale ? 0 : 1);
        ColorMatrixColorFilter blackAndWhiteFilter = new ColorMatrixColorFilter(blackAndWhiteMatrix);
        holder.imageView.setColorFilter(blackAndWhiteFilter);
        return false;
    }
}
