// Stand-in for the Google Mobile Ads SDK class of this name (the SDK is not used here).
// No ad is ever served: every load fails at once through its callback with a no-fill
// LoadAdError, so the app goes on as it does without an ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder setHttpTimeoutMillis(int millis) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
