// Stand-in for the IronSource ad SDK, written from the adapters' calls.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

public class IntegrationHelper
{
  /**
   * The stand-in's only check: that init() has been given an app key.
   */
  public static void validateIntegration(Activity activity)
  {
    // The real helper also checks the integrated adapters and the manifest.
    Log.i("IronSource", "validateIntegration " + activity + ": " + (IronSource.hasAppKey() ? "passed" : "failed, no app key"));
  }
}
