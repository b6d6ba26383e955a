// Stand-in for the maker's ad library (jp.co.ralsafen.nsdev.nsdevStdAdLibrary2), which can't be had:
// its reward-video screen that hides ads. No rewarded ad can be had here, so it says so, leaves the
// ads on and closes as cancelled.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class AdmobHiddenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The rewarded ad ids it would load; the other extras (debug flag, timer, style, banner id)
        // only shape the reward screen, which never shows here.
        String[] sAdHidden_admob_id_rw_list = getIntent().getStringArrayExtra("sAdHidden_admob_id_rw_list");
        int iRwCount = (sAdHidden_admob_id_rw_list == null) ? 0 : sAdHidden_admob_id_rw_list.length;

        Toast.makeText(this, "No rewarded ad can be shown here (" + iRwCount + " ad ids): ads stay on.", Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
