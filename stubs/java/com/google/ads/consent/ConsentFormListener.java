// Stand-in for the consent SDK (a Google service, not served here): c loaded, d opened, a closed with
// the chosen status, b failed.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void c() {
    }

    public void d() {
    }

    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void b(String errorDescription) {
    }
}
