/*
 * Binds the job_layout_position_share_mini_program layout, a FrameLayout root with images and
 * texts for a position card and a QR image. inflate builds the tree, attaches it when asked, and
 * defers to bind. bind looks up twenty-two children in a fixed order and throws with the resource
 * name of the first one missing. When every lookup succeeds, bind hands them all to the
 * constructor positionally. The constructor assigns the root, qrImage, and the eleven views from
 * companyLogo onward to fields.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JobLayoutPositionShareMiniProgramBinding implements ViewBinding {
    /**
     * These eleven fields carry no nullness annotation, but bind constructs the binding only after
     * checking that each of their views is non-null.
     */
    public final TextView companyIndustry;
    public final TextView companyCityIndustry;
    public final TextView companyName;
    public final TextView salary;
    public final TextView city;
    public final TextView positionName;
    public final TextView positionDegreeLabel2Text;
    public final ImageView positionDegreeLabel2;
    public final TextView positionDegreeLabel1Text;
    public final ImageView positionDegreeLabel1;
    public final ImageView companyLogo;

    /**
     * qrImage and rootLayout are the annotated fields. qrImage comes from the qr_image lookup in
     * bind.
     */
    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Parameter order is positional and must match the argument list in bind: the root, then
     * eleven views from back_image to tag_text, then eleven from company_logo to company_industry.
     */
    public JobLayoutPositionShareMiniProgramBinding(@NonNull final FrameLayout rootView,
            @NonNull final ImageView backImage,
            @NonNull final ImageView logoImage,
            @NonNull final ImageView qrImage,
            @NonNull final TextView titleText,
            @NonNull final TextView salaryText,
            @NonNull final TextView companyText,
            @NonNull final TextView locationText,
            @NonNull final TextView descriptionText,
            @NonNull final TextView educationText,
            @NonNull final TextView experienceText,
            @NonNull final TextView tagText, ImageView companyLogo, ImageView positionDegreeLabel1, TextView positionDegreeLabel1Text, ImageView positionDegreeLabel2, TextView positionDegreeLabel2Text, TextView positionName, TextView city, TextView salary, TextView companyName, TextView companyCityIndustry, TextView companyIndustry) {
        this.companyIndustry = companyIndustry;
        this.companyCityIndustry = companyCityIndustry;
        this.companyName = companyName;
        this.salary = salary;
        this.city = city;
        this.positionName = positionName;
        this.positionDegreeLabel2Text = positionDegreeLabel2Text;
        this.positionDegreeLabel2 = positionDegreeLabel2;
        this.positionDegreeLabel1Text = positionDegreeLabel1Text;
        this.positionDegreeLabel1 = positionDegreeLabel1;
        this.companyLogo = companyLogo;
        this.rootLayout = rootView;
        // rootLayout is the FrameLayout passed as rootView, the object getRoot returns.
        this.qrImage = qrImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }


  @NonNull
  public static JobLayoutPositionShareMiniProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLayoutPositionShareMiniProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach set to false keeps attachment under this method. With attachToParent true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.job_layout_position_share_mini_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLayoutPositionShareMiniProgramBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first view found
    // missing.
    int id;
    missingId: {
      // back_image is the first lookup, so a layout missing several views reports back_image
      // whenever it is among them.
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }
      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      // qr_image supplies the qrImage field. A null here makes the message name qr_image.
      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.salary_text;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }
      id = R.id.company_text;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }
      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.education_text;
      TextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }
      id = R.id.experience_text;
      TextView experienceText = ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }
      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }
      // From company_logo on, each lookup feeds one of the eleven unannotated fields, in the order
      // they reach the constructor.
      id = R.id.company_logo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.position_degree_label1;
      ImageView positionDegreeLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (positionDegreeLabel1 == null) {
        break missingId;
      }

      id = R.id.position_degree_label1_text;
      TextView positionDegreeLabel1Text = ViewBindings.findChildViewById(rootView, id);
      if (positionDegreeLabel1Text == null) {
        break missingId;
      }

      id = R.id.position_degree_label2;
      ImageView positionDegreeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (positionDegreeLabel2 == null) {
        break missingId;
      }

      id = R.id.position_degree_label2_text;
      TextView positionDegreeLabel2Text = ViewBindings.findChildViewById(rootView, id);
      if (positionDegreeLabel2Text == null) {
        break missingId;
      }

      id = R.id.position_name;
      TextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      // city and salary are separate IDs from location_text and salary_text above. Both of each
      // pair must exist for bind to succeed.
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_city_industry;
      TextView companyCityIndustry = ViewBindings.findChildViewById(rootView, id);
      if (companyCityIndustry == null) {
        break missingId;
      }

      id = R.id.company_industry;
      TextView companyIndustry = ViewBindings.findChildViewById(rootView, id);
      if (companyIndustry == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded. The root cast throws ClassCastException unless the
      // layout's top element is a FrameLayout.
      return new JobLayoutPositionShareMiniProgramBinding((FrameLayout) rootView, backImage, logoImage, qrImage, titleText, salaryText, companyText, locationText, descriptionText, educationText, experienceText, tagText, companyLogo, positionDegreeLabel1, positionDegreeLabel1Text, positionDegreeLabel2, positionDegreeLabel2Text, positionName, city, salary, companyName, companyCityIndustry, companyIndustry);
    }
    // Example: with back_image through company_name present but company_city_industry absent, id
    // equals R.id.company_city_industry here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
