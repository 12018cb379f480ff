package app.ads.banner;

// Loads the next interstitial ad with the controller's request
public class BannerLoadAction extends c.d.b.b.a.c_2 {
    public final BannerAdController owner;

    public BannerLoadAction(BannerAdController owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.interstitialAd.a(owner.adRequest);
    }
}
