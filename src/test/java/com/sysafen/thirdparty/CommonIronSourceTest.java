/*
 * Checks CommonIronSource's own work against the IronSource class the tests run with: when the
 * meta-data makes it configured, which consent changes it forwards, that it passes on lifecycle
 * calls, and that the debug flag adds the integration check. Each case starts a fresh app through
 * TestHost and reads the SDK calls back from the log.
 */
package com.sysafen.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.Enhance;
import com.sysafen.thirdparty.common.CommonIronSource;

/**
 * The shared setup's jobs that need no registered instance.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonIronSourceTest
{
  private static CommonIronSource setUp(String appKey, String... flags)
  {
    TestHost.startApp(appKey, flags);
    CommonIronSource common = new CommonIronSource();
    common.initializeSdk();
    return common;
  }

  @Test
  public void configuredFromMetadataByAppKeyAndOneUnitFlag()
  {
    // An app key plus the banner flag configures it. Without the key, or without any unit flag, it
    // is not configured.
    assertTrue(setUp("app-key", TestHost.BANNER_ENABLED).isConfigured());
    assertFalse(setUp(null, TestHost.INTERSTITIAL_ENABLED).isConfigured());
    assertFalse(setUp("app-key").isConfigured());
  }

  @Test
  public void onlyAChosenConsentReachesTheSdk()
  {
    CommonIronSource common = setUp("app-key", TestHost.INTERSTITIAL_ENABLED);

    common.setDataConsentStatus(DataConsent.Status.OPTED_IN);
    // UNKNOWN sends nothing, so the log holds only the two chosen values.
    common.setDataConsentStatus(DataConsent.Status.UNKNOWN);
    common.setDataConsentStatus(DataConsent.Status.OPTED_OUT);

    assertEquals(Arrays.asList("setConsent true", "setConsent false"), TestHost.sdkCalls());
  }

  @Test
  public void activityPauseAndResumeReachTheSdk()
  {
    CommonIronSource common = setUp("app-key", TestHost.INTERSTITIAL_ENABLED);
    Activity activity = Enhance.getForegroundActivity();

    common.activityOnPause(activity);
    common.activityOnResume(activity);

    assertEquals(Arrays.asList("onPause " + activity, "onResume " + activity), TestHost.sdkCalls());
  }

  @Test
  public void debugFlagRunsTheIntegrationCheck()
  {
    assertFalse(startChecksIntegration(TestHost.INTERSTITIAL_ENABLED));
    assertTrue(startChecksIntegration(TestHost.INTERSTITIAL_ENABLED, TestHost.DEBUG));
  }

  private static boolean startChecksIntegration(String... flags)
  {
    // Clears the log so that calls from an earlier setUp in the same test don't count.
    ShadowLog.clear();
    setUp("app-key", flags).advertisingIdObtained("advertising-id");
    // The check logs "passed" only when init() got a non-empty key, so this shows both that the
    // check ran and that it ran after init.
    return TestHost.sdkCalls().contains("validateIntegration " + Enhance.getForegroundActivity() + ": passed");
  }
}
