/*
 * Holds one preview seek bar entry (a time range, an image URL and a media id, all strings) and
 * lets it travel inside a Parcel.
 */
package com.lansarex.ott.instaplaysdk.previewSeekBar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class VttData implements Parcelable {
    private String timeRange;
    public String imageUrl;
    private String mediaId;

    public VttData(){

    }

    public String getTimeRange() {
        return timeRange;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The three strings are written in a fixed order, and the Parcel constructor reads them
        // back in that same order, so adding or moving a field means changing both together.
        dest.writeString(timeRange);
        dest.writeString(imageUrl);
        dest.writeString(mediaId);
    }

    public static final Parcelable.Creator<VttData> CREATOR = new Parcelable.Creator<VttData>() {

        @Override
        public VttData createFromParcel(Parcel source) {
            return new VttData(source);
        }

        @Override
        public VttData[] newArray(int size) {
            return new VttData[size];
        }
    };

    /**
     * CREATOR uses this to rebuild an entry; a null string written by writeToParcel comes back as
     * null.
     */
    public VttData(Parcel in){
        timeRange =in.readString();
        imageUrl = in.readString();
        mediaId = in.readString();
    }
}
