/*
 * Adds to BaseSdk the hooks that the host calls for the advertising id and for the activity
 * lifecycle. Each default only logs its argument under the SDK's name.
 */
package com.sysafen.enhance.sdks.implementation;

import android.app.Activity;

/**
 * The set-up that one ad network's units share. The host calls the hooks below; a subclass
 * extends them and calls super.
 */
public abstract class CommonSdk extends BaseSdk
{
  public abstract boolean isConfigured();

  public void advertisingIdObtained(String advertisingId)
  {
    logDebug("advertising id obtained: " + advertisingId);
  }

  public void activityOnResume(Activity activity)
  {
    logDebug("activity resumed: " + activity);
  }

  public void activityOnPause(Activity activity)
  {
    logDebug("activity paused: " + activity);
  }
}
