// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation; no registry serves the
// library): written from the app's callers, which extend it as their base activity and route the
// back key through onBackPressedSupport().
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Back: the fragments' and the activity's own handling (pop a fragment, else finish). */
    @SuppressWarnings("deprecation")
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
