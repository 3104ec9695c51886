// Stand-in for the ironSource SDK's holder of the ad product types.
package com.ironsource.sdk.g;

public class d {
    public enum e { RewardedVideo, Interstitial, Banner, OfferWall, OfferWallCredits }
}
