/*
 * One row of layout_scheme: a named colour scheme with start, middle and end colours and an image
 * URL, all stored as strings. Room fills it through the setters and reads it through the getters.
 */
package app.download.dao;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "layout_scheme")
public class LayoutScheme {

    /**
     * The scheme name is the primary key, so saving a scheme with an existing name replaces that
     * scheme.
     */
    @NonNull
    @PrimaryKey()
    @ColumnInfo(name = "scheme_name")
    private String schemeName;

    /**
     * Colours are stored as opaque strings; this class does not parse or check their format.
     */
    @ColumnInfo(name = "start_color")
    private String startColor;

    @ColumnInfo(name = "end_color")
    private String endColor;

    @ColumnInfo(name = "middle_color")
    private String middleColor;

    @ColumnInfo(name = "image_url")
    private String imageUrl;



    public String getEndColor() {
        return endColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMiddleColor() {
        return middleColor;
    }



    public String getSchemeName() {
        return schemeName;
    }

    public String getStartColor() {
        return startColor;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMiddleColor(String middleColor) {
        this.middleColor = middleColor;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }
}
