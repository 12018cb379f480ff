// Stand-in for the consent SDK (a Google service, not served here): the consent statuses.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
