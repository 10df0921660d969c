// Stand-in for MoPub's MoPubErrorCode: the error kinds a load can report.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    NETWORK_FAILURE
}
