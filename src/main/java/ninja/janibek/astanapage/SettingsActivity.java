package ninja.janibek.astanapage;

import android.app.Activity;

/**
 * The settings screen. No code reads a preference yet, so it holds none.
 */
public class SettingsActivity extends Activity {
}
