/*
 * Sets up the app side that the adapters read, and reads back what happened. startApp writes the
 * manifest meta-data and makes a fresh Robolectric activity the foreground one. The two list
 * methods filter Robolectric's captured log. They depend on IronSource logging its calls at INFO
 * under "IronSource", and on units logging "interstitial " states under their SDK name.
 */
package com.sysafen.thirdparty;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.sysafen.enhance.Enhance;

/**
 * The app's part, as the example and the tests play it: the manifest meta-data and the
 * foreground activity that the adapters read.
 */
public class TestHost
{
  public static final String APP_KEY = "co.enhance.ironsource.app_key";
  public static final String INTERSTITIAL_ENABLED = "co.enhance.ironsource.interstitial.enabled";
  public static final String BANNER_ENABLED = "co.enhance.ironsource.banner.enabled";
  public static final String DEBUG = "fgl.enhance.debug";

  /**
   * Puts the meta-data where the manifest would (a null app key is left out, each flag is set
   * true) and makes a new activity the foreground one.
   */
  public static Activity startApp(String appKey, String... flags)
  {
    Bundle metaData = new Bundle();
    if (appKey != null)
    {
      metaData.putString(APP_KEY, appKey);
    }
    for (String flag : flags)
    {
      metaData.putBoolean(flag, true);
    }
    // Replaces the earlier meta-data rather than merging with it, so each startApp leaves only its
    // own key and flags.
    RuntimeEnvironment.getApplication().getApplicationInfo().metaData = metaData;

    // setup() takes the activity through create, start and resume, as a launched app would.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Enhance.setForegroundActivity(activity);
    return activity;
  }

  /**
   * The calls that reached the SDK stand-in, as it logged them.
   */
  public static List<String> sdkCalls()
  {
    List<String> calls = new ArrayList<>();
    // The log is kept until ShadowLog.clear, so callers clear it first to see only their own
    // calls.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IronSource"))
    {
      // The base adapter logs under the same tag, at debug level.
      if (item.type == Log.INFO)
      {
        calls.add(item.msg);
      }
    }
    return calls;
  }

  /**
   * The interstitial states that a unit went through, as it logged them under its SDK name.
   */
  public static List<String> interstitialStates(String sdkName)
  {
    List<String> states = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(sdkName))
    {
      if (item.msg.startsWith("interstitial "))
      {
        states.add(item.msg.substring("interstitial ".length()));
      }
    }
    return states;
  }
}
