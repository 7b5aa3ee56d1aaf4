package app.bridge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.objectbox.Photo;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.io.File;
import com.tellevan.terminal.databinding.ItemPhotoBinding;
import app.monitor.DeviceUtils;
import app.monitor.TimeFormats;
import ui.listener.ItemViewHolder;

/* 相册列表 Adapter：加载缩略图、显示地址/时间，并标记未上传角标。 */
public final class PhotoAdapter extends ItemViewHolder {
    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder holder, final Object item) {
        final PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        final Photo photo = (Photo) item;
        // A null item leaves the holder untouched, including its previous image.
        if (photo != null) {
            DeviceUtils.logError("isUpload  " + photo.getId() + "   " + photo.isUpload());
            final ItemPhotoBinding binding = viewHolder.binding;
            binding.timeText.setText(TimeFormats.formatDateTime(photo.getTime()));
            binding.addressText.setText(photo.getAddress());
            // The badge shows only for photos not yet uploaded.
            binding.uploadBadge.setVisibility(photo.isUpload() ? View.GONE : View.VISIBLE);
            final ImageView photoImage = binding.photoImage;
            // Every bind enqueues a new request on the shared loader, targeting this row's
            // ImageView.
            final ImageLoader imageLoader = Coil.imageLoader(photoImage.getContext());
            final ImageRequest.Builder builder = new ImageRequest.Builder(photoImage.getContext());
            builder.data(new File(photo.getPath()));
            builder.target(photoImage);
            imageLoader.enqueue(builder.build());
            /* Not compiled: calls into a copy of Coil's internals; the Coil calls above do the same.
            final ImageLoader imageLoader = CacheHolder.getCache(photoImage.getContext());
            final ImageRequestBuilder builder = new ImageRequestBuilder(photoImage.getContext());
            builder.data = photo.getPath();
            builder.target = new ImageViewTarget(photoImage);
            // No placeholder, error or fallback drawable is set.
            builder.placeholder = null;
            builder.error = null;
            builder.fallback = null;
            */
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(final Context context, final ViewGroup viewGroup) {
        return new PhotoViewHolder(viewGroup);
    }
}
