/*
 * Drives one interstitial unit through its life against IronSource. A unit created before the SDK
 * starts fails to show, then becomes READY once the advertising id starts the SDK. A unit created
 * afterwards is READY at once. The unit built under banner-only meta-data stays unbound, because
 * it was set up without its flag.
 */
package com.sysafen.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk.InterstitialState;
import com.sysafen.thirdparty.common.CommonIronSource;
import com.sysafen.thirdparty.interstitial.InterstitialIronSource;

/**
 * The interstitial unit, set up before and after the SDK starts. Its own JVM: it needs the first
 * registered setup, not yet started.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialIronSourceTest
{
  @Test
  public void interstitialLoadsShowsAndLoadsAgain()
  {
    // Configured for banners only: a unit without its own flag is not set up.
    TestHost.startApp("app-key", TestHost.BANNER_ENABLED);
    CommonIronSource common = new CommonIronSource();
    common.initializeSdk();
    InterstitialIronSource unflagged = new InterstitialIronSource();
    unflagged.initializeSdk();

    TestHost.startApp("app-key", TestHost.INTERSTITIAL_ENABLED);
    InterstitialIronSource before = new InterstitialIronSource();
    before.initializeSdk();
    assertFalse(before.showInterstitialAd());
    assertEquals(InterstitialState.FAILED_TO_SHOW, before.getInterstitialState());

    common.advertisingIdObtained("advertising-id");
    assertEquals(InterstitialState.READY, before.getInterstitialState());
    // The unflagged unit was never bound, so it still cannot show after the start.
    assertFalse(unflagged.showInterstitialAd());

    InterstitialIronSource after = new InterstitialIronSource();
    after.initializeSdk();
    assertEquals(InterstitialState.READY, after.getInterstitialState());

    // Clears the log so that the state list below holds only what this one show logs, ending in
    // the reload that makes the unit READY again.
    ShadowLog.clear();
    assertTrue(after.showInterstitialAd());
    assertEquals(Arrays.asList("UNAVAILABLE", "SHOWING", "COMPLETED", "LOADING", "READY"),
        TestHost.interstitialStates(CommonIronSource.SDK_NAME));

    // A named placement reaches the SDK.
    assertTrue(after.showInterstitialAd("level-end"));
    // sdkCalls reads the whole log since the last clear, so it also holds this second show.
    assertTrue(TestHost.sdkCalls().contains("showInterstitial level-end"));
  }
}
