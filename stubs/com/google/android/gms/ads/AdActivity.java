// Stand-in for Google Mobile Ads (play-services-ads), not served by the registry: called members only.
package com.google.android.gms.ads;

import android.app.Activity;

/** The network's own full-screen activity; the stand-in shows its ads in a dialog, so this stays empty. */
public final class AdActivity extends Activity {
}
