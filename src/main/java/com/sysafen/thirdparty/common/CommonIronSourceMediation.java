/*
 * A variant of the shared IronSource setup that reports its own name, version and ID and keeps a
 * separate static instance slot, so it can exist alongside CommonIronSource without taking over
 * its registration.
 */
package com.sysafen.thirdparty.common;

public class CommonIronSourceMediation extends CommonIronSource
{
  public static final String SDK_NAME = "IronSource Mediation";
  public static final String SDK_VERSION = "6.9.0";
  public static final String SDK_ID = "ironsource_mediation";

  /**
   * Filled by the inherited constructor through the overridden setCommonInstance, and it hides the
   * parent field of the same name.
   */
  private static CommonIronSourceMediation m_instance;

  public CommonIronSourceMediation()
  {

  }

  @Override
  protected void setCommonInstance(CommonIronSource commonIronSource)
  {
    // The cast holds because the base constructor passes itself, which here is a
    // CommonIronSourceMediation.
    m_instance = (CommonIronSourceMediation) commonIronSource;
  }

  @Override
  protected CommonIronSource getCommonInstance()
  {
    return m_instance;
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

  /**
   * Hides the parent's static getInstance; the mediation interstitial unit reaches its shared
   * instance through this.
   */
  public static CommonIronSource getInstance()
  {
    return m_instance;
  }
}
