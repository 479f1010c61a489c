/*
 * Maps a layout id and the root view's tag to the matching generated binding class for five
 * education layouts. getDataBinder requires the view to carry a tag and checks both the id and the
 * exact tag string before building the binding; any other pair gives null. The multi-view
 * overload, the tag-to-layout lookup and the BR name lookup return only null or 0, so this mapper
 * handles single-root layouts alone.
 */
package com.torrerix.education;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrerix.education.databinding.EducationActivityClozeQuestionBindingImpl;
import com.torrerix.education.databinding.EducationActivityStepByEnglishBindingImpl;
import com.torrerix.education.databinding.EducationActivityTranslateBindingImpl;
import com.torrerix.education.databinding.EducationFragmentPhotoSearchSuccessBindingImpl;
import com.torrerix.education.databinding.EducationFragmentTextSearchResultBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      // An untagged view cannot be matched to any layout, so this throws instead of returning
      // null.
      throw new RuntimeException("view must have a tag");
    }
    // Both checks must hold. The right layout id with a different tag falls through and ends in
    // null.
    if (layoutId == R.layout.education_activity_cloze_question
        && "layout/education_activity_cloze_question_0".equals(tag)) {
      return new EducationActivityClozeQuestionBindingImpl(component, view);
    }
    if (layoutId == R.layout.education_activity_step_by_english
        && "layout/education_activity_step_by_english_0".equals(tag)) {
      return new EducationActivityStepByEnglishBindingImpl(component, view);
    }
    if (layoutId == R.layout.education_activity_translate
        && "layout/education_activity_translate_0".equals(tag)) {
      return new EducationActivityTranslateBindingImpl(component, view);
    }
    if (layoutId == R.layout.education_fragment_photo_search_success
        && "layout/education_fragment_photo_search_success_0".equals(tag)) {
      return new EducationFragmentPhotoSearchSuccessBindingImpl(component, view);
    }
    if (layoutId == R.layout.education_fragment_text_search_result
        && "layout/education_fragment_text_search_result_0".equals(tag)) {
      return new EducationFragmentTextSearchResultBindingImpl(component, view);
    }
    // Any layout or tag not matched above gives null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound as several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Always 0: no tag is mapped back to a layout id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR id names are provided.
    return null;
  }
}
