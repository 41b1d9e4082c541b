/*
 * Checks the unit when the SDK never delivers an ad. With an empty app key every IronSource load
 * here fails, so the unit stays UNAVAILABLE after the start. A show attempt then fails and asks
 * for a new ad instead of calling showInterstitial.
 */
package com.sysafen.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk.InterstitialState;
import com.sysafen.thirdparty.common.CommonIronSource;
import com.sysafen.thirdparty.interstitial.InterstitialIronSource;

/**
 * An SDK that never loads an ad. Its own JVM: the stand-in must not hold one from another test.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialNoAdTest
{
  @Test
  public void failedLoadLeavesNoAdToShow()
  {
    // The stand-in fails every load after an init with an empty app key.
    TestHost.startApp("", TestHost.INTERSTITIAL_ENABLED);
    CommonIronSource common = new CommonIronSource();
    InterstitialIronSource interstitial = new InterstitialIronSource();
    common.initializeSdk();
    interstitial.initializeSdk();

    common.advertisingIdObtained("advertising-id");
    assertEquals(InterstitialState.UNAVAILABLE, interstitial.getInterstitialState());

    // Clears the log so that the two checks below see only the calls made by this show attempt.
    ShadowLog.clear();
    assertFalse(interstitial.showInterstitialAd());
    assertEquals(InterstitialState.FAILED_TO_SHOW, interstitial.getInterstitialState());
    // It asks for another ad instead of showing.
    assertTrue(TestHost.sdkCalls().contains("loadInterstitial"));
    // contains matches whole entries, so it is a bare "showInterstitial" entry, with no placement,
    // that must be absent.
    assertFalse(TestHost.sdkCalls().contains("showInterstitial"));
  }
}
