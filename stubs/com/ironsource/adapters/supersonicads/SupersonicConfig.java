// Stand-in for the IronSource ad SDK, written from the adapters' calls.
package com.ironsource.adapters.supersonicads;

import android.util.Log;

public class SupersonicConfig
{
  private static final SupersonicConfig m_configObj = new SupersonicConfig();

  public static SupersonicConfig getConfigObj()
  {
    return m_configObj;
  }

  /**
   * This only logs; the real config keeps the setting.
   */
  public void setClientSideCallbacks(boolean clientSideCallbacks)
  {
    Log.i("IronSource", "setClientSideCallbacks " + clientSideCallbacks);
  }
}
