/*
 * The same interstitial unit, reported under the mediation name, version and ID and bound to the
 * CommonIronSourceMediation shared instance, so its configuration check, consent status and
 * listener registration all follow that instance.
 */
package com.sysafen.thirdparty.interstitial;

import com.sysafen.thirdparty.common.CommonIronSource;
import com.sysafen.thirdparty.common.CommonIronSourceMediation;

public class InterstitialIronSourceMediation extends InterstitialIronSource
{
  @Override
  public String getSdkName()
  {
    return CommonIronSourceMediation.SDK_NAME;
  }
 
  @Override
  public String getSdkVersion()
  {
    return CommonIronSourceMediation.SDK_VERSION;
  }

  @Override
  public String getSdkId()
  {
    return CommonIronSourceMediation.SDK_ID;
  }

  @Override
  protected CommonIronSource getCommonInstance()
  {
    return CommonIronSourceMediation.getInstance();
  }
}
