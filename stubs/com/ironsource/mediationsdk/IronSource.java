// Stand-in for the IronSource ad SDK, written from the adapters' calls; it serves no real ads.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Logs each call under the tag "IronSource" and answers the interstitial listener at once, on the
 * caller's thread: a load after init() with an app key holds one ad, a show uses it up.
 */
public class IronSource
{
  private static final String TAG = "IronSource";

  private static String m_appKey;
  private static boolean m_interstitialHeld;
  private static InterstitialListener m_interstitialListener;

  /**
   * This, setUserId, onPause and onResume only log in this stub, while the real SDK acts on them.
   */
  public static void setConsent(boolean consent)
  {
    Log.i(TAG, "setConsent " + consent);
  }

  public static void setUserId(String userId)
  {
    Log.i(TAG, "setUserId " + userId);
  }

  public static void init(Activity activity, String appKey)
  {
    Log.i(TAG, "init " + activity + " " + appKey);
    m_appKey = appKey;
  }

  public static void onPause(Activity activity)
  {
    Log.i(TAG, "onPause " + activity);
  }

  public static void onResume(Activity activity)
  {
    Log.i(TAG, "onResume " + activity);
  }

  public static void setInterstitialListener(InterstitialListener listener)
  {
    Log.i(TAG, "setInterstitialListener " + listener);
    m_interstitialListener = listener;
  }

  public static void loadInterstitial()
  {
    Log.i(TAG, "loadInterstitial");
    if (!hasAppKey())
    {
      m_interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "init() was not given an app key"));
      return;
    }
    m_interstitialHeld = true;
    m_interstitialListener.onInterstitialAdReady();
  }

  public static boolean isInterstitialReady()
  {
    Log.i(TAG, "isInterstitialReady " + m_interstitialHeld);
    return m_interstitialHeld;
  }

  /**
   * A null placement name shows the default placement.
   */
  public static void showInterstitial(String placementName)
  {
    Log.i(TAG, placementName == null ? "showInterstitial" : "showInterstitial " + placementName);
    if (!m_interstitialHeld)
    {
      m_interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "no interstitial loaded"));
      return;
    }
    // The stand-in's viewer closes the ad as soon as it has opened.
    m_interstitialHeld = false;
    m_interstitialListener.onInterstitialAdOpened();
    m_interstitialListener.onInterstitialAdShowSucceeded();
    m_interstitialListener.onInterstitialAdClosed();
  }

  /**
   * For the stand-in's IntegrationHelper: whether init() has been given an app key.
   */
  public static boolean hasAppKey()
  {
    return m_appKey != null && !m_appKey.isEmpty();
  }
}
