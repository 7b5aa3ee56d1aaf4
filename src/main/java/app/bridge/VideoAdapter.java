package app.bridge;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.listener.ItemViewHolder;

import com.tellevan.terminal.objectbox.Video;

import java.text.SimpleDateFormat;

import app.monitor.TimeFormats;
import coil.Coil;
import coil.ImageLoader;
import coil.decode.VideoFrameDecoder;
import coil.request.ImageRequest;
import coil.request.Videos;
import com.tellevan.terminal.databinding.ItemVideoBinding;

public final class VideoAdapter extends ItemViewHolder {

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object value) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        Video video = (Video) value;
        // A null item leaves the holder untouched, so a recycled holder keeps its previous
        // contents.
        if (video != null) {
            ItemVideoBinding binding = videoHolder.binding;

            TextView time = binding.time;
            SimpleDateFormat dateFormat = TimeFormats.dateTimeFormat;
            time.setText(TimeFormats.formatDateTime(video.getTime()));
            TextView mark = binding.upload;
            // 8 is View.GONE and 0 is View.VISIBLE, so the upload mark disappears once the video
            // is uploaded.
            mark.setVisibility(video.isUpload() ? 8 : 0);

            String duration = TimeFormats.formatDuration(video.getDuration());
            binding.length.setText(duration);

            ImageView cover = binding.cover;
            String path = video.getPath();

            ImageLoader loader = Coil.imageLoader(cover.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(cover.getContext());
            builder.data(path);
            builder.target(cover);
            // The frame comes from coil-video's decoder, which the default loader lacks.
            builder.decoder(new VideoFrameDecoder(cover.getContext()));

            // The frame time is 1,000,000 microseconds, one second into the video.
            long micros = 1000 * 1000L;
            Videos.videoFrameMicros(builder, micros);

            loader.enqueue(builder.build());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        return new VideoViewHolder(parent);
    }
}
