/*
 * Starts a Splunk Mint session as soon as the application is created.
 */
package ninja.janibek.astanapage;

import android.app.Application;

import com.splunk.mint.Mint;

public class MyApplication extends Application
{
  @Override
  public void onCreate()
  {
    Mint.initAndStartSession(this, "YOUR_MINT_API_KEY");
  }
}
