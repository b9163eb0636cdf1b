package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest (an ad service, not rebuilt here): a request with no targeting. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
