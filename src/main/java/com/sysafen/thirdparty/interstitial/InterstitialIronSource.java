/*
 * Interstitial ad unit backed by IronSource that waits for the shared IronSource setup before it
 * loads ads. initializeSdkImpl checks the enable flag and the shared instance, registers an
 * SdkListener, and calls initialize at once if the SDK is already up; otherwise the listener calls
 * it later. initialize installs the IronSource interstitial callbacks, which turn load, open,
 * close, show-failure and click events into this unit's status callbacks, and then starts the
 * first load. Consent status is read from the shared instance, and getCommonInstance chooses which
 * shared instance is used.
 */
package com.sysafen.thirdparty.interstitial;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk;
import com.sysafen.thirdparty.common.CommonIronSource;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class InterstitialIronSource extends InterstitialAdSdk
{
	/**
	 * Set on the first initialize call, so the listener and the first load happen only once.
	 */
	boolean m_isInitialized;
	boolean m_isConfigured;
	/**
	 * Local readiness flag: the ready callback sets it, and a failed load or the start of a show
	 * clears it. showInterstitialAd treats either this flag or IronSource's own check as ready.
	 */
	boolean m_isInterstitialReady;
	
	/**
	 * Registered with the shared instance so that initialize runs once the shared SDK reports it
	 * is up.
	 */
	private CommonIronSource.SdkListener sdkListener = new CommonIronSource.SdkListener()
	{
		@Override
		public void onInitialized()
		{
			initialize();
		}
	};

	@Override
	protected void initializeSdkImpl()
	{
		// The key is read only to confirm configuration and is not used further in this class.
		String appKey = getCommonInstance() != null ? getCommonInstance().getAppKey() : null;
  	boolean enabled = InterstitialAdSdk.getBooleanMetadata("co.enhance.ironsource.interstitial.enabled");
		
		// The unit stays unconfigured if the flag is off, no shared instance exists, the shared
		// instance is not configured, or it has no key.
		if (!enabled || getCommonInstance() == null || !getCommonInstance().isConfigured() || appKey == null)
		{
			logDebug("interstitials not configured");
		}
		else
		{
			try
			{
				getCommonInstance().setInterstitialListener(sdkListener);

				logDebug("configured");
				m_isConfigured = true;
				
				// Covers the case where the shared SDK finished before this listener was
				// registered; in that case the listener would never be called.
				if (getCommonInstance().isInitialized())
				{
					initialize();
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

      catch (Error er)
      {
        er.printStackTrace();
      }
		}
	}

	@Override
	public boolean requiresDataConsent()
	{
		return true;
	}

	@Override
	protected void onDataConsentStatusChange(DataConsent.Status oldConsentStatus, DataConsent.Status newConsentStatus)
	{

	}

	@Override
	public DataConsent.Status getDataConsentStatus()
	{
		// Consent is tracked by the shared instance, so this unit reports that instance's status.
		return getCommonInstance().getDataConsentStatus();
	}

	@Override
	public boolean autoConfirmDataConsentOptIn()
	{
		return true;
	}

	@Override
	public DataConsent.Type getRecommendedDataConsentType()
	{
		return DataConsent.Type.API;
	}

	private void initialize()
	{
		if (!m_isInitialized)
		{
			// The flag is set before the try, so if installing the listener fails, a later call
			// does not retry it.
			m_isInitialized = true;

			try
			{
				IronSource.setInterstitialListener(new InterstitialListener()
				{
					/**
					 * Invoked when the interstitial ad was loaded successfully.
					 */
					@Override
					public void onInterstitialAdReady()
					{
						logDebug("onInterstitialReady");

						m_isInterstitialReady = true;
            onInterstitialReady();
					}

					/** The method will be invoked once the interstitial failed to load
					 * @param error - The reason for the error
					 */
					@Override
					public void onInterstitialAdLoadFailed(IronSourceError error)
					{
						logDebug("onInterstitialLoadFailed with error: " + error.toString());

						// A failed load is not retried here; the next request comes from
						// showInterstitialAd or from a close.
						onInterstitialUnavailable();
						m_isInterstitialReady = false;
            }

					/** Invoked when the Interstitial Ad Unit has opened. This is the impression indication.
					 */
					@Override
					public void onInterstitialAdOpened() 
					{	
              onInterstitialShowing();
            }

          /** Invoked when the ad is closed and the user is about to return to the application.
           *
           */
					@Override
					public void onInterstitialAdClosed()
					{
              // After a close, if IronSource already holds another loaded ad, the unit reports
              // loading and then ready without making a new request; otherwise fetchAd requests
              // one.
              onInterstitialCompleted();

              if (IronSource.isInterstitialReady())
              {
                onInterstitialLoading();

                m_isInterstitialReady = true;
                onInterstitialReady();
              }
              else
              {
                fetchAd();
              }
            }

					/** Invoked when the Interstitial ad was shown successfully.
					 */
					@Override
					public void onInterstitialAdShowSucceeded()
					{
          }

          /** Invoked when the ad fails to show.
           * @param error - An object which represents the reason of showInterstitial failure.
           */
					@Override
					public void onInterstitialAdShowFailed(IronSourceError error)
					{
              // A show failure does not start a new load here.
              onInterstitialFailedToShow();
            }

					/** Invoked when the end user clicked on the ad.
					 */
					@Override
					public void onInterstitialAdClicked()
					{
              onInterstitialClicked();
            }
				});

				m_isInitialized = true;

				// The first load is requested after the callbacks are installed, so its result
				// reaches them.
				fetchAd();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

      catch (Error er)
      {
        er.printStackTrace();
      }
		}
	}

	private void fetchAd()
	{
		// Does nothing until initialize has run.
		if (m_isInitialized)
		{
			try
			{
			  // Loading is reported before the request, so if loadInterstitial throws, the error
			  // is only logged.
			  onInterstitialLoading();
				IronSource.loadInterstitial();
			}
			catch (Exception ex)
			{
				logError("exception in IronSource: " + ex.toString(), ex);
			}

      catch (Error er)
      {
        logError("error in IronSource: " + er.toString(), er);
      }
		}
	}

	@Override
	public boolean showInterstitialAd()
	{
		// Passes a null placement name to IronSource.showInterstitial.
		return showInterstitialAd(null);
	}

	@Override
	public boolean showInterstitialAd(String placementName)
	{
		boolean showing = false;
		// Needs both configuration and initialization; otherwise the call reports failure and
		// returns false.
		if (m_isConfigured && m_isInitialized)
		{
			try
			{
				// An ad counts as ready if either IronSource or the local flag says so. Only when
				// both say no, for example after a failed load with nothing cached, does it
				// request a load and report failure.
				if (!IronSource.isInterstitialReady() && !m_isInterstitialReady)
				{
            fetchAd();

            logDebug("no ad is currently ready");
            onInterstitialFailedToShow();
          }
				else
				{
					logDebug("show");
					
					// Readiness is cleared before the show, so a second call before the next load
					// relies only on IronSource's own check.
					m_isInterstitialReady = false;
				  onInterstitialUnavailable();

					IronSource.showInterstitial(placementName);
					// True means the show was requested; whether it succeeds or fails arrives
					// later through the listener.
					showing = true;
				}
			}
			catch (Exception e)
			{
				logError("exception showing IronSource ad: " + e.toString(), e);
        onInterstitialFailedToShow();
			}

      catch (Error e)
      {
        logError("error showing IronSource ad: " + e.toString(), e);
        onInterstitialFailedToShow();
      }
		}
		else
		{
			logDebug("not configured");
      onInterstitialFailedToShow();
    }

		return showing;
	}
	
	@Override
	public void forceHide()
	{
		
	}
	
	@Override
	public String getSdkName()
	{
		return CommonIronSource.SDK_NAME;
	}

	@Override
	public String getSdkVersion()
	{
		return CommonIronSource.SDK_VERSION;
	}

	@Override
	public String getSdkId()
	{
		return CommonIronSource.SDK_ID;
	}
	
	/**
	 * Subclasses override this to bind the unit to a different shared instance.
	 */
	protected CommonIronSource getCommonInstance()
	{
		return CommonIronSource.getInstance();
	}
}
