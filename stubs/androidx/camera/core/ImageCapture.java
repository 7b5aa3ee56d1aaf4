// Stand-in for CameraX's androidx.camera.core.ImageCapture (not served). takePicture writes a real
// JPEG of what the stand-in camera sees (FrameSource; black 640x480 when it sees nothing) to the
// target of the output options, then calls the callback on the given executor.
// A MediaStore target (resolver, collection, values) gets its row inserted; the JPEG itself is
// written to a file in the shared storage folder that RELATIVE_PATH names, as DISPLAY_NAME.jpg,
// and the saved Uri is that file's Uri: Robolectric has no MediaStore provider to write through or
// read back from. A file target's saved Uri is the file's, as in CameraX.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAMERA_CLOSED = 3;

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        private final File file;
        private final ContentResolver resolver;
        private final Uri collection;
        private final ContentValues values;

        private OutputFileOptions(File file, ContentResolver resolver, Uri collection, ContentValues values) {
            this.file = file;
            this.resolver = resolver;
            this.collection = collection;
            this.values = values;
        }

        public static final class Builder {
            private final OutputFileOptions options;

            public Builder(File file) {
                options = new OutputFileOptions(file, null, null, null);
            }

            public Builder(ContentResolver resolver, Uri saveCollection, ContentValues contentValues) {
                options = new OutputFileOptions(null, resolver, saveCollection, contentValues);
            }

            public OutputFileOptions build() {
                return options;
            }
        }

        Uri save(byte[] jpeg) throws IOException {
            File target = file;
            if (target == null) {
                String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
                target = new File(new File(Environment.getExternalStorageDirectory(),
                        folder == null ? Environment.DIRECTORY_PICTURES : folder),
                        values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".jpg");
                resolver.insert(collection, values);
            }
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(target)) {
                out.write(jpeg);
            }
            return Uri.fromFile(target);
        }
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (owner == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_CAMERA_CLOSED,
                    "Not bound to a valid Camera [" + this + "]", null)));
            return;
        }
        executor.execute(() -> {
            Uri saved;
            try {
                saved = options.save(FrameSource.jpeg());
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write or close the file", e));
                return;
            }
            callback.onImageSaved(new OutputFileResults(saved));
        });
    }
}
