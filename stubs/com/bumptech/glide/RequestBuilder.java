// Stand-in for Glide's RequestBuilder (com.bumptech.glide, not served). Loads the model's bytes on a worker thread
// (http/https through HttpURLConnection, content/file/android.resource Uris through the ContentResolver, plain paths,
// Files, resource ids, Bitmaps), decodes them with BitmapFactory and hands the result to the target on the main thread.
// Like Glide's memory cache, it keeps what it loaded from an http/https address (per application, by address and
// transformations): a later request for that address is answered at once, with no placeholder and no new fetch, and
// requests made while the address is being fetched wait for that one fetch.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

/**
 * Loads the model's bytes on a two-thread daemon pool, decodes them at full size and posts the
 * result to the target on the main thread. Only http/https addresses are kept in memory, and a
 * request for an address already being fetched joins that fetch. Glide also caches other models
 * and caches on disk, downsamples to the view's size, and clears a view's earlier request when
 * into is called again. None of that happens here, so an earlier load for the same view can still
 * reach its target.
 */
public class RequestBuilder<T> {
    static final int KIND_DRAWABLE = 0;
    static final int KIND_BITMAP = 1;
    static final int KIND_GIF = 2;

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "glide-loader");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final int kind;
    private Object model;
    private int placeholderId;
    private Drawable placeholder;
    private int errorId;
    private final RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, int kind) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.kind = kind;
    }

    public Context getContext() {
        return context;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public RequestBuilder<T> placeholder(Drawable drawable) {
        this.placeholder = drawable;
        return this;
    }

    public RequestBuilder<T> error(int resourceId) {
        this.errorId = resourceId;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions requestOptions) {
        options.mergeFrom(requestOptions);
        return this;
    }

    public RequestBuilder<T> transform(Transformation<Bitmap> transformation) {
        options.transform(transformation);
        return this;
    }

    public Target<Drawable> into(ImageView view) {
        ImageViewTarget target = new ImageViewTarget(view);
        @SuppressWarnings({"unchecked", "rawtypes"})
        Target<T> cast = (Target) target;
        into(cast);
        return target;
    }

    public <Y extends Target<T>> Y into(Y target) {
        final String key = memoryKey();
        final Memory memory = key != null ? Memory.of(context) : null;
        Object[] kept = memory != null ? memory.kept(key) : null;
        if (kept != null) {
            target.onResourceReady(result((Bitmap) kept[0], (byte[]) kept[1]), null);
            return target;
        }
        Drawable start = placeholder != null ? placeholder : drawable(placeholderId);
        target.onLoadStarted(start);
        BiConsumer<Bitmap, byte[]> done = (bitmap, bytes) -> {
            if (bitmap != null) {
                target.onResourceReady(result(bitmap, bytes), null);
            } else {
                target.onLoadFailed(drawable(errorId != 0 ? errorId : placeholderId));
            }
        };
        if (memory != null && !memory.await(key, done)) {
            return target;
        }
        final Object source = model;
        LOADER.execute(() -> {
            Bitmap bitmap;
            byte[] bytes = null;
            try {
                bytes = readBytes(source);
                bitmap = decode(bytes);
            } catch (IOException | RuntimeException e) {
                bitmap = null;
            }
            final Bitmap loaded = bitmap;
            final byte[] read = bytes;
            MAIN.post(() -> {
                if (memory == null) {
                    done.accept(loaded, read);
                    return;
                }
                for (BiConsumer<Bitmap, byte[]> waiting : memory.loaded(key, loaded, read)) {
                    waiting.accept(loaded, read);
                }
            });
        });
        return target;
    }

    /** The memory cache's key: an http/https address with the transformations applied to it; null for other models. */
    private String memoryKey() {
        if (!(model instanceof String) && !(model instanceof Uri)) {
            return null;
        }
        String scheme = Uri.parse(model.toString()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) ? model + " " + options.key() : null;
    }

    @SuppressWarnings("unchecked")
    private T result(Bitmap bitmap, byte[] bytes) {
        return (T) wrap(bitmap, bytes);
    }

    private Bitmap decode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        if (model instanceof Bitmap) {
            // A Bitmap model is handed back as given and skips the requested transformations,
            // which Glide applies to Bitmap models as well.
            return (Bitmap) model;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        return options.applyTransformations(bitmap);
    }

    private Object wrap(Bitmap bitmap, byte[] bytes) {
        switch (kind) {
            case KIND_BITMAP:
                return bitmap;
            case KIND_GIF:
                return new GifDrawable(context.getResources(), bitmap, bytes);
            default:
                return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    private byte[] readBytes(Object source) throws IOException {
        if (source == null) {
            return null;
        }
        if (source instanceof Bitmap) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ((Bitmap) source).compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
        if (source instanceof byte[]) {
            return (byte[]) source;
        }
        if (source instanceof Integer) {
            try (InputStream in = context.getResources().openRawResource((Integer) source)) {
                return readAll(in);
            }
        }
        if (source instanceof File) {
            try (InputStream in = new FileInputStream((File) source)) {
                return readAll(in);
            }
        }
        String text = source.toString();
        if (text.isEmpty()) {
            return null;
        }
        Uri uri = source instanceof Uri ? (Uri) source : Uri.parse(text);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    return readAll(in);
                }
            } finally {
                connection.disconnect();
            }
        }
        if (scheme == null) {
            try (InputStream in = new FileInputStream(text)) {
                return readAll(in);
            }
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private Drawable drawable(int resourceId) {
        if (resourceId == 0) {
            return null;
        }
        try {
            return ContextCompat.getDrawable(context, resourceId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** One application's loaded pictures (decoded bitmap and bytes, by key) and the requests waiting for a fetch under way. */
    private static final class Memory {
        private static final Map<Context, Memory> OF_APPLICATION = new WeakHashMap<>();
        private final LruCache<String, Object[]> kept = new LruCache<String, Object[]>(
                (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Object[] value) {
                return ((Bitmap) value[0]).getByteCount() + ((byte[]) value[1]).length;
            }
        };
        private final Map<String, List<BiConsumer<Bitmap, byte[]>>> fetching = new HashMap<>();

        static synchronized Memory of(Context application) {
            return OF_APPLICATION.computeIfAbsent(application, c -> new Memory());
        }

        synchronized Object[] kept(String key) {
            return kept.get(key);
        }

        /** Queues a request for the key's fetch; true when none is under way, so the caller fetches. */
        synchronized boolean await(String key, BiConsumer<Bitmap, byte[]> done) {
            List<BiConsumer<Bitmap, byte[]>> waiting = fetching.get(key);
            if (waiting != null) {
                waiting.add(done);
                return false;
            }
            waiting = new ArrayList<>();
            waiting.add(done);
            fetching.put(key, waiting);
            return true;
        }

        /** Keeps a fetched picture (nothing when it failed) and hands back the requests that waited for it. */
        synchronized List<BiConsumer<Bitmap, byte[]>> loaded(String key, Bitmap bitmap, byte[] bytes) {
            if (bitmap != null) {
                kept.put(key, new Object[] {bitmap, bytes});
            }
            return fetching.remove(key);
        }
    }
}
