/*
 * Runs an area calculator for six shape kinds. A nav list picks the shape, up to three numeric
 * fields feed the view model, and a custom shape view draws the result. Each field's TextWatcher
 * pushes every change into a view-model LiveData, and drawing and computing read those LiveData
 * values rather than the EditTexts. Picking a shape clears the fields and then sets the view
 * model's shape type, whose observers relabel the inputs and redraw. Compute validates the shown
 * fields, draws the shape and writes its area into the output field, whose watcher stores it as
 * the hint text that copy puts on the clipboard.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.GeometricNavAdapter
import com.torrerix.education.data.GeometricNavData
import com.torrerix.education.data.GeometricToolkitViewData
import com.torrerix.education.databinding.EducationActivityGeometricToolkitBinding
import com.torrerix.education.view.GeometricShapeView
import com.torrerix.education.view.GeometricShapeView.ShapeType
import com.torrerix.education.viewmodel.GeometricToolkitViewModel
import unnamed.StringDecoder

/**
 * The screen's content comes from its inflated binding. Its shape and field values live in the
 * view model, so this class mostly wires listeners and turns LiveData values into drawing and area
 * calls.
 */
class GeometricToolkitActivity : BaseActivity<EducationActivityGeometricToolkitBinding>() {
    /**
     * The view model holds the selected shape type and the text of all four fields. Methods here
     * read field values from it, not from the views.
     */
    private val viewModel by viewModels<GeometricToolkitViewModel>()
    /**
     * This is lateinit and is assigned in setupViews. The shape-type observer writes to it, so the
     * observer must not fire before setupViews has run.
     */
    private lateinit var navAdapter: GeometricNavAdapter
    /**
     * This holds the Intent payload cast in setupViews. Only its background URL and theme colour
     * are read here.
     */
    private lateinit var viewData: GeometricToolkitViewData
    /**
     * The filter rebuilds the text as it would look after the edit and accepts or rejects that
     * whole result. For example, with dest "12", source "3" and dstart = dend = 2, newText is
     * "123".
     */
    private val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val newText = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end).toString() +
                dest.subSequence(dend, dest.length).toString()

        // An empty result is always accepted, so the user can delete everything. Any other result
        // must equal one of the two fixed strings or match the pattern.
        if (newText.isEmpty() || newText == StringDecoder.decode("") || newText == StringDecoder.decode("") ||
            newText.matches(Regex(StringDecoder.decode("")))
        ) {
            null // 允许输入
        } else {
            "" // 拒绝输入
        }
    }

    /**
     * This sets up the whole screen once: it reads the Intent payload, applies the theme, fills
     * the nav list, then seeds the fields, filters, watchers and buttons, in that order.
     */
    private fun setupViews() {
        // 获取 Intent 传递的参数
        val data =
            intent.getSerializableExtra(StringDecoder.decode(""))
        // Without the payload there is no theme or background to apply, so the screen shows a
        // message and closes. The return stops the rest of the setup from touching the missing
        // data.
        if (data == null) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // The cast expects a GeometricToolkitViewData. A payload of another Serializable type
        // would throw here.
        this.viewData = data as GeometricToolkitViewData
        // 设置背景图片
        GlideUtils.loadImage(viewData.bgImgUrl, binding.background)

        // 设置主题色
        val themeColor = Color.parseColor(viewData.themeColor)
        // The colour is parsed with Color.parseColor, which throws IllegalArgumentException on a
        // string it cannot parse. So viewData.themeColor must be a valid colour string.
        binding.geometricShapeView.setStrokeColor(
            themeColor
        )
        // Alpha 22 out of 255 gives about 9% opacity. The fields get a faint tint of the theme
        // colour while the buttons below use it at full strength.
        binding.inputA.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, 22))
        binding.inputB.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, 22))
        binding.inputC.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, 22))
        binding.outputInput.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, 22))
        binding.computeButton.setBackgroundColor(themeColor)
        binding.copyButton.setBackgroundColor(themeColor)
        binding.clearButton.setBackgroundColor(themeColor)

        // 设置图形切换栏
        navAdapter =
            GeometricNavAdapter(themeColor)
        // A one-column vertical staggered grid, so the nav entries stack in a single column.
        binding.startNavList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // The adapter gets the theme colour when it is built and the current shape type later,
        // from the observer.
        binding.startNavList.adapter = navAdapter

        // 设置数据
        navAdapter.setList(
            listOf(
                GeometricNavData(StringDecoder.decode(""), R.mipmap.education_ic_nav_circle),
                GeometricNavData(StringDecoder.decode(""), R.mipmap.education_ic_nav_sector),
                GeometricNavData(StringDecoder.decode(""), R.mipmap.education_ic_nav_triangle),
                GeometricNavData(StringDecoder.decode(""), R.mipmap.education_ic_nav_ellipse),
                GeometricNavData(StringDecoder.decode(""), R.mipmap.education_ic_nav_cylinder),
                GeometricNavData(StringDecoder.decode(""), R.mipmap.education_ic_nav_cone)
            )
        )

        // 监听点击事件
        navAdapter.setOnItemClickListener { _, _, position ->
            val shapeType = ShapeType.values()[position]
            binding.geometricShapeView.setInitialized(false)
            // Clearing the fields fires their watchers, so the view model's texts become empty
            // before setShapeType triggers the redraw. drawShape then reads 0.0 for every value.
            binding.inputA.setText("")
            binding.inputB.setText("")
            binding.inputC.setText("")
            binding.outputInput.setText("")
            // This is the only place the shape changes from the UI. It fires both observers
            // registered in observeShapeType.
            viewModel.setShapeType(shapeType)
        }

        // 输入框初始化
        binding.inputA.setText(viewModel.titleText.value)
        binding.inputB.setText(viewModel.descriptionText.value)
        binding.inputC.setText(viewModel.labelText.value)

        // 设置输入过滤器
        binding.inputA.filters = arrayOf(inputFilter)
        binding.inputB.filters = arrayOf(inputFilter)
        binding.inputC.filters = arrayOf(inputFilter)

        // 双向绑定
        binding.inputA.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // onTextChanged also runs for setText calls in code, so clearing a field here sets
                // the view model's title text to an empty string.
                viewModel.setTitleText(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.inputB.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setDescriptionText(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.inputC.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setLabelText(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.outputInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The output field is the only source of hintText. computeArea fills it, and
                // copyResult reads it back from the view model.
                viewModel.setHintText(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 设置按钮点击事件
        binding.computeButton.setOnClickListener { computeArea() }
        binding.copyButton.setOnClickListener { copyResult() }
        binding.clearButton.setOnClickListener { resetInputs() }
    }

    override fun inflateBinding(): EducationActivityGeometricToolkitBinding {
        return EducationActivityGeometricToolkitBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * setupViews must run first because the observers use navAdapter. If setupViews ends early
     * after finish(), observeShapeType still runs.
     */
    override fun initView() {
        setupViews()
        observeShapeType()
    }

    /**
     * Two observers watch the same LiveData, and LiveData calls them in the order they were added.
     * Labels and visibility are therefore updated before the shape is redrawn.
     */
    private fun observeShapeType() {
        viewModel.shapeType.observe(this) { shapeType ->
            shapeType?.let {
                // The adapter is told the current shape so it can show which entry is selected.
                navAdapter.shapeType = it
                // 更新输入框(A, B, C)的显示和标题
                when (it) {
                    // A circle needs one value, so only box A is shown.
                    ShapeType.CIRCLE -> {
                        binding.inputBoxA.isVisible = true
                        binding.inputBoxB.isVisible = false
                        binding.inputBoxC.isVisible = false
                        binding.titleA.text = StringDecoder.decode("")
                        binding.titleOutput.text = StringDecoder.decode("")
                    }

                    ShapeType.SECTOR -> {
                        binding.inputBoxA.isVisible = true
                        binding.inputBoxB.isVisible = true
                        binding.inputBoxC.isVisible = false
                        binding.titleA.text = StringDecoder.decode("")
                        binding.titleB.text = StringDecoder.decode("")
                        binding.titleOutput.text = StringDecoder.decode("")
                    }

                    // A triangle is the only shape that uses box C, for its third side.
                    ShapeType.TRIANGLE -> {
                        binding.inputBoxA.isVisible = true
                        binding.inputBoxB.isVisible = true
                        binding.inputBoxC.isVisible = true
                        binding.titleA.text = StringDecoder.decode("")
                        binding.titleB.text = StringDecoder.decode("")
                        binding.titleC.text = StringDecoder.decode("")
                        binding.titleOutput.text = StringDecoder.decode("")
                    }

                    // Sector, ellipse, cylinder and cone all show boxes A and B. Only their titles
                    // differ.
                    ShapeType.ELLIPSE -> {
                        binding.inputBoxA.isVisible = true
                        binding.inputBoxB.isVisible = true
                        binding.inputBoxC.isVisible = false
                        binding.titleA.text = StringDecoder.decode("")
                        binding.titleB.text = StringDecoder.decode("")
                        binding.titleOutput.text = StringDecoder.decode("")
                    }

                    ShapeType.CYLINDER -> {
                        binding.inputBoxA.isVisible = true
                        binding.inputBoxB.isVisible = true
                        binding.inputBoxC.isVisible = false
                        binding.titleA.text = StringDecoder.decode("")
                        binding.titleB.text = StringDecoder.decode("")
                        binding.titleOutput.text = StringDecoder.decode("")
                    }

                    ShapeType.CONE -> {
                        binding.inputBoxA.isVisible = true
                        binding.inputBoxB.isVisible = true
                        binding.inputBoxC.isVisible = false
                        binding.titleA.text = StringDecoder.decode("")
                        binding.titleB.text = StringDecoder.decode("")
                        binding.titleOutput.text = StringDecoder.decode("")
                    }
                }
            }
        }

        // This redraw runs on every shape change. Because the fields were just cleared, it draws
        // the new shape with zero values.
        viewModel.shapeType.observe(this) { shapeType ->
            shapeType?.let { drawShape(it) }
        }
    }

    /**
     * All three inequalities are strict, so a flat triangle is rejected. For example, 1, 2, 3
     * fails because 1 + 2 > 3 is false, while 3, 4, 5 passes because 7 > 5, 8 > 4 and 9 > 3.
     */
    private fun isValidTriangle(a: Double, b: Double, c: Double): Boolean {
        return a > 0 && b > 0 && c > 0 && (a + b > c) && (a + c > b) && (b + c > a)
    }

    /**
     * The when has no else, so adding a ShapeType constant is a compile error here until it gets a
     * formula.
     */
    private fun ShapeType.computeFormula(): String {
        return when (this) {
            ShapeType.CIRCLE -> StringDecoder.decode("")
            ShapeType.TRIANGLE -> StringDecoder.decode("")
            ShapeType.SECTOR -> StringDecoder.decode("")
            ShapeType.ELLIPSE -> StringDecoder.decode("")
            ShapeType.CYLINDER -> StringDecoder.decode("")
            ShapeType.CONE -> StringDecoder.decode("")
        }
    }

    /**
     * This draws a preview from whatever is in the view model without validating it. It is called
     * after a shape change and from resetInputs.
     */
    private fun drawShape(shapeType: ShapeType) {
        // 获取数据
        val view = binding.geometricShapeView
        val titleValue = viewModel.titleText.value?.toDoubleOrNull() ?: 0.0
        val labelValue = viewModel.labelText.value?.toDoubleOrNull() ?: 0.0
        val descriptionValue = viewModel.descriptionText.value?.toDoubleOrNull() ?: 0.0
        // 构建形状
        val shape = when (shapeType) {
            ShapeType.CIRCLE -> GeometricShapeView.Shape.Circle(titleValue)
            ShapeType.TRIANGLE -> GeometricShapeView.Shape.Triangle(titleValue, descriptionValue, labelValue)
            // For a sector, field A holds the angle and field B the radius, so the two values are
            // passed in reverse order. computeArea builds the shape the same way.
            ShapeType.SECTOR -> GeometricShapeView.Shape.Sector(descriptionValue, titleValue)
            ShapeType.ELLIPSE -> GeometricShapeView.Shape.Ellipse(titleValue, descriptionValue)
            ShapeType.CYLINDER -> GeometricShapeView.Shape.Cylinder(titleValue, descriptionValue)
            ShapeType.CONE -> GeometricShapeView.Shape.Cone(titleValue, descriptionValue)
        }
        // 获取公式
        val formula = shapeType.computeFormula()
        // Unlike computeArea, this calls setShapeData without the extra true flag.
        view.setShapeData(GeometricShapeView.ShapeDrawData(shapeType, shape, formula))
    }

    @SuppressLint("DefaultLocale")
    private fun computeArea() {
        // If no shape has been picked yet, the method falls back to CIRCLE, the same default
        // resetInputs uses.
        val shapeType = viewModel.shapeType.value ?: ShapeType.CIRCLE

        val shape = when (shapeType) {
            ShapeType.CIRCLE -> {
                val titleText = viewModel.titleText.value
                if (titleText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val radius = try {
                    titleText.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                if (!(radius > 0)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                GeometricShapeView.Shape.Circle(radius)
            }

            ShapeType.TRIANGLE -> {
                val titleText = viewModel.titleText.value
                if (titleText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val a = try {
                    titleText.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                if (!(a > 0)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val descriptionText = viewModel.descriptionText.value
                if (descriptionText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val b = try {
                    descriptionText.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                if (!(b > 0)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val labelText = viewModel.labelText.value
                if (labelText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val c = try {
                    labelText.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                if (!(c > 0)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // The sides are checked against each other only after each one is known to be
                // positive.
                if (!isValidTriangle(
                        a,
                        b,
                        c
                    )
                ) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                GeometricShapeView.Shape.Triangle(a, b, c)
            }

            ShapeType.SECTOR -> {
                val titleText = viewModel.titleText.value
                if (titleText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val angle = try {
                    titleText.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                if (!(angle > 0)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                // The angle must be strictly between 0 and 360 degrees. For example, 360 and 0 are
                // both rejected, and 359.9 is accepted.
                if (!(angle < 360)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                if (angle >= 360) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val descriptionText = viewModel.descriptionText.value
                if (descriptionText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val radius = try {
                    descriptionText.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                if (!(radius > 0)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                GeometricShapeView.Shape.Sector(radius, angle)
            }

            ShapeType.ELLIPSE -> {
                val titleText = viewModel.titleText.value
                if (titleText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val majorAxis = try {
                    titleText.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                if (!(majorAxis > 0)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val descriptionText = viewModel.descriptionText.value
                if (descriptionText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val minorAxis = try {
                    descriptionText.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                if (!(minorAxis > 0)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                // Equal axes are rejected, so a circle cannot be entered as an ellipse. For
                // example, 5 and 5 fail, while 5 and 3 pass.
                if (majorAxis == minorAxis) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                GeometricShapeView.Shape.Ellipse(majorAxis, minorAxis)
            }

            // The cylinder and cone branches check the same two fields in the same way, and differ
            // only in the Shape they build.
            ShapeType.CYLINDER -> {
                val titleText = viewModel.titleText.value
                if (titleText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val baseRadius = try {
                    titleText.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                if (!(baseRadius > 0)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val descriptionText = viewModel.descriptionText.value
                if (descriptionText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val height = try {
                    descriptionText.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                if (!(height > 0)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }


                GeometricShapeView.Shape.Cylinder(baseRadius, height)
            }

            ShapeType.CONE -> {
                val titleText = viewModel.titleText.value
                if (titleText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val baseRadius = try {
                    titleText.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                if (!(baseRadius > 0)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val descriptionText = viewModel.descriptionText.value
                if (descriptionText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val height = try {
                    descriptionText.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                if (!(height > 0)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                GeometricShapeView.Shape.Cone(baseRadius, height)
            }
        }

        // The formula is rebuilt from the shape type, so the drawing and its text always refer to
        // the same shape.
        binding.geometricShapeView.setShapeData(GeometricShapeView.ShapeDrawData(shapeType, shape, shapeType.computeFormula()), true)
        // The area comes from the Shape object. Setting the output text fires its watcher, which
        // stores the formatted value in hintText for copyResult.
        binding.outputInput.setText(String.format(StringDecoder.decode(""), shape.area))
    }

    /**
     * This copies the last computed area, read from hintText. A null value and a blank value each
     * show a message and copy nothing.
     */
    private fun copyResult() {
        viewModel.hintText.value?.let {
            if (it.isBlank()) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return
            }
            // A failure from the system service lookup, the cast or setPrimaryClip is caught and
            // reported as a message, so copying never crashes the screen.
            try {
                (getSystemService(StringDecoder.decode("")) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), it))
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }

        } ?: run {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clearing the four fields sets all four view-model texts to empty through their watchers.
     * drawShape then redraws the current shape with zero values, or a circle if no shape was ever
     * picked.
     */
    private fun resetInputs() {
        binding.inputA.setText("")
        binding.inputB.setText("")
        binding.inputC.setText("")
        binding.geometricShapeView.setInitialized(false)
        binding.outputInput.setText("")
        drawShape(viewModel.shapeType.value ?: ShapeType.CIRCLE)
    }
}
