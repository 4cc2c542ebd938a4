// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation; no registry serves the
// library): written from the app's callers, which extend it as their base activity and handle the
// back key in onBackPressedSupport().
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    /** Sends back presses that no fragment takes to onBackPressedSupport(). */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            setEnabled(false);
            try {
                onBackPressedSupport();
            } finally {
                setEnabled(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /** Back: the activity's own handling (pop a fragment, else finish). */
    @SuppressWarnings("deprecation")
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
