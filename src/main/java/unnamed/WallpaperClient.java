/*
 * Builds the page request from the settings' server URL, offset, optional query and category,
 * reads the JSON array on the background executor, and keeps only entries that have an image URL.
 * Both the result and any failure are handed to the main-thread executor, so callbacks never run
 * on the worker.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The one request to the wallpaper server: a page of wallpapers from an offset, filtered by query
 * or category. Entries with no image URL are dropped and counted; the reply reaches the callback
 * on the main thread.
 */
public class WallpaperClient {
    /**
     * Sent as the limit parameter; callers such as WallpaperPresenterImpl also pass it on to the
     * view as the page size.
     */
    public static final int PAGE_SIZE = 25;

    public interface Callback {
        void onLoaded(ArrayList<WallpaperModel> wallpapers, int processed);

        void onFailed();
    }

    public static void fetch(String query, Integer categoryId, int offset, Callback callback) {
        TaskExecutor executor = TaskExecutor.getInstance();
        executor.getBackgroundExecutor().execute(() -> {
            try {
                // The server URL is read when the task runs, not when fetch is called; offset 50
                // gives ".../wallpapers?offset=50&limit=25".
                String url = AppSettings.getInstance().getServerUrl() + "/wallpapers?offset=" + offset + "&limit=" + PAGE_SIZE;
                if (!TextUtils.isEmpty(query)) {
                    // The query is URL-encoded as UTF-8; a null or empty query adds no q parameter
                    // at all.
                    url += "&q=" + URLEncoder.encode(query, "UTF-8");
                }
                if (categoryId != null) {
                    url += "&category=" + categoryId;
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                WallpaperModel[] reply;
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    // Gson returns null for an empty body, so the loop below throws and the caller
                    // gets onFailed.
                    reply = new Gson().fromJson(reader, WallpaperModel[].class);
                } finally {
                    connection.disconnect();
                }
                ArrayList<WallpaperModel> wallpapers = new ArrayList<>();
                for (WallpaperModel model : reply) {
                    if (!TextUtils.isEmpty(model.getImageUrl())) {
                        wallpapers.add(model);
                    }
                }
                // This counts the dropped entries, not the kept ones: 25 entries with 3 lacking an
                // image give 22 kept and 3 here.
                int processed = reply.length - wallpapers.size();
                executor.getMainThreadExecutor().execute(() -> callback.onLoaded(wallpapers, processed));
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, whether from an HTTP error status, bad JSON or a null reply,
                // reaches the callback as onFailed with no detail.
                executor.getMainThreadExecutor().execute(callback::onFailed);
            }
        });
    }
}
