/*
 * Shows a non-interactive lite-mode Huawei map preview of one coordinate, with a single marker
 * whose info window shows the snippet. The camera is fixed at construction from the shared
 * companion options at zoom 15, and gestures are off. onMapReady, reached through getMapAsync,
 * adds the marker and recenters the map. The owner must add lifecycleObserver to a Lifecycle so
 * that MapView's lifecycle calls are forwarded, and either that lifecycle's destruction or
 * releaseMap tears the map down. Height follows width by a fixed ratio, corners are clipped round,
 * and a released touch runs the block given to setOnClick.
 */
package com.quavoro.job.ui.position.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.HuaweiMapOptions
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.quavoro.job.R
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat

@SuppressLint("ViewConstructor")
class PositionMapView(
    context: Context,
    private val snippet: String?,
    private val latitude: Double,
    private val longitude: Double
) : MapView(
    context, mapOptions
        .camera(
            CameraPosition.builder()
                .target(LatLng(latitude, longitude))
                .zoom(15f)
                .build()
        )
), OnMapReadyCallback {

    /**
     * 高宽比
     */
    private val aspectRatio = 0.4347826f

    /**
     * Null until setOnClick is called; cleared when the observed lifecycle is destroyed.
     */
    private var clickBlock: (() -> Unit)? = null

    init {
        // Corners are clipped to a 5 dp round rect taken from the view's current size.
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(
                view: View?,
                outline: Outline?
            ) {
                view ?: return
                outline?.setRoundRect(0, 0, view.width, view.height, 5.dpToPxFloat(this@PositionMapView))
            }
        }
        // onMapReady runs once the map is available, not during construction.
        getMapAsync(this)
    }

    /**
     * The observer is removed first so that a later ON_DESTROY does not call onDestroy a second
     * time.
     */
    fun releaseMap(lifecycle: Lifecycle) {
        lifecycle.removeObserver(lifecycleObserver)
        onDestroy()
    }

    val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            // A null bundle means no saved map state is restored.
            this@PositionMapView.onCreate(null)
        }

        override fun onStart(owner: LifecycleOwner) {
            this@PositionMapView.onStart()
        }

        override fun onResume(owner: LifecycleOwner) {
            this@PositionMapView.onResume()
        }

        override fun onPause(owner: LifecycleOwner) {
            this@PositionMapView.onPause()
        }

        override fun onStop(owner: LifecycleOwner) {
            this@PositionMapView.onStop()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Unregisters itself and drops clickBlock so the lambda is not held after destruction.
            owner.lifecycle.removeObserver(this)
            this@PositionMapView.onDestroy()
            clickBlock = null
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Every ACTION_UP counts as a click, even after a drag, and returning true intercepts it
        // so children receive a cancel. This happens even when no block is set.
        if (ev?.action == MotionEvent.ACTION_UP) {
            clickBlock?.invoke()
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }


    override fun onMapReady(map: HuaweiMap) {
        map.apply {
            // Location, all gestures and the scale bar are off, and the logo sits at bottom-start
            // with 2 dp padding on each side.
            isMyLocationEnabled = false
            with(uiSettings) {
                isMyLocationButtonEnabled = false
                setAllGesturesEnabled(false)
                setScaleVisible(false)
                setLogoPosition(Gravity.START or Gravity.BOTTOM)
                setLogoPadding(
                    2.dpToPx(this@PositionMapView),
                    2.dpToPx(this@PositionMapView),
                    2.dpToPx(this@PositionMapView),
                    2.dpToPx(this@PositionMapView)
                )
            }
            setOnMarkerClickListener { marker ->
                if (marker != null && !marker.isInfoWindowShown) {
                    marker.hideInfoWindow()
                } else {
                    marker?.showInfoWindow()
                }
                // Returning true marks the marker click as handled.
                true
            }
            setInfoWindowAdapter(object : HuaweiMap.InfoWindowAdapter {
                // The inflated layout's root must be a TextView. It shows the marker's snippet and
                // is shifted 3 dp down.
                override fun getInfoWindow(marker: Marker): View {
                    return View.inflate(context, R.layout.layout_position_map_info_window, null)
                        .also { view ->
                            (view as TextView).run {
                                text = marker.snippet
                                translationY = 3.dpToPxFloat(view)
                            }
                        }
                }

                override fun getInfoContents(marker: Marker?): View? {
                    return null
                }
            })
            // A null snippet becomes an empty string, and the info window is shown right away.
            addMarker(
                MarkerOptions()
                    .position(LatLng(latitude, longitude))
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ssx_map_marker_base))
                    .snippet(snippet ?: "")
                    .visible(true)
                    .flat(false)
            ).showInfoWindow()
            moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
            // The same move is repeated from the view's message queue, after work already queued
            // there, such as a pending layout.
            post {
                moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced EXACTLY from the width, and the parent's height spec is ignored. For
        // example, 360 px wide gives (360 * 0.4347826).toInt() = 156 px tall.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                (View.MeasureSpec.getSize(widthMeasureSpec) * aspectRatio).toInt(),
                View.MeasureSpec.EXACTLY
            )
        )
    }

    fun setOnClick(block: () -> Unit) {
        // Replaces any earlier block.
        clickBlock = block
    }

    companion object {

        @Suppress("SpellCheckingInspection")
        val mapOptions = HuaweiMapOptions().run {
            mapType(HuaweiMap.MAP_TYPE_NORMAL) // 设置地图类型
            liteMode(true) // 轻量模式
            mapToolbarEnabled(false) // 是否启用地图工具栏
            zoomControlsEnabled(false) // 是否禁用缩放控件
            compassEnabled(false) // 是否禁用指南针
            tiltGesturesEnabled(false) // 是否禁用倾斜手势
            rotateGesturesEnabled(false) // 是否禁用旋转手势
            scrollGesturesEnabled(false) // 是否禁用滑屏手势
        }

    }

}
