/*
 * Runs the same scripted session twice, once for each setup-and-unit pair, and prints the
 * interstitial's state after every step. The steps are set-up, a show before the SDK starts,
 * consent, the advertising id that starts the SDK, a real show, and a pause and resume. Both pairs
 * share one app and the static state of the IronSource class, which carries over from the first
 * pass into the second.
 */
package com.sysafen.thirdparty;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import co.enhance.core.DataConsent;

import com.sysafen.thirdparty.common.CommonIronSource;
import com.sysafen.thirdparty.common.CommonIronSourceMediation;
import com.sysafen.thirdparty.interstitial.InterstitialIronSource;
import com.sysafen.thirdparty.interstitial.InterstitialIronSourceMediation;

/**
 * The example: plays the host app and its ad framework under Robolectric, driving both adapter
 * pairs through the IronSource stand-in and printing each step and the log. It asserts nothing,
 * so the plain test run leaves it out; `mvn -q test -Dtest=IronSourceExample` starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class IronSourceExample
{
  private Activity m_activity;

  @Test
  public void run()
  {
    // Sends Robolectric's captured log to standard output, so the SDK calls and state changes
    // print among the steps.
    ShadowLog.stream = System.out;
    // The debug flag makes the setup run the integration check when the SDK starts.
    m_activity = TestHost.startApp("example-app-key", TestHost.INTERSTITIAL_ENABLED, TestHost.DEBUG);

    play(new CommonIronSource(), new InterstitialIronSource());
    // The second pass reuses the activity and meta-data set up above.
    play(new CommonIronSourceMediation(), new InterstitialIronSourceMediation());
  }

  private void play(CommonIronSource common, InterstitialIronSource interstitial)
  {
    System.out.println("== " + common.getSdkName() + " " + common.getSdkVersion() + " (" + common.getSdkId() + ")");

    common.initializeSdk();
    interstitial.initializeSdk();
    step("initializeSdk, configured " + common.isConfigured(), interstitial);

    interstitial.showInterstitialAd();
    step("showInterstitialAd before the SDK has started", interstitial);

    common.setDataConsentStatus(DataConsent.Status.OPTED_IN);
    step("data consent opted in", interstitial);

    common.advertisingIdObtained("example-advertising-id");
    step("advertisingIdObtained, initialized " + common.isInitialized(), interstitial);

    interstitial.showInterstitialAd();
    step("showInterstitialAd", interstitial);

    common.activityOnPause(m_activity);
    common.activityOnResume(m_activity);
    step("activity paused and resumed", interstitial);
  }

  private static void step(String step, InterstitialIronSource interstitial)
  {
    System.out.println("== " + step + ": interstitial " + interstitial.getInterstitialState());
  }
}
