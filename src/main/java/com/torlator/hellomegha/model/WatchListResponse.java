/*
 * Wraps the "data" object of a watch-list JSON response in a WatchLaterData field that Gson fills.
 * It also declares the Parcelable hooks Android uses to pass instances between components.
 */
package com.torlator.hellomegha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WatchListResponse implements Parcelable {

    @SerializedName("data")
    @Expose
    private WatchLaterData data;

    protected WatchListResponse(Parcel in) {
    }

    /**
     * Android calls createFromParcel to rebuild an instance, while newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator<WatchListResponse> CREATOR = new Creator<WatchListResponse>() {
        @Override
        public WatchListResponse createFromParcel(Parcel in) {
            return new WatchListResponse(in);
        }

        @Override
        public WatchListResponse[] newArray(int size) {
            return new WatchListResponse[size];
        }
    };

    public WatchLaterData getData() {
        return data;
    }

    public void setData(WatchLaterData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Zero signals that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
