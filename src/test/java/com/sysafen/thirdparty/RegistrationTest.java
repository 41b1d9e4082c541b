/*
 * Checks that CommonIronSource and CommonIronSourceMediation each keep their first instance as
 * getInstance, even when more are built. It also checks that each interstitial unit follows only
 * its own setup. Starting only the mediation setup readies the mediation unit, while the plain
 * unit still cannot show.
 */
package com.sysafen.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk.InterstitialState;
import com.sysafen.thirdparty.common.CommonIronSource;
import com.sysafen.thirdparty.common.CommonIronSourceMediation;
import com.sysafen.thirdparty.interstitial.InterstitialIronSource;
import com.sysafen.thirdparty.interstitial.InterstitialIronSourceMediation;

/**
 * Each setup class keeps its first instance in its own slot. Its own JVM: both slots start empty.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest
{
  @Test
  public void eachSetupRegistersInItsOwnSlotAndBindsItsUnit()
  {
    TestHost.startApp("app-key", TestHost.INTERSTITIAL_ENABLED);
    CommonIronSource common = new CommonIronSource();
    // A second instance must not replace the registered one.
    new CommonIronSource();
    CommonIronSourceMediation mediation = new CommonIronSourceMediation();
    new CommonIronSourceMediation();
    assertSame(common, CommonIronSource.getInstance());
    assertSame(mediation, CommonIronSourceMediation.getInstance());

    InterstitialIronSource interstitial = new InterstitialIronSource();
    InterstitialIronSourceMediation mediationInterstitial = new InterstitialIronSourceMediation();
    common.initializeSdk();
    mediation.initializeSdk();
    interstitial.initializeSdk();
    mediationInterstitial.initializeSdk();

    // Only the mediation setup starts, so only the mediation unit follows it.
    mediation.advertisingIdObtained("advertising-id");
    assertEquals(InterstitialState.READY, mediationInterstitial.getInterstitialState());
    // The plain unit gets no ad, even though the shared IronSource class has now been started by
    // the other setup.
    assertFalse(interstitial.showInterstitialAd());
  }
}
