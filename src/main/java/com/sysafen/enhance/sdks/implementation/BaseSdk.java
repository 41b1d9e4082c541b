/*
 * Keeps each SDK's data-consent status in an instance field and hands set-up and consent changes
 * to the subclass. initializeSdk and setDataConsentStatus do the shared part and then call the
 * abstract hooks initializeSdkImpl and onDataConsentStatusChange. Every log line goes out under
 * the tag that getSdkName returns, so that method must work before the first log call.
 */
package com.sysafen.enhance.sdks.implementation;

import android.os.Bundle;
import android.util.Log;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.Enhance;

/**
 * What every SDK the host drives has in common: its set-up, the user's data consent and its log.
 */
public abstract class BaseSdk
{
  private DataConsent.Status m_dataConsentStatus = DataConsent.Status.UNKNOWN;

  /**
   * A flag from the app's manifest meta-data; false when it is absent.
   */
  public static boolean getBooleanMetadata(String name)
  {
    Bundle metaData = Enhance.getMetadata();
    // Bundle.getBoolean gives false for a missing key and for a key that holds a non-boolean
    // value.
    return metaData != null && metaData.getBoolean(name);
  }

  public void initializeSdk()
  {
    initializeSdkImpl();
  }

  public DataConsent.Status getDataConsentStatus()
  {
    return m_dataConsentStatus;
  }

  public boolean isDataConsentOptedIn()
  {
    return getDataConsentStatus() == DataConsent.Status.OPTED_IN;
  }

  /**
   * The host gives the user's choice here; the SDK hears of it through onDataConsentStatusChange.
   */
  public void setDataConsentStatus(DataConsent.Status dataConsentStatus)
  {
    DataConsent.Status oldConsentStatus = m_dataConsentStatus;
    m_dataConsentStatus = dataConsentStatus;
    // The hook runs even when the new status equals the old one, so an SDK sees repeated calls. It
    // gets both values so that it can tell them apart.
    onDataConsentStatusChange(oldConsentStatus, dataConsentStatus);
  }

  protected abstract void initializeSdkImpl();

  protected abstract void onDataConsentStatusChange(DataConsent.Status oldConsentStatus, DataConsent.Status newConsentStatus);

  public abstract boolean requiresDataConsent();

  public abstract boolean autoConfirmDataConsentOptIn();

  public abstract DataConsent.Type getRecommendedDataConsentType();

  public abstract String getSdkName();

  public abstract String getSdkVersion();

  public abstract String getSdkId();

  protected void logDebug(String message)
  {
    Log.d(getSdkName(), message);
  }

  protected void logError(String message, Throwable throwable)
  {
    Log.e(getSdkName(), message, throwable);
  }
}
