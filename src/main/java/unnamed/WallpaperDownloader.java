package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.zenrovik.neymarwallpaperhd.base.listener.QueryListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves wallpapers into the app's folder under the public Pictures directory.
 */
public class WallpaperDownloader {
    private static final String FOLDER_NAME = "WallpaperHD";

    /**
     * The download folder, made on demand; null when it cannot be made.
     */
    public static File getDownloadFolder() {
        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        File folder = new File(pictures, FOLDER_NAME);
        // An existing folder is reused; mkdirs also makes Pictures when it is missing, and a false
        // result gives null.
        return folder.isDirectory() || folder.mkdirs() ? folder : null;
    }

    /**
     * Fetches the image off the main thread and writes it as fileName, PNG when fileSuffix is
     * ".png" and JPEG otherwise; onQuery gets the path on the main thread, onClose a failure.
     */
    public static void download(Context context, String url, String fileName, String fileSuffix, QueryListener listener) {
        TaskExecutor executor = TaskExecutor.getInstance();
        executor.getBackgroundExecutor().execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
                // decodeStream returns null for bytes it cannot decode, so this sends that case to
                // the failure path.
                if (bitmap == null) {
                    throw new IllegalStateException("Not an image: " + url);
                }
                File file = new File(getDownloadFolder(), fileName);
                // The match ignores case, so ".PNG" also gives PNG; any other suffix, null
                // included, gives JPEG.
                Bitmap.CompressFormat format = ".png".equalsIgnoreCase(fileSuffix) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                try (OutputStream out = new FileOutputStream(file)) {
                    // Quality 100 is the JPEG maximum; PNG ignores the value.
                    bitmap.compress(format, 100, out);
                }
                executor.getMainThreadExecutor().execute(() -> listener.onQuery(file.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
                // Unlike onQuery, onClose runs on the background thread and is not posted to the
                // main thread.
                listener.onClose();
            }
        });
    }
}
