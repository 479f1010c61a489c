package com.torrerix.education.view

import android.view.LayoutInflater
import com.torrerix.education.databinding.EducationItemExtraTodoBinding

object ExtraTodoItemInflater : (LayoutInflater) -> EducationItemExtraTodoBinding {
    override fun invoke(inflater: LayoutInflater): EducationItemExtraTodoBinding =
        EducationItemExtraTodoBinding.inflate(inflater)
}
