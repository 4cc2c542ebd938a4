/*
 * Typed view holder for the report_xml layout: a title, an EditText for report text, a close image
 * and two buttons, under a RelativeLayout root. inflate builds the root, optionally attaches it,
 * and passes it to bind. bind resolves five child ids and reuses the root itself for relayWrap. A
 * missing id ends in an exception that names it.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ReportXmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView cancelImg;

  @NonNull
  public final EditText edtReport;

  /**
   * Not found by id: bind sets this to the root, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout relayWrap;

  @NonNull
  public final TextView txtTitle;

  private ReportXmlBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull ImageView cancelImg, @NonNull EditText edtReport,
      @NonNull RelativeLayout relayWrap, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.cancelImg = cancelImg;
    this.edtReport = edtReport;
    this.relayWrap = relayWrap;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportXmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportXmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.report_xml, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportXmlBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cancel_img;
      ImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.edt_report;
      EditText edtReport = ViewBindings.findChildViewById(rootView, id);
      if (edtReport == null) {
        break missingId;
      }

      // relayWrap is the root cast to RelativeLayout rather than a child lookup; any other root
      // type throws ClassCastException here, before txt_title is checked.
      RelativeLayout relayWrap = (RelativeLayout) rootView;

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView and relayWrap refer to the same object, so it is passed twice.
      return new ReportXmlBinding((RelativeLayout) rootView, btnCancel, btnSure, cancelImg,
          edtReport, relayWrap, txtTitle);
    }
    // id still holds the value of the lookup that failed, and this turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
