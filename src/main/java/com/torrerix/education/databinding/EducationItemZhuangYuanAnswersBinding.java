/*
 * Collects the five child views of the education_item_zhuang_yuan_answers layout as fields on an
 * object whose root is a ConstraintLayout: a badge image, a rounded background image, two text
 * views and a rounded startAnswer text view. The inflate overloads inflate the layout and hand the
 * root to bind, which resolves each child by id and only then builds the object. getRoot returns
 * that same root view.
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

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationItemZhuangYuanAnswersBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView badge;
   @NonNull
   public final RoundImageView bg;
   @NonNull
   public final TextView count;
   @NonNull
   public final TextView label;
   @NonNull
   public final RoundTextView startAnswer;

   private EducationItemZhuangYuanAnswersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge, @NonNull RoundImageView bg, @NonNull TextView count, @NonNull TextView label, @NonNull RoundTextView startAnswer) {
      this.rootView = rootView;
      this.badge = badge;
      this.bg = bg;
      this.count = count;
      this.label = label;
      this.startAnswer = startAnswer;
   }

   @NonNull
   public static EducationItemZhuangYuanAnswersBinding bind(@NonNull View rootView) {
      // Children are resolved in the fixed order badge, bg, count, label, startAnswer. The first
      // null ends the chain, so only the first missing view is reported, using the id value held
      // when the chain stopped.
      int id = R.id.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge != null) {
         id = R.id.bg;
         RoundImageView bg = rootView.findViewById(id);
         if (bg != null) {
            id = R.id.count;
            TextView count = rootView.findViewById(id);
            if (count != null) {
               id = R.id.label;
               TextView label = rootView.findViewById(id);
               if (label != null) {
                  id = R.id.startAnswer;
                  RoundTextView startAnswer = rootView.findViewById(id);
                  if (startAnswer != null) {
                     // rootView is cast without a check, so bind works only on a view that is
                     // itself a ConstraintLayout, such as the root inflated below.
                     return new EducationItemZhuangYuanAnswersBinding((ConstraintLayout)rootView, badge, bg, count, label, startAnswer);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
   }

   @NonNull
   public static EducationItemZhuangYuanAnswersBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static EducationItemZhuangYuanAnswersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent while keeping the inflater's attach flag false gives the root layout
      // parameters generated from parent. The explicit addView then attaches it only when asked.
      View root = inflater.inflate(R.layout.education_item_zhuang_yuan_answers, parent, false);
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
