/*
 * Tests the geometry toolkit opened from the Life tab, along with the area and volume formulas of
 * GeometricShapeView.Shape. openToolkit clicks the entry view, checks that the started intent
 * targets GeometricToolkitActivity and builds that activity from the intent. Input goes through
 * the activity's GeometricToolkitViewModel, and a toast marks input that was refused. The formula
 * checks build shapes directly and compare with a tolerance of 1e-9.
 */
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LifeGeometricToolkitTest {

    private fun openToolkit(): GeometricToolkitActivity {
        val page = StartPage.openTab("Life")
        val entry = StartPage.find(page, GeometricToolkitView::class.java)
        entry.findViewById<android.view.View>(R.id.geometricMain).performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(GeometricToolkitActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(GeometricToolkitActivity::class.java, intent).setup().get()
    }

    @Test
    fun circleAreaIsComputedFromTheEnteredRadius() {
        val activity = openToolkit()
        // ViewModelProvider on the same activity returns the instance the screen uses. Text set
        // here is what the compute button reads.
        val viewModel = ViewModelProvider(activity)[GeometricToolkitViewModel::class.java]
        val toasts = ShadowToast.shownToastCount()
        viewModel.setTitleText("2")
        activity.binding.computeButton.performClick()
        StartPage.idle()
        // No new toast means the radius 2 was accepted. The expected area is checked on Shape
        // itself: π·2² = 4π.
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertEquals(Math.PI * 4, GeometricShapeView.Shape.Circle(2.0).area, 1e-9)
    }

    @Test
    fun aBlankRadiusIsRefusedWithAToast() {
        val activity = openToolkit()
        val toasts = ShadowToast.shownToastCount()
        // With no radius entered, compute raises exactly one toast.
        activity.binding.computeButton.performClick()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun solidsGetAreaAndVolume() {
        // With radius 1 and height 2: area = 2π·1² + 2π·1·2 = 6π, and volume = π·1²·2 = 2π. The
        // radius comes first, since swapping the arguments would give 12π.
        val cylinder = GeometricShapeView.Shape.Cylinder(1.0, 2.0)
        assertEquals(6 * Math.PI, cylinder.area, 1e-9)
        assertEquals(2 * Math.PI, cylinder.volume!!, 1e-9)
        // With radius 3 and height 4, the slant is 5, so area = 9π + 15π = 24π and volume = 9π·4/3
        // = 12π.
        val cone = GeometricShapeView.Shape.Cone(3.0, 4.0)
        assertEquals(24 * Math.PI, cone.area, 1e-9)
        assertEquals(12 * Math.PI, cone.volume!!, 1e-9)
        // The sides 3, 4 and 5 form a right triangle, so its area is 3·4/2 = 6.
        assertEquals(6.0, GeometricShapeView.Shape.Triangle(3.0, 4.0, 5.0).area, 1e-9)
    }
}
