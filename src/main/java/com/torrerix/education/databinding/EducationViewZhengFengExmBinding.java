/*
 * Holds typed references to the fifteen child views of the education_view_zheng_feng_exm layout,
 * plus its ConstraintLayout root. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up every required id in a fixed order and either returns a fully populated instance or throws.
 * Because the constructor is private and only bind calls it, a constructed binding never holds a
 * null field.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationViewZhengFengExmBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView backButton;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final RoundTextView goButton;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView killImage;

  @NonNull
  public final TextView kuaijiText;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView smokeText;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final ImageView wrongImage;

  /**
   * Private, so bind is the only way to build an instance; each argument is stored unchanged in
   * its matching field.
   */
  private EducationViewZhengFengExmBinding(@NonNull ConstraintLayout root,
      @NonNull RoundTextView backButton, @NonNull TextView bankText, @NonNull RoundTextView goButton,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView killImage,
      @NonNull TextView kuaijiText, @NonNull ImageView progressImage, @NonNull TextView sizeText,
      @NonNull TextView smokeText, @NonNull ImageView starImage, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull ImageView wrongImage) {
    this.root = root;
    this.backButton = backButton;
    this.bankText = bankText;
    this.goButton = goButton;
    this.image1 = image1;
    this.image2 = image2;
    this.killImage = killImage;
    this.kuaijiText = kuaijiText;
    this.progressImage = progressImage;
    this.sizeText = sizeText;
    this.smokeText = smokeText;
    this.starImage = starImage;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.wrongImage = wrongImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationViewZhengFengExmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewZhengFengExmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done by hand
    // below, so attachToParent true requires a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.education_view_zheng_feng_exm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static EducationViewZhengFengExmBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Each lookup leaves this block at the first null result. For example, if R.id.back is found
    // but R.id.bank is not, id stays at R.id.bank and the later ids are never searched.
    missingId: {
      id = R.id.back;
      RoundTextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bankText = rootView.findViewById(id);
      if (bankText == null) {
        break missingId;
      }

      id = R.id.go;
      RoundTextView goButton = rootView.findViewById(id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.kill;
      ImageView killImage = rootView.findViewById(id);
      if (killImage == null) {
        break missingId;
      }

      id = R.id.kuaiji;
      TextView kuaijiText = rootView.findViewById(id);
      if (kuaijiText == null) {
        break missingId;
      }

      id = R.id.progress;
      ImageView progressImage = rootView.findViewById(id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.size;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.smoke;
      TextView smokeText = rootView.findViewById(id);
      if (smokeText == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView starImage = rootView.findViewById(id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.wrong;
      ImageView wrongImage = rootView.findViewById(id);
      if (wrongImage == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new EducationViewZhengFengExmBinding((ConstraintLayout) rootView, backButton,
          bankText, goButton, image1, image2, killImage, kuaijiText, progressImage, sizeText,
          smokeText, starImage, view1, view2, view3, wrongImage);
    }
    // Reached only through a break; the failing id is turned into its resource name, which ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
