/*
 * Keeps the foreground activity in one static field and reads the app's manifest meta-data through
 * it. Every reader gets null until setForegroundActivity has been given an activity.
 */
package com.sysafen.enhance;

import android.app.Activity;
import android.os.Bundle;

/**
 * What the app tells the ad framework: its foreground activity, and through it the manifest
 * meta-data that configures each SDK.
 */
public class Enhance
{
  private static Activity m_foregroundActivity;

  public static Activity getForegroundActivity()
  {
    return m_foregroundActivity;
  }

  public static void setForegroundActivity(Activity activity)
  {
    m_foregroundActivity = activity;
  }

  public static String getStringMetadata(String name)
  {
    Bundle metaData = getMetadata();
    // A missing key and absent meta-data both give null.
    return metaData != null ? metaData.getString(name) : null;
  }

  /**
   * The app's manifest meta-data, or null while there is no activity to reach it through.
   */
  public static Bundle getMetadata()
  {
    return m_foregroundActivity != null ? m_foregroundActivity.getApplicationInfo().metaData : null;
  }
}
