package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrovik.neymarwallpaperhd.R;
import com.zenrovik.neymarwallpaperhd.base.model.CategoryModel;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * The app's settings, read from res/raw/settings at start, plus the screen size recorded then.
 */
public class AppSettings {
    private static AppSettings instance;

    private String serverUrl;
    private int columnCount;
    private float scale;
    private String defaultQuery;
    private int openCategoryAdsFrequency;
    private int clickWallpaperAdsFrequency;
    private int nativeAdsFrequency;
    private ArrayList<CategoryModel> categories;
    private transient int screenWidth;
    private transient int screenHeight;

    public static AppSettings getInstance() {
        return instance;
    }

    public static void load(Context context) throws Exception {
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.settings), "UTF-8")) {
            instance = new Gson().fromJson(reader, AppSettings.class);
        }
    }

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public float getScale() {
        return scale;
    }

    public String getDefaultQuery() {
        return defaultQuery;
    }

    public int getOpenCategoryAdsFrequency() {
        return openCategoryAdsFrequency;
    }

    public int getClickWallpaperAdsFrequency() {
        return clickWallpaperAdsFrequency;
    }

    public int getNativeAdsFrequency() {
        return nativeAdsFrequency;
    }

    public ArrayList<CategoryModel> getCategories() {
        return categories;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
