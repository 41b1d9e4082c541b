// Stand-in for the IronSource ad SDK, written from the adapters' calls.
package com.ironsource.mediationsdk.logger;

public class IronSourceError
{
  private final int m_errorCode;
  private final String m_errorMessage;

  public IronSourceError(int errorCode, String errorMessage)
  {
    m_errorCode = errorCode;
    m_errorMessage = errorMessage;
  }

  /**
   * The real class also offers getErrorCode and getErrorMessage; this stub only prints them.
   */
  @Override
  public String toString()
  {
    return "errorCode:" + m_errorCode + ", errorMessage:" + m_errorMessage;
  }
}
