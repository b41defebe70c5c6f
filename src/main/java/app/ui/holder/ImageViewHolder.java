/*
 * Recycler view holder whose item view is itself the image view.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);
        // Throws ClassCastException for any other kind of view.
        imageView = (ImageView) itemView;
    }
}
