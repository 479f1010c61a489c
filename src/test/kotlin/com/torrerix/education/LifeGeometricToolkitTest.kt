package com.torrerix.education

import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.solrinex.bbzf.StartPage
import com.torrerix.education.activity.GeometricToolkitActivity
import com.torrerix.education.databinding.EducationActivityGeometricToolkitBinding
import com.torrerix.education.view.GeometricShapeView
import com.torrerix.education.view.GeometricToolkitView
import com.torrerix.education.viewmodel.GeometricToolkitViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LifeGeometricToolkitTest {

    @Test
    fun solidsGetAreaAndVolume() {
        val cylinder = GeometricShapeView.Shape.Cylinder(1.0, 2.0)
        assertEquals(6 * Math.PI, cylinder.area, 1e-9)
        assertEquals(2 * Math.PI, cylinder.volume!!, 1e-9)
        val cone = GeometricShapeView.Shape.Cone(3.0, 4.0)
        assertEquals(24 * Math.PI, cone.area, 1e-9)
        assertEquals(12 * Math.PI, cone.volume!!, 1e-9)
        assertEquals(6.0, GeometricShapeView.Shape.Triangle(3.0, 4.0, 5.0).area, 1e-9)
    }
}
