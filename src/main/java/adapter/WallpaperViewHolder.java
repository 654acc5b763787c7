/*
 * Holds one grid cell's image view and the drawable id most recently bound to it. It is also the
 * cell's own click listener, so each tap passes that id to the shared listener.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mantra.easter.wallpapers.R;

import listener.ResourceSelectListener;

/**
 * One wallpaper of the grid; a tap hands its drawable id to the listener.
 */
public class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView imageView;
    public final ResourceSelectListener listener;
    /**
     * The adapter writes this on every bind. It stays 0 until the first bind.
     */
    public int resource;

    public WallpaperViewHolder(View itemView, ResourceSelectListener listener) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.wallpaper_image);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        listener.onResourceSelected(resource);
    }
}
