package com.google.android.gms.ads;

/*
 * Stand-in for the Google Mobile Ads ad request and its builder, written from this app's
 * callers. No ad is ever requested, so what the builder is given is not kept.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addKeyword(String keyword) {
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
