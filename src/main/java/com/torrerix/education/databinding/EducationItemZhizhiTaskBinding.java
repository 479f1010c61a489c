/*
 * Wraps the education_item_zhizhi_task layout in an object with one typed field per child view.
 * The root is a ConstraintLayout, and its children are a check box, two rounded text views, a
 * rounded edit field and an image. Both inflate overloads end in bind, which finds every child by
 * id before the constructor runs, so a returned instance never holds a missing view.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationItemZhizhiTaskBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final CheckBox checkBox;
   @NonNull
   public final RoundTextView container;
   @NonNull
   public final RoundTextView del;
   @NonNull
   public final RoundEditText edit;
   @NonNull
   public final ImageView img;

   private EducationItemZhizhiTaskBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull RoundTextView container, @NonNull RoundTextView del, @NonNull RoundEditText edit, @NonNull ImageView img) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.container = container;
      this.del = del;
      this.edit = edit;
      this.img = img;
   }

   @NonNull
   public static EducationItemZhizhiTaskBinding bind(@NonNull View rootView) {
      // Each lookup runs only after the previous one succeeded, and id is reassigned before each
      // one, so on failure id still holds the missing view's id. For example, with checkBox and
      // container found but del absent, id is R.id.del and the exception message ends with a name
      // of the form package:id/del.
      int id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox != null) {
         id = R.id.container;
         RoundTextView container = rootView.findViewById(id);
         if (container != null) {
            id = R.id.del;
            RoundTextView del = rootView.findViewById(id);
            if (del != null) {
               id = R.id.edit;
               RoundEditText edit = rootView.findViewById(id);
               if (edit != null) {
                  id = R.id.img;
                  ImageView img = rootView.findViewById(id);
                  if (img != null) {
                     // The cast requires the bound view itself to be a ConstraintLayout; another
                     // root type throws ClassCastException here even after all five children were
                     // found.
                     return new EducationItemZhizhiTaskBinding((ConstraintLayout)rootView, checkBox, container, del, edit, img);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
   }

   @NonNull
   public static EducationItemZhizhiTaskBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static EducationItemZhizhiTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater's attach flag is always false, so parent only supplies layout parameters.
      // Attaching happens in addView below, so a true attachToParent needs a non-null parent.
      View root = inflater.inflate(R.layout.education_item_zhizhi_task, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
