// Stand-in for the consent SDK (a Google service, not served here): b gets the status, a the failure.
package com.google.ads.consent;

public abstract class ConsentInfoUpdateListener {
    public abstract void b(ConsentStatus consentStatus);

    public abstract void a(String reason);
}
