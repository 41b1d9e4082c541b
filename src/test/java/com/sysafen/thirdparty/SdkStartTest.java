/*
 * Checks when CommonIronSource starts the SDK. An empty advertising id leaves it unstarted with no
 * SDK call. The first non-empty id sets the user id, turns on client-side callbacks and calls init
 * with the app key, in that order. Later ids change nothing.
 */
package com.sysafen.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk.InterstitialState;
import com.sysafen.thirdparty.common.CommonIronSource;
import com.sysafen.thirdparty.interstitial.InterstitialIronSource;

/**
 * The SDK starts once, on the first non-empty advertising id. Its own JVM: it needs the first
 * registered setup.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest
{
  @Test
  public void sdkStartsOnceOnTheAdvertisingId()
  {
    Activity activity = TestHost.startApp("app-key", TestHost.INTERSTITIAL_ENABLED);
    CommonIronSource common = new CommonIronSource();
    InterstitialIronSource interstitial = new InterstitialIronSource();
    common.initializeSdk();
    interstitial.initializeSdk();

    common.advertisingIdObtained("");
    assertFalse(common.isInitialized());
    // The SDK's calls are the INFO entries under its tag, so an empty list means that not even
    // consent or the user id was sent.
    assertEquals(Collections.emptyList(), TestHost.sdkCalls());

    common.advertisingIdObtained("advertising-id");
    assertEquals(Arrays.asList("setUserId advertising-id", "setClientSideCallbacks true", "init " + activity + " app-key"),
        TestHost.sdkCalls().subList(0, 3));
    // The unit's listener ran: it loaded its first ad.
    assertEquals(InterstitialState.READY, interstitial.getInterstitialState());

    // Clearing here lets the last check see only what the second id causes.
    ShadowLog.clear();
    common.advertisingIdObtained("another-advertising-id");
    assertEquals(Collections.emptyList(), TestHost.sdkCalls());
  }
}
