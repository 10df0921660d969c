// Stand-in for MoPub's MoPubErrorCode: the type of the error that a failed load reports.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
