/*
 * Shared IronSource setup for the ad units: it reads the app key and format flags from metadata,
 * passes data-consent changes to IronSource, and starts the IronSource SDK only once an
 * advertising ID arrives. Configuration (initializeSdkImpl, reported by isConfigured) and
 * initialization (initialize, reached from advertisingIdObtained, reported by isInitialized) are
 * separate steps. Ad units register one SdkListener per format, and each registered listener is
 * called once IronSource.init succeeds. A static instance set by the first constructed object lets
 * the ad units find this class, and subclasses redirect that slot by overriding setCommonInstance
 * and getCommonInstance. Activity pause and resume are passed on to IronSource.
 */
package com.sysafen.thirdparty.common;

import android.app.Activity;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.CommonSdk;
import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk;
import com.sysafen.enhance.sdks.implementation.OfferwallSdk;
import com.sysafen.enhance.sdks.implementation.OverlayAdSdk;
import com.sysafen.enhance.sdks.implementation.RewardedAdSdk;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

public class CommonIronSource extends CommonSdk
{
  public static final String SDK_NAME = "IronSource";
  public static final String SDK_VERSION = "6.9.0";
  public static final String SDK_ID = "ironsource";

  /**
   * Filled by the first constructor call through setCommonInstance and read by getInstance.
   */
  private static CommonIronSource m_instance;

  /**
   * True once metadata holds an app key and at least one IronSource format is enabled.
   */
  private boolean m_configured;

  /**
   * Set only after IronSource.init and the calls after it return without throwing, and it stops
   * initialize from running a second time.
   */
  boolean m_isInitialized;

  /**
   * Latest ID passed to advertisingIdObtained, used as the IronSource user ID; it must be
   * non-empty before init can run.
   */
  private String m_advertisingId;

  /**
   * Callback an ad unit registers to learn when the shared SDK has been initialized.
   */
  public interface SdkListener
  {
    void onInitialized();
  }

  /**
   * Read from metadata in initializeSdkImpl and handed to IronSource.init; ad units also check it
   * through getAppKey.
   */
  private String appKey;
  /**
   * One listener slot per ad format; a second set call replaces the earlier listener.
   */
  private SdkListener interstitialListener;
  private SdkListener rewardedListener;
  private SdkListener bannerListener;
  private SdkListener offerwallListener;

  public CommonIronSource()
  {
    // Only the first instance is kept. Because both calls are overridable, a subclass instance
    // registers in its own static slot and leaves this class's slot untouched.
    if (getCommonInstance() == null)
    {
      setCommonInstance(this);
    }
  }

  @Override
  protected void initializeSdkImpl()
  {
    appKey = Enhance.getStringMetadata("co.enhance.ironsource.app_key");

    // The key plus at least one of the four format flags is required; for example, a key with only
    // rewarded enabled still counts as configured.
    if (appKey == null
        || (!InterstitialAdSdk.getBooleanMetadata("co.enhance.ironsource.interstitial.enabled")
            && !RewardedAdSdk.getBooleanMetadata("co.enhance.ironsource.rewarded.enabled")
            && !OfferwallSdk.getBooleanMetadata("co.enhance.ironsource.offerwall.enabled")
            && !OverlayAdSdk.getBooleanMetadata("co.enhance.ironsource.banner.enabled")))
    {
      logDebug("not configured");
    }
    else
    {
      Enhance.getForegroundActivity();

      try
      {
        logDebug("initialize SDK");
        // Only marks the SDK as configured; IronSource.init waits for the advertising ID in
        // initialize.
        m_configured = true;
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
  public boolean requiresDataConsent()
  {
    return true;
  }

  @Override
  protected void onDataConsentStatusChange(DataConsent.Status oldConsentStatus, DataConsent.Status newConsentStatus)
  {
    try
    {
      // Only the two settled states are pushed to IronSource, and other statuses leave it
      // unchanged; the value sent comes from isDataConsentOptedIn, not from newConsentStatus.
      if ((newConsentStatus == DataConsent.Status.OPTED_IN) || (newConsentStatus == DataConsent.Status.OPTED_OUT))
      {
        IronSource.setConsent(isDataConsentOptedIn());
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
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
    // Runs once, and only with a non-null, non-empty advertising ID; an empty ID leaves the SDK
    // uninitialized until a later call brings a usable one.
    if ((!m_isInitialized) && (m_advertisingId != null) && !m_advertisingId.isEmpty())
    {
      try
      {
        IronSource.setUserId(m_advertisingId);

        // Client-side callbacks are turned on in the Supersonic adapter config before
        // IronSource.init runs.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        IronSource.init(Enhance.getForegroundActivity(), appKey);
        // Called in this order, so the last lifecycle call IronSource gets after init is a resume
        // on the foreground activity.
        IronSource.onPause(Enhance.getForegroundActivity());
        IronSource.onResume(Enhance.getForegroundActivity());

        // Set before the listeners run, so an ad unit that checks isInitialized from its callback
        // sees true.
        m_isInitialized = true;

        // Only listeners that are already registered are called here; ad units that register later
        // check isInitialized themselves while configuring.
        if (interstitialListener != null)
        {
          interstitialListener.onInitialized();
        }

        if (rewardedListener != null)
        {
          rewardedListener.onInitialized();
        }

        if (bannerListener != null)
        {
          bannerListener.onInitialized();
        }

        if (offerwallListener != null)
        {
          offerwallListener.onInitialized();
        }

        // Integration validation runs only when the debug metadata flag is set.
        if (RewardedAdSdk.getBooleanMetadata("fgl.enhance.debug"))
        {
          IntegrationHelper.validateIntegration(Enhance.getForegroundActivity());
        }
      }
      catch (Exception ex)
      {
        // If anything throws before m_isInitialized is set, the flag stays false, and a later
        // advertisingIdObtained call retries the whole sequence.
        logError("exception in IronSource: " + ex.toString(), ex);
      }
      catch (Error er)
      {
        logError("error in IronSource: " + er.toString(), er);
      }
    }
  }

  @Override
  public void advertisingIdObtained(String advertisingId)
  {
    super.advertisingIdObtained(advertisingId);

    // Each new ID is stored, but once the SDK is initialized, initialize does nothing with it.
    m_advertisingId = advertisingId;

    initialize();
  }

  @Override
  public void activityOnResume(Activity activity)
  {
    super.activityOnResume(activity);

    // Passes the foreground activity from Enhance rather than the activity argument.
    IronSource.onResume(Enhance.getForegroundActivity());
  }

  @Override
  public void activityOnPause(Activity activity)
  {
    super.activityOnPause(activity);

    IronSource.onPause(Enhance.getForegroundActivity());
  }

  @Override
  public boolean isConfigured()
  {
    return m_configured;
  }

  @Override
  public String getSdkName()
  {
    return SDK_NAME;
  }

  @Override
  public String getSdkVersion()
  {
    return SDK_VERSION;
  }

  @Override
  public String getSdkId()
  {
    return SDK_ID;
  }

  public String getAppKey()
  {
    return appKey;
  }

  /**
   * Reads this class's static slot, so it stays null when only a subclass instance has been
   * constructed.
   */
  public static CommonIronSource getInstance()
  {
    return m_instance;
  }

  public boolean isInitialized()
  {
    return m_isInitialized;
  }

  public void setInterstitialListener(SdkListener interstitialListener)
  {
    this.interstitialListener = interstitialListener;
  }

  public void setRewardedListener(SdkListener rewardedListener)
  {
    this.rewardedListener = rewardedListener;
  }

  public void setBannerListener(SdkListener bannerListener)
  {
    this.bannerListener = bannerListener;
  }

  public void setOfferwallListener(SdkListener offerwallListener)
  {
    this.offerwallListener = offerwallListener;
  }

  /**
   * Subclasses override this pair to keep their own static instance.
   */
  protected void setCommonInstance(CommonIronSource commonIronSource)
  {
    m_instance = commonIronSource;
  }

  protected CommonIronSource getCommonInstance()
  {
    return m_instance;
  }
}
