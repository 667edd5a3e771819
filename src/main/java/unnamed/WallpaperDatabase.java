/*
 * Keeps a local SQLite table of wallpapers, one row per wallpaper id, holding name, description,
 * image URL and liked and downloaded flags. Callers share one helper from getInstance. Writes go
 * through toContentValues, which maps a model to columns. Reads go through readModel, which builds
 * a model from the current cursor row and sets its downloaded flag by checking for the image file
 * in the download folder. Each query method opens its own cursor, closes it in a finally block,
 * and turns any exception into a printed trace and a default result such as false, null, 0 or an
 * empty list.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;

import java.io.File;
import java.util.ArrayList;

public class WallpaperDatabase extends SQLiteOpenHelper {
    /**
     * Column names of the single table; the two flag columns hold 1 or 0 as written by
     * toContentValues.
     */
    private static final String KEY_ID = "wallpaper_id";
    private static final String KEY_IS_DOWNLOADED = "is_downloaded";
    private static final String KEY_IS_LIKED = "is_liked";
    private static final String KEY_NAME = "name";
    private static final String KEY_NEW_DESCRIPTION = "des";
    private static final String KEY_NEW_IMAGE = "url_image";

    /**
     * Shared helper created lazily by getInstance; it is built from the application context rather
     * than the caller's context.
     */
    private static WallpaperDatabase instance;

    /**
     * One helper for the whole app, so that threads opening the store at once do not each run
     * onCreate.
     */
    public static synchronized WallpaperDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new WallpaperDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public WallpaperDatabase(Context context) {
        // Opens the database named wallpaper_db at schema version 1; SQLiteOpenHelper calls
        // onCreate only when that database has no schema yet.
        super(context, "wallpaper_db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id is the primary key, so a second row with the same id is rejected; the flags are
        // INTEGER columns that the readers treat as true when greater than 0.
        String sql = "CREATE TABLE hdwallpapersfullhdpro_new (" + KEY_ID + " LONG PRIMARY KEY NOT NULL, " + KEY_NAME + " TEXT, " + KEY_NEW_DESCRIPTION + " TEXT, " + KEY_NEW_IMAGE + " TEXT, " + KEY_IS_DOWNLOADED + " INTEGER, " + KEY_IS_LIKED + " INTEGER);";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Maps every model field to its column, writing the two booleans as 1 or 0; any exception is
     * printed and null is returned.
     */
    private ContentValues toContentValues(WallpaperModel wallpaperModel) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_ID, wallpaperModel.getWallpaperId());
            contentValues.put(KEY_NAME, wallpaperModel.getName());
            contentValues.put(KEY_NEW_DESCRIPTION, wallpaperModel.getDescription());
            contentValues.put(KEY_NEW_IMAGE, wallpaperModel.getImageUrl());
            contentValues.put(KEY_IS_LIKED, wallpaperModel.isFavourite() ? 1 : 0);
            contentValues.put(KEY_IS_DOWNLOADED, wallpaperModel.isDownloaded() ? 1 : 0);
            return contentValues;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a model from the cursor's current row, so the cursor must already be positioned on a
     * row. With downloadedOnly set, a row whose file is not on disk yields null. Any exception,
     * such as one from splitting a null image URL, also yields null.
     */
    private WallpaperModel readModel(Cursor cursor, boolean downloadedOnly) {
        try {
            WallpaperModel wallpaperModel = new WallpaperModel();
            wallpaperModel.setWallpaperId(cursor.getLong(cursor.getColumnIndex(KEY_ID)));
            wallpaperModel.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
            wallpaperModel.setDescription(cursor.getString(cursor.getColumnIndex(KEY_NEW_DESCRIPTION)));
            wallpaperModel.setImageUrl(cursor.getString(cursor.getColumnIndex(KEY_NEW_IMAGE)));
            wallpaperModel.setFavourite(cursor.getInt(cursor.getColumnIndex(KEY_IS_LIKED)) > 0);
            // The downloaded flag comes from the file on disk, named after the id and the image extension
            String[] parts = wallpaperModel.getImageUrl().split("\\.+");
            // The URL is split on runs of dots and the last piece becomes the extension:
            // images/pic.jpg with id 42 gives wall_42.jpg, while a URL with no dot gives an empty
            // extension and the name wall_42. with a trailing dot.
            String extension = parts.length >= 2 ? parts[parts.length - 1] : "";
            String fileName = "wall_" + wallpaperModel.getWallpaperId() + "." + extension;
            // The stored is_downloaded column is not read here; the flag is set true only when a
            // regular file with that name exists in the download folder, and a null folder skips
            // the check.
            File directory = WallpaperDownloader.getDownloadFolder();
            if (directory != null) {
                File file = new File(directory, fileName);
                if (file.exists() && file.isFile()) {
                    wallpaperModel.setDownloaded(true);
                }
            }
            // Without the filter every row is returned; with it, only rows whose file was found on
            // disk.
            if (!downloadedOnly || wallpaperModel.isDownloaded()) {
                return wallpaperModel;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Insert errors are only printed, so a duplicate id is silently dropped; use update for
     * existing rows.
     */
    public void insert(WallpaperModel wallpaperModel) {
        try {
            // Nothing is written when the database cannot be opened for writing.
            if (getWritableDatabase() != null && getWritableDatabase().isOpen()) {
                ContentValues contentValues = toContentValues(wallpaperModel);
                getWritableDatabase().insert("hdwallpapersfullhdpro_new", null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites every column of the row whose id matches the model's id; when no row matches,
     * nothing is added.
     */
    public void update(WallpaperModel wallpaperModel) {
        try {
            if (getWritableDatabase() != null && getWritableDatabase().isOpen()) {
                ContentValues contentValues = toContentValues(wallpaperModel);
                getWritableDatabase().update("hdwallpapersfullhdpro_new", contentValues, KEY_ID + " =?", new String[]{String.valueOf(wallpaperModel.getWallpaperId())});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when at least one row has this id; a failed query or a closed database gives false.
     */
    public boolean exists(String id) {
        Cursor cursor = null;
        boolean found = false;
        try {
            if (getReadableDatabase() != null && getReadableDatabase().isOpen()) {
                cursor = getReadableDatabase().query("hdwallpapersfullhdpro_new", null, KEY_ID + " = ?", new String[]{id}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    found = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return found;
    }

    /**
     * Unlike readModel, this relies on the stored is_downloaded column and does not check the file
     * on disk.
     */
    public boolean isDownloaded(String id) {
        Cursor cursor = null;
        boolean downloaded = false;
        try {
            if (getReadableDatabase() != null && getReadableDatabase().isOpen()) {
                cursor = getReadableDatabase().query("hdwallpapersfullhdpro_new", null, KEY_ID + " = ? AND " + KEY_IS_DOWNLOADED + " > 0", new String[]{id}, null, null, null);
                if (cursor != null && cursor.moveToNext()) {
                    downloaded = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return downloaded;
    }

    /**
     * Two filters apply: the query keeps rows whose is_downloaded value is non-zero, and readModel
     * with downloadedOnly drops any row whose file is no longer on disk.
     */
    public ArrayList<WallpaperModel> getDownloadedWallpapers() {
        Cursor cursor = null;
        ArrayList<WallpaperModel> arrayList = new ArrayList<>();
        try {
            if (getReadableDatabase() != null && getReadableDatabase().isOpen()) {
                cursor = getReadableDatabase().query("hdwallpapersfullhdpro_new", null, KEY_IS_DOWNLOADED, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        WallpaperModel readModel = readModel(cursor, true);
                        if (readModel != null) {
                            arrayList.add(readModel);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns every row with the liked flag set, downloaded or not; each model's downloaded flag
     * still comes from the file check in readModel.
     */
    public ArrayList<WallpaperModel> getLikedWallpapers() {
        Cursor cursor = null;
        ArrayList<WallpaperModel> arrayList = new ArrayList<>();
        try {
            if (getReadableDatabase() != null && getReadableDatabase().isOpen()) {
                cursor = getReadableDatabase().query("hdwallpapersfullhdpro_new", null, KEY_IS_LIKED + " > 0", null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        WallpaperModel readModel = readModel(cursor, false);
                        if (readModel != null) {
                            arrayList.add(readModel);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return arrayList;
    }

    /**
     * Reads the liked flag through readModel. If readModel returns null, the call on it throws and
     * the catch leaves the result false, which is also the result for an unknown id.
     */
    public boolean isLiked(String id) {
        Cursor cursor = null;
        boolean liked = false;
        try {
            if (getReadableDatabase() != null && getReadableDatabase().isOpen()) {
                cursor = getReadableDatabase().query("hdwallpapersfullhdpro_new", null, KEY_ID + " = ?", new String[]{id}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        liked = readModel(cursor, false).isFavourite();
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return liked;
    }

    /**
     * Returns the model for this id, or null when no row matches, the database is not open or
     * readModel fails; the inner catch keeps an error from escaping, and the outer finally closes
     * the cursor after the result is set.
     */
    public WallpaperModel findById(String id) {
        Cursor cursor = null;
        WallpaperModel wallpaperModel = null;
        try {
            try {
                if (getReadableDatabase() != null && getReadableDatabase().isOpen()) {
                    cursor = getReadableDatabase().query("hdwallpapersfullhdpro_new", null, KEY_ID + " = ?", new String[]{id}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        wallpaperModel = readModel(cursor, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return wallpaperModel;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns 0 when nothing was changed, 1 after an insert, 2 after updating the liked flag
     * of a downloaded wallpaper and 3 after deleting the row.
     */
    public int updateLiked(WallpaperModel wallpaperModel, boolean liked) {
        // The choice is made from the existing row's stored is_downloaded column. For example,
        // liking an id with no row inserts it and returns 1, unliking a row whose stored flag is 0
        // deletes it and returns 3, and unliking an id with no row changes nothing and returns 0.
        int result = 0;
        Cursor cursor = null;
        try {
            if (getReadableDatabase() != null && getReadableDatabase().isOpen()) {
                cursor = getReadableDatabase().query("hdwallpapersfullhdpro_new", null, KEY_ID + " = ?", new String[]{String.valueOf(wallpaperModel.getWallpaperId())}, null, null, null);
                boolean exists = false;
                boolean downloaded = false;
                if (cursor != null && cursor.moveToFirst()) {
                    downloaded = cursor.getInt(cursor.getColumnIndex(KEY_IS_DOWNLOADED)) > 0;
                    exists = true;
                }
                if (getWritableDatabase() != null && getWritableDatabase().isOpen()) {
                    if (exists) {
                        // A downloaded row is kept either way and only its liked column changes,
                        // so unliking does not remove a wallpaper that is still marked downloaded.
                        if (downloaded) {
                            result = 2;
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(KEY_IS_LIKED, liked ? 1 : 0);
                            getWritableDatabase().update("hdwallpapersfullhdpro_new", contentValues, KEY_ID + " =?", new String[]{String.valueOf(wallpaperModel.getWallpaperId())});
                        } else if (!liked) {
                            // A row that is not downloaded and is no longer liked is removed.
                            result = 3;
                            getWritableDatabase().delete("hdwallpapersfullhdpro_new", KEY_ID + " =?", new String[]{String.valueOf(wallpaperModel.getWallpaperId())});
                        } else {
                            // The row already exists, so it is updated in place rather than
                            // inserted again under the same primary key.
                            result = 1;
                            // Every column is rewritten from the model, so the stored liked flag
                            // comes from the model's isFavourite rather than from the liked
                            // argument.
                            ContentValues contentValues = toContentValues(wallpaperModel);
                            getWritableDatabase().update("hdwallpapersfullhdpro_new", contentValues, KEY_ID + " =?", new String[]{String.valueOf(wallpaperModel.getWallpaperId())});
                        }
                    } else if (liked) {
                        // The new row also takes every field from the model, including its
                        // favourite flag.
                        result = 1;
                        ContentValues contentValues = toContentValues(wallpaperModel);
                        getWritableDatabase().insert("hdwallpapersfullhdpro_new", null, contentValues);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
