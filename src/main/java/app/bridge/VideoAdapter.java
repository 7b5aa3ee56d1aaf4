package app.bridge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.listener.ItemViewHolder;

import com.tellevan.terminal.objectbox.Video;

import java.io.File;

import app.monitor.TimeFormats;
import coil.Coil;
import coil.ImageLoader;
import coil.decode.VideoFrameDecoder;
import coil.request.ImageRequest;
import coil.request.Videos;
import com.tellevan.terminal.databinding.ItemVideoBinding;

public final class VideoAdapter extends ItemViewHolder {

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        Video video = (Video) item;
        // A null item leaves the holder untouched, so a recycled holder keeps its previous
        // contents.
        if (video != null) {
            ItemVideoBinding binding = videoHolder.binding;

            TextView time = binding.time;
            time.setText(TimeFormats.formatDateTime(video.getTime()));
            TextView mark = binding.upload;
            // The upload mark disappears once the video is uploaded.
            mark.setVisibility(video.isUpload() ? View.GONE : View.VISIBLE);

            String duration = TimeFormats.formatDuration(video.getDuration());
            binding.length.setText(duration);

            ImageView cover = binding.cover;
            String path = video.getPath();

            ImageLoader loader = Coil.imageLoader(cover.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(cover.getContext());
            builder.data(new File(path));
            builder.target(cover);
            // The frame comes from coil-video's decoder, which the default loader lacks.
            builder.decoder(new VideoFrameDecoder(cover.getContext()));

            // The frame time is 1,000,000 microseconds, one second into the video.
            long micros = 1000 * 1000L;
            Videos.videoFrameMicros(builder, micros);

            loader.enqueue(builder.build());
            /* Not compiled: calls into Coil's internals; the Coil calls above do the same.
            M0.j_2 loader = M0.a_2.a(cover.getContext());
            W0.h_2 builder = new W0.h_2(cover.getContext());
            builder.c = path;
            Y0.a_2 target = new Y0.a_2(cover);
            builder.d = target;
            builder.k = null;
            builder.l = null;
            builder.m = null;

            // The frame time is 1,000,000 microseconds, one second into the video. Its key is the
            // decimal string "1000000", and it must not be negative.
            long micros = 1000 * 1000L;
            if (micros < 0) {
                throw new IllegalArgumentException("frameMicros must be >= 0.");
            }
            Long frameMicros = micros;
            String key = frameMicros.toString();

            // The parameter map is created lazily, on the first option that needs it.
            b1.z_2 parameters = builder.j;
            if (parameters == null) {
                parameters = new b1.z_2(8);
                builder.j = parameters;
            }
            W0.n_2 option = new W0.n_2(frameMicros, key);
            ((LinkedHashMap) parameters.b).put("coil#video_frame_micros", option);

            loader.b(builder.a());
            */
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        return new VideoViewHolder(parent);
    }
}
