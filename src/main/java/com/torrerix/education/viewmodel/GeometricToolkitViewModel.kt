/*
 * Holds the current shape type and four display texts for a geometric shape screen as LiveData,
 * each backed by a private mutable holder that only this class writes. The shape type starts as
 * CIRCLE and every text starts empty. Screens observe the read-only properties, and the setters
 * replace a value and notify active observers.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torrerix.education.view.GeometricShapeView

class GeometricToolkitViewModel : ViewModel() {

    // Shape type
    private val _shapeType = MutableLiveData(GeometricShapeView.ShapeType.CIRCLE)
    val shapeType: LiveData<GeometricShapeView.ShapeType> = _shapeType

    // Label text
    private val _labelText = MutableLiveData("")
    val labelText: LiveData<String> = _labelText

    // Description text
    private val _descriptionText = MutableLiveData("")
    val descriptionText: LiveData<String> = _descriptionText

    // Hint text
    private val _hintText = MutableLiveData("")
    val hintText: LiveData<String> = _hintText

    // Title text
    private val _titleText = MutableLiveData("")
    val titleText: LiveData<String> = _titleText

    /**
     * Assigning value directly is only allowed on the main thread, so this and the other setters
     * must be called from it.
     */
    fun setShapeType(type: GeometricShapeView.ShapeType) {
        _shapeType.value = type
    }

    fun setLabelText(text: String) {
        _labelText.value = text
    }

    fun setDescriptionText(text: String) {
        _descriptionText.value = text
    }

    fun setHintText(text: String) {
        _hintText.value = text
    }

    fun setTitleText(text: String) {
        _titleText.value = text
    }
}
