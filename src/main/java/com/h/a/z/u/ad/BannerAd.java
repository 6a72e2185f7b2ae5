package com.h.a.z.u.ad;

/** The banner slot, on units of its own. */
public class BannerAd extends InterstitialAd {
}
