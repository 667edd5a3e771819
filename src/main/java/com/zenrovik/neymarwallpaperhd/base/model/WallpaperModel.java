package com.zenrovik.neymarwallpaperhd.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wallpaper as the server sends it, with the local liked and downloaded flags; displayed
 * marks a native-ad slot in the detail pager.
 */
public class WallpaperModel implements Parcelable {
    private long wallpaperId;
    private String name;
    private String description;
    private String imageUrl;
    private boolean favourite;
    private boolean downloaded;
    private boolean displayed;

    public WallpaperModel() {
    }

    protected WallpaperModel(Parcel in) {
        wallpaperId = in.readLong();
        name = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        favourite = in.readByte() != 0;
        downloaded = in.readByte() != 0;
        displayed = in.readByte() != 0;
    }

    public static final Creator<WallpaperModel> CREATOR = new Creator<WallpaperModel>() {
        @Override
        public WallpaperModel createFromParcel(Parcel in) {
            return new WallpaperModel(in);
        }

        @Override
        public WallpaperModel[] newArray(int size) {
            return new WallpaperModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(wallpaperId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (favourite ? 1 : 0));
        dest.writeByte((byte) (downloaded ? 1 : 0));
        dest.writeByte((byte) (displayed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getWallpaperId() {
        return wallpaperId;
    }

    public void setWallpaperId(long wallpaperId) {
        this.wallpaperId = wallpaperId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }
}
