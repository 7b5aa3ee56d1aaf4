package ui.listener;

import futures.CallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.click.ImagePreviewPopup;

import app.bridge.PhotoFragment;
import app.bridge.VideoFragment;

import coil.Coil;
import coil.ImageLoader;

import app.message.SysMsgFragment;

import app.ui.dialog.PhotoPagerDialog;

import coil.request.ImageRequest;

import coil.target.ImageViewTarget;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.tellevan.terminal.objectbox.Photo;
import com.tellevan.terminal.objectbox.Video;

import java.io.File;

import com.tellevan.terminal.databinding.DialogPhotoPagerBinding;

import app.monitor.DeviceUtils;

/**
 * Routes an item click by kind: 0 goes through the owner's CallbackAdapter, any other kind goes
 * through the per-view callbacks keyed by view id.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final ItemViewHolder owner;

    public ItemClickListener(RecyclerView.ViewHolder holder, ItemViewHolder owner, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RecyclerView.ViewHolder viewHolder = this.holder;
                ItemViewHolder itemViewHolder = this.owner;
                Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                // NO_POSITION is an item that is removed or not yet laid out; such clicks are
                // dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    Intrinsics.checkNotNull(view);
                    CallbackAdapter callbackAdapter = itemViewHolder.itemClickListener;
                    // With no adapter callback set, the click does nothing.
                    if (callbackAdapter != null) {
                        Object target = callbackAdapter.target;
                        switch (callbackAdapter.kind) {
                            case 4:
                                Intrinsics.checkNotNullParameter(itemViewHolder, "adapter");
                                PhotoFragment photoFragment = (PhotoFragment) target;
                                ImagePreviewPopup imagePreviewPopup = (ImagePreviewPopup) photoFragment.previewPopupLazy.getValue();
                                // getItemOrNull yields null for an out-of-range position, and the
                                // check below then throws.
                                Photo photo = (Photo) photoFragment.getAdapter().getItem(bindingAdapterPosition);
                                Intrinsics.checkNotNull(photo);
                                String path = photo.getPath();
                                imagePreviewPopup.getClass();
                                Intrinsics.checkNotNullParameter(path, "url");
                                PhotoView photoView = imagePreviewPopup.binding.photoView;
                                ImageLoader imageLoader = Coil.imageLoader(photoView.getContext());
                                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(photoView.getContext());
                                requestBuilder.data(new File(path));
                                requestBuilder.target(new ImageViewTarget(photoView));
                                imageLoader.enqueue(requestBuilder.build());
                                /* Not compiled: calls into a copy of Coil's internals; the Coil calls above do the same.
                                ImageEngine imageEngine = CacheHolder.getCache(photoView.getContext());
                                RequestBuilder requestBuilder = new RequestBuilder(photoView.getContext());
                                requestBuilder.data = path;
                                requestBuilder.target = new ImageViewTarget(photoView);
                                requestBuilder.resolvedLifecycle = null;
                                requestBuilder.resolvedSizeResolver = null;
                                requestBuilder.resolvedScale = null;
                                */
                                // Anchored to the window's decor view with zero offsets, so
                                // placement does not depend on the clicked row.
                                imagePreviewPopup.showAsDropDown(imagePreviewPopup.activity.getWindow().getDecorView(), 0, 0, 0);
                                break;
                            case 5:
                                Intrinsics.checkNotNullParameter(itemViewHolder, "adapter");
                                VideoFragment videoFragment = (VideoFragment) target;
                                Video video = (Video) videoFragment.getAdapter().getItem(bindingAdapterPosition);
                                DeviceUtils.logError("-------------" + (video != null ? video.getPath() : null));
                                // A missing video at this position opens nothing.
                                if (video != null) {
                                    File file = new File(video.getPath());
                                    // The authority must match the FileProvider entry registered
                                    // as "<packageName>.fileprovider", whose paths must hold the file.
                                    Uri uri = FileProvider.getUriForFile(videoFragment.requireContext(),
                                            videoFragment.requireContext().getPackageName() + ".fileprovider", file);
                                    /* Not compiled: FileProvider's own root lookup, written against a copy of its internals; getUriForFile above does it.
                                    Map.Entry entry = null;
                                    PathStrategy pathStrategy = FileProvider.c(videoFragment.requireContext(),
                                            videoFragment.requireContext().getPackageName() + ".fileprovider");
                                    String canonicalPath;
                                    try {
                                        // The canonical form resolves ".." and symlinks, so the
                                        // root match below tests the real location.
                                        canonicalPath = file.getCanonicalPath();
                                    } catch (IOException e) {
                                        throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                                    }
                                    // Pick the longest configured root that contains the file
                                    for (Map.Entry entry2 : (Set<Map.Entry>) pathStrategy.roots.entrySet()) {
                                        String path2 = ((File) entry2.getValue()).getPath();
                                        // The longest root wins, so nested roots map to the most
                                        // specific name. Example: roots "files" at /d/files and
                                        // "vids" at /d/files/vids; /d/files/vids/a.mp4 maps to
                                        // "vids" with relative path "a.mp4".
                                        if (PathStrategy.belongsToRoot(canonicalPath, path2) && (entry == null || path2.length() > ((File) entry.getValue()).getPath().length())) {
                                            entry = entry2;
                                        }
                                    }
                                    // A file under no configured root cannot be shared and aborts
                                    // the click with IllegalArgumentException.
                                    if (entry == null) {
                                        throw new IllegalArgumentException(Strings.concat("Failed to find configured root that contains ", canonicalPath));
                                    }
                                    String str2 = (String) entry.getKey();
                                    String path3 = ((File) entry.getValue()).getPath();
                                    // Strips the root prefix plus its separator; a root already
                                    // ending in "/" has no separate separator to skip.
                                    String substring = path3.endsWith("/") ? canonicalPath.substring(path3.length()) : canonicalPath.substring(path3.length() + 1);
                                    String encode = Uri.encode(str2);
                                    // "/" stays unencoded so subdirectories remain path segments.
                                    String encode2 = Uri.encode(substring, "/");
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(encode);
                                    sb.append("/");
                                    sb.append(encode2);
                                    String sb2 = sb.toString();
                                    Uri.Builder builder = new Uri.Builder();
                                    builder.scheme("content");
                                    builder.authority(pathStrategy.authority);
                                    builder.encodedPath(sb2);
                                    Uri build = builder.build();
                                    */
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    // The MIME type is fixed to video/mp4 whatever the file holds.
                                    intent.setDataAndType(uri, "video/mp4");
                                    // Lets the receiving player read the content URI.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    videoFragment.startActivity(intent);
                                    break;
                                }
                                break;
                            default:
                                Intrinsics.checkNotNullParameter(itemViewHolder, "adapter");
                                PhotoPagerDialog photoPagerDialog = ((SysMsgFragment) target).pagerDialog;
                                if (photoPagerDialog != null) {
                                    // show() comes before binding access; each later read throws
                                    // if binding is still unset.
                                    photoPagerDialog.show();
                                    photoPagerDialog.currentPage = bindingAdapterPosition;
                                    DialogPhotoPagerBinding photoPagerBinding = photoPagerDialog.binding;
                                    if (photoPagerBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    photoPagerBinding.previousButton.setVisibility(bindingAdapterPosition == 0 ? View.INVISIBLE : View.VISIBLE);
                                    DialogPhotoPagerBinding photoPagerBinding2 = photoPagerDialog.binding;
                                    if (photoPagerBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    photoPagerBinding2.nextButton.setVisibility(bindingAdapterPosition + 1 >= photoPagerDialog.pageCount ? View.INVISIBLE : View.VISIBLE);
                                    photoPagerDialog.updatePageIndicator();
                                    DialogPhotoPagerBinding photoPagerBinding3 = photoPagerDialog.binding;
                                    if (photoPagerBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    photoPagerBinding3.pager.setCurrentItem(bindingAdapterPosition);
                                    break;
                                }
                                break;
                        }
                    }
                }
                break;
            default:
                RecyclerView.ViewHolder viewHolder2 = this.holder;
                ItemViewHolder itemViewHolder2 = this.owner;
                Intrinsics.checkNotNullParameter(itemViewHolder2, "this$0");
                int bindingAdapterPosition2 = viewHolder2.getBindingAdapterPosition();
                if (bindingAdapterPosition2 != RecyclerView.NO_POSITION) {
                    Intrinsics.checkNotNull(view);
                    SparseArray sparseArray = itemViewHolder2.callbacks;
                    if (sparseArray != null) {
                        // Views with no callback registered for their id are ignored.
                        ItemClickCallback itemClickCallback = (ItemClickCallback) sparseArray.get(view.getId());
                        if (itemClickCallback != null) {
                            itemClickCallback.onItemClick(itemViewHolder2, view, bindingAdapterPosition2);
                            break;
                        }
                    }
                }
                break;
        }
    }
}
