package com.zenrovik.neymarwallpaperhd.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One category of the settings file: its id on the server, its title and its cover image.
 */
public class CategoryModel implements Parcelable {
    private int categoryId;
    private String title;
    private String imageUrl;

    protected CategoryModel(Parcel in) {
        categoryId = in.readInt();
        title = in.readString();
        imageUrl = in.readString();
    }

    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(title);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
