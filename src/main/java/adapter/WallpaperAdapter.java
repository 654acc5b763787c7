/*
 * Shows one grid cell for each drawable id in an int array. Each cell is inflated from the
 * wallpaper item layout and given the shared select listener. On binding, the cell records the id
 * and displays that drawable, so a later tap reports the image the cell shows at that moment.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mantra.easter.wallpapers.R;

import listener.ResourceSelectListener;

/**
 * Shows each image of a set; a tap hands that image's drawable id to the listener.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperViewHolder> {

    public final Context context;
    public final int[] imageSet;
    public final ResourceSelectListener listener;

    public WallpaperAdapter(Context context, int[] imageSet, ResourceSelectListener listener) {
        this.context = context;
        this.imageSet = imageSet;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WallpaperViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperViewHolder holder, int position) {
        // The id is stored on the holder on every bind because recycled holders move to new
        // positions. The click handler reads this field, so it must match the image being shown.
        holder.resource = imageSet[position];
        holder.imageView.setImageResource(holder.resource);
    }

    @Override
    public int getItemCount() {
        return imageSet.length;
    }
}
