package com.torlator.hellomegha.Utils;

import com.torlator.hellomegha.model.Thumbnails;

public class ThumnailFetcher {

    /** The picture of the asked size, else any picture the item has, else "". */
    public static String fetchAppropriateThumbnail(Thumbnails thumbnails, String size) {
        if (thumbnails == null || thumbnails.isEmpty()) {
            return "";
        }
        Thumbnails.Image image = thumbnails.containsKey(size) ? thumbnails.get(size) : thumbnails.values().iterator().next();
        return image == null || image.getUrl() == null ? "" : image.getUrl();
    }
}
