/*
 * Two enums shared by the consent API: the user's consent status, and the way an SDK prefers
 * consent to be asked for.
 */
package co.enhance.core;

/**
 * The user's choice on data collection, as the host hands it to each SDK, and the way an SDK
 * prefers to be asked for it.
 */
public class DataConsent
{
  public enum Status
  {
    // The start value, until the user has chosen.
    UNKNOWN,
    OPTED_IN,
    OPTED_OUT
  }

  public enum Type
  {
    API
  }
}
