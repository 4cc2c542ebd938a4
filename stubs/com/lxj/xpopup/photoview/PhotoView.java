// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: an image view that
// can be zoomed and panned (see PhotoViewAttacher, held in OooOO0). Written from the app's callers.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoViewAttacher OooOO0;
    private ScaleType pendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        OooOO0 = new PhotoViewAttacher(this);
        super.setScaleType(ScaleType.MATRIX);
        if (pendingScaleType != null) {
            OooOO0.setScaleType(pendingScaleType);
        }
    }

    /** How the image is fitted before any zoom; the view itself always draws through a matrix. */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (OooOO0 == null) {
            pendingScaleType = scaleType;
        } else {
            OooOO0.setScaleType(scaleType);
        }
    }

    @Override
    public ScaleType getScaleType() {
        return OooOO0 == null ? ScaleType.MATRIX : OooOO0.getScaleType();
    }

    public void setZoomable(boolean zoomable) {
        OooOO0.setZoomable(zoomable);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        OooOO0.setOnViewTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (OooOO0 != null) {
            OooOO0.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (OooOO0 != null) {
            OooOO0.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (OooOO0 != null) {
            OooOO0.update();
        }
    }
}
