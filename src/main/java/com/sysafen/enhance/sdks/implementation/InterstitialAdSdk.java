/*
 * Tracks one interstitial's state in a field that the protected on... methods overwrite.
 * Subclasses call those methods from their ad callbacks, and the host polls getInterstitialState.
 * No transition is checked, so any state may follow any other. Each change is logged as
 * "interstitial " plus the state name, and the tests parse that text back out.
 */
package com.sysafen.enhance.sdks.implementation;

/**
 * An interstitial unit. It reports each event of its ad through the on... methods below, and the
 * host reads the last one as the unit's state.
 */
public abstract class InterstitialAdSdk extends BaseSdk
{
  public enum InterstitialState
  {
    LOADING,
    READY,
    UNAVAILABLE,
    SHOWING,
    CLICKED,
    COMPLETED,
    FAILED_TO_SHOW
  }

  // No ad is held until one has loaded.
  private InterstitialState m_interstitialState = InterstitialState.UNAVAILABLE;

  public InterstitialState getInterstitialState()
  {
    return m_interstitialState;
  }

  public abstract boolean showInterstitialAd();

  public abstract boolean showInterstitialAd(String placementName);

  public abstract void forceHide();

  protected void onInterstitialLoading()
  {
    setInterstitialState(InterstitialState.LOADING);
  }

  protected void onInterstitialReady()
  {
    setInterstitialState(InterstitialState.READY);
  }

  protected void onInterstitialUnavailable()
  {
    setInterstitialState(InterstitialState.UNAVAILABLE);
  }

  protected void onInterstitialShowing()
  {
    setInterstitialState(InterstitialState.SHOWING);
  }

  protected void onInterstitialClicked()
  {
    setInterstitialState(InterstitialState.CLICKED);
  }

  protected void onInterstitialCompleted()
  {
    setInterstitialState(InterstitialState.COMPLETED);
  }

  protected void onInterstitialFailedToShow()
  {
    setInterstitialState(InterstitialState.FAILED_TO_SHOW);
  }

  private void setInterstitialState(InterstitialState interstitialState)
  {
    m_interstitialState = interstitialState;
    // TestHost.interstitialStates depends on this exact prefix, so changing it empties the state
    // history the tests read.
    logDebug("interstitial " + interstitialState);
  }
}
