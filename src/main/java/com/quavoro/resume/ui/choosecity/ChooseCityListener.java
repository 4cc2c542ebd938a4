/*
 * Handles two callbacks for the city chooser: the result of a location-permission request, and
 * window insets. When permission is granted it finds the first Positioning entry in the adapter's
 * items, replaces it with a new Positioning item, and redraws only that row. It then asks the view
 * model's lazily created location manager for one fresh location. On denial it marks the location
 * as failed in the adapter, shows a toast and records a failure event. The insets handler pads the
 * root view below the status bar and pads the city list above the bottom bar.
 */
package com.quavoro.resume.ui.choosecity;

import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.quavoro.dalibrary.DAHelper;
import com.quavoro.ktutils.core.ScreenExtKt;
import com.quavoro.ktutils.core.ToastExtKt;
import com.quavoro.resume.ui.choosecity.adapter.CityListAdapter;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import kotlin.Lazy;

public final class ChooseCityListener implements OnApplyWindowInsetsListener, ActivityResultCallback<Boolean> {
    public final ChooseCityActivity activity;

    public ChooseCityListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    // Location permission result: on grant marks the entry as positioning and requests a single location,
    // otherwise marks the location as failed and reports it
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean result) {
        boolean isGranted = result.booleanValue();
                ChooseCityActivity chooseCityActivity = this.activity;
        if (isGranted) {
            CityListAdapter cityListAdapter = chooseCityActivity.getCityListAdapter();
            ArrayList arrayList = cityListAdapter.getItems();
            Iterator itemIterator = arrayList.iterator();
            // Linear scan for the first Positioning item. A match breaks with the index unchanged,
            // and running out of items sets it to -1. For example, if the second item is the first
            // Positioning entry, the index is incremented once and the loop breaks with 1.
            int positioningIndex = 0;
            while (true) {
                if (!itemIterator.hasNext()) {
                    positioningIndex = -1;
                    break;
                } else if (itemIterator.next() instanceof ChooseCityVM.LocationType.Positioning) {
                    break;
                } else {
                    positioningIndex++;
                }
            }
            // With no Positioning entry, including an empty list, no row is touched, but the
            // location request below is still sent.
            if (positioningIndex > -1) {
                // The entry is replaced with a new object rather than mutated, and only that row
                // is redrawn.
                arrayList.set(positioningIndex, new ChooseCityVM.LocationType.Positioning("定位中", false));
                cityListAdapter.notifyItemChanged(positioningIndex);
            }
            ChooseCityVM viewModel = chooseCityActivity.getViewModel();
            TencentLocationRequest locationRequest = TencentLocationRequest.create();
            locationRequest.setRequestLevel(3);
            locationRequest.setLocMode(11);
            // getValue creates the manager on first use. The view model is passed as the listener,
            // and callbacks are posted on the main looper.
            viewModel.getLocationManager().getValue().requestSingleFreshLocation(locationRequest, viewModel, Looper.getMainLooper());
            // Returning here keeps the denial handling below from running after a grant.
            return;
        }
        chooseCityActivity.getCityListAdapter().markLocationFailed();
        ToastExtKt.showToast(chooseCityActivity, "应用没有位置权限");
        chooseCityActivity.addLocationFailedEvent();
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The top padding is replaced by the status-bar inset rather than added to it, so repeated
        // inset dispatches do not accumulate.
        v.setPadding(v.getPaddingLeft(), barInsets.top, v.getPaddingRight(), v.getPaddingBottom());
        ChooseCityActivity chooseCityActivity = this.activity;
        View cityList = chooseCityActivity.getViewBinding().cityList;
        // The bottom padding is the bar inset plus dpToPx of 86. If that call yields 258 and the
        // inset is 48, the padding is 306.
        cityList.setPadding(cityList.getPaddingLeft(), cityList.getPaddingTop(), cityList.getPaddingRight(), barInsets.bottom + ScreenExtKt.dpToPx(86, chooseCityActivity));
        // The insets are returned unchanged, so child views still receive them.
        return insets;
    }
}
