/*
 * Builds Android view trees at runtime from a widget description parsed by Gson. Each node's
 * widget name is resolved to a View class, which is created by reflection with a Context and given
 * wrap_content layout params that match its parent. The node is then configured one property at a
 * time, and only after that are its children built recursively and attached. applyProperty sends
 * each PropertyBean through common view settings, then parent-specific layout params, then a
 * branch chosen by the view's type, and finally extra settings such as click routing, corner
 * radius and JSON data. Values marked REFERENCE are looked up by resource name in the app package.
 * Two collections on the object outlive a single build: the map of declared IDs used by relative
 * rules, and the list of held-back children that createFragmentView returns.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.const_.JsonListType
import com.torrerix.component.jsonview.bean.PropertyBean
import com.torrerix.component.jsonview.bean.WidgetBean
import com.torrerix.component.jsonview.consts.Property
import com.torrerix.component.jsonview.consts.PropertyValue
import com.torrerix.component.jsonview.consts.PropertyValueType
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.JsonListView
import com.torrerix.component.view.RoundConstraintLayout
import com.torrerix.component.view.RoundEditText
import com.torrerix.component.view.RoundFrameLayout
import com.torrerix.component.view.RoundImageView
import com.torrerix.component.view.RoundLinearLayout
import com.torrerix.component.view.RoundRelativeLayout
import com.torrerix.component.view.RoundTextView
import com.torrerix.component.view.ScrollTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Because this is an object, its two mutable collections are shared by every call, and nothing in
 * this code ever clears them.
 */
object JsonViewBuilder {

    private val emptyString: String =
        StringDecoder.decode("")

    /**
     * Maps the value given in an ID property to the integer id assigned to that view.
     * applyRelativeRule looks names up here, so a view can be referenced only after its own ID
     * property has been applied. Entries survive across builds, and a repeated name overwrites the
     * earlier id.
     */
    private val viewIds = mutableMapOf<String, Int>()
    /**
     * Holds children from createFragmentView whose widget names WidgetRegistry2 knows, each paired
     * with its property list. createFragmentView returns this list itself, so entries from earlier
     * calls are still in it.
     */
    private val pendingChildProperties = mutableListOf<Pair<View, List<PropertyBean>>>()

    /**
     * 设置背景
     * @param view View
     * @param property PropertyBean
     */
    private fun applyBackground(view: View, property: PropertyBean) {
        // The stripped copy drives the gradient and image branches below. The REFERENCE branch
        // instead looks up the untouched property.value.
        val value = property.value.removePrefix(StringDecoder.decode(""))
        // getIdentifier returns 0 for an unknown name, and setBackgroundResource(0) removes the
        // background rather than failing.
        if (property.type == PropertyValueType.REFERENCE.value) {
            view.setBackgroundResource(
                view.resources.getIdentifier(
                    property.value, StringDecoder.decode(""), view.context.packageName
                )
            )
        } else if (value.startsWith(StringDecoder.decode(""))) {
            // The value is split on a decoded separator. With three or more parts, the first two
            // are the start and end colors and the last part picks the orientation, so in a
            // four-part value the third part is ignored. Color.parseColor throws
            // IllegalArgumentException for a malformed color.
            val arrays = value.split(StringDecoder.decode(""))
            if (arrays.size >= 3) {
                val orientation = parseOrientation(arrays[arrays.size - 1])
                view.background = GradientDrawable(
                    orientation,
                    intArrayOf(Color.parseColor(arrays[0]), Color.parseColor(arrays[1]))
                )
            } else if (arrays.size >= 2) {
                // With exactly two parts, the gradient always runs left to right.
                view.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(Color.parseColor(arrays[0]), Color.parseColor(arrays[1]))
                )
            } else {
                // With a single part, the value becomes a solid background color.
                view.setBackgroundColor(Color.parseColor(arrays[0]))
            }
        } else {
            // A blank value leaves whatever background the view already has.
            if (value.isBlank()){
                return
            }
            val split = value.split(StringDecoder.decode(""))
            // Only the first part of the split is used as the image source. The load is
            // asynchronous, so the background appears only when onResourceReady fires, possibly
            // after the view is already on screen.
            ImageLoader2.with(view).asDrawable().load(split[0]).into(object : ImageTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: ImageTransition<in Drawable>?) {
                    view.setBackground(resource)
                }

                // A cleared load does nothing, so the last drawable set stays as the background.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
           
        }
    }

    /**
     * 应用属性
     * @param view View
     * @param parent ViewGroup?
     * @param property PropertyBean
     */
    private fun applyProperty(view: View, parent: ViewGroup?, property: PropertyBean) {
        // Common properties run first, so IDs, sizes and padding are set before type-specific
        // handling. The layout-params branch depends on the params applyDefaultLayoutParams chose
        // for the parent, so weight works only under a LinearLayout parent and relative rules only
        // under a RelativeLayout parent.
        applyCommonProperty(view, parent, property)
        val layoutParams = view.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            applyLayoutWeight(layoutParams, property)
        } else if (layoutParams is RelativeLayout.LayoutParams) {
            applyRelativeRule(layoutParams, property)
        }
        if (view is LinearLayout) {
            applyLinearProperty(view, parent, property)
        } else if (view is EditText) {
            applyEditTextProperty(view, property)
        } else if (view is TextView) {
            applyTextProperty(view, property)
        } else if (view is ImageView) {
            applyImageProperty(view, property)
        } else if (view is ScrollTextView){
            applyTextProperty(view.getTextView(),property)
        }
        // Extra properties run for every view type, and each of their branches checks the view's
        // type itself.
        applyExtraProperty(view, property)
    }



    /**
     * 设置图片
     * @param imageView ImageView
     * @param property PropertyBean
     */
    private fun applySrc(imageView: ImageView, property: PropertyBean) {
        // A REFERENCE value names a drawable resource. Any other value is handed to ImageLoader2
        // as a load source, which fills the view asynchronously.
        if (property.type == PropertyValueType.REFERENCE.value) {
            imageView.setImageResource(
                imageView.resources.getIdentifier(
                    property.value, StringDecoder.decode(""), imageView.context.packageName
                )
            )
        } else {
            ImageLoader2.with(imageView).load(property.value).into(imageView)
        }
    }

    /**
     * 解析尺寸
     * @param view View
     * @param property PropertyBean
     * @return Float
     */
    private fun parseDimensionFloat(view: View, property: PropertyBean): Float {
        // Produces the float that applyTextProperty and applyEditTextProperty pass to setTextSize,
        // which TextView reads in scaled pixels. For a reference, getDimension returns the
        // resource already converted to pixels, and an unknown name gives id 0, for which
        // getDimension throws Resources.NotFoundException.
        if (property.type == PropertyValueType.REFERENCE.value) {
            val id = view.resources.getIdentifier(
                property.value, StringDecoder.decode(""), view.context.packageName
            )
            return view.resources.getDimension(id)
        } else if (property.value.endsWith(StringDecoder.decode(""))) {
            // With the decoded suffix, the last two characters are dropped before parsing, so a
            // six-character value is parsed from its first four. A non-numeric remainder throws
            // NumberFormatException.
            return property.value.substring(0, property.value.length - 2).toFloat()
        } else {
            // A bare number such as "14" becomes 14f, which setTextSize treats as 14sp.
            return property.value.toFloat()
        }
    }

    /**
     * 设置文字
     * @param textView TextView
     * @param property PropertyBean
     */
    private fun applyTextProperty(textView: TextView, property: PropertyBean) {
        // Each call handles one property and ignores names it does not list, so one property list
        // can be passed to every applier.
        when (property.name) {
            Property.TEXT_COLOR.value -> {
                textView.setTextColor(resolveColor(textView, property))
            }

            Property.TEXT_SIZE.value -> {
                textView.setTextSize(parseDimensionFloat(textView, property))
            }

            // Passing null with a style selects the default typeface in that style, replacing any
            // earlier typeface. Unrecognised style values leave the typeface as it is.
            Property.TEXT_STYLE.value -> {
                when (property.value) {
                    PropertyValue.BOLD.value -> {
                        textView.setTypeface(null, Typeface.BOLD)
                    }

                    PropertyValue.ITALIC.value -> {
                        textView.setTypeface(null, Typeface.ITALIC)
                    }

                    PropertyValue.NORMAL.value -> {
                        textView.setTypeface(null, Typeface.NORMAL)
                    }
                }
            }

            Property.INCLUDE_FONT_PADDING.value -> {
                // toBoolean is true only for "true" in any letter case. Every other value,
                // including a blank one, sets false.
                textView.includeFontPadding = property.value.toBoolean()
            }

            Property.MAX_LINES.value -> {
                // toInt throws NumberFormatException for a non-integer value, and that exception
                // leaves applyProperty.
                textView.maxLines = property.value.toInt()
            }

            Property.MAX_LENGTH.value -> {
                // Assigning a new array replaces every input filter the view already had, keeping
                // only this length limit.
                textView.filters = arrayOf(InputFilter.LengthFilter(property.value.toInt()))
            }

            // An unrecognised ellipsize value leaves the current truncation setting unchanged.
            Property.ELLIPSIZE.value -> {
                when (property.value) {
                    PropertyValue.START.value -> {
                        textView.ellipsize = TextUtils.TruncateAt.START
                    }

                    PropertyValue.END.value -> {
                        textView.ellipsize = TextUtils.TruncateAt.END
                    }

                    PropertyValue.MIDDLE.value -> {
                        textView.ellipsize = TextUtils.TruncateAt.MIDDLE
                    }
                }
            }

            Property.GRAVITY.value -> {
                // Gravity strings that resolveGravity does not list fall back to CENTER.
                textView.gravity = resolveGravity(textView, property)
            }

            Property.TEXT.value -> {
                // Text comes either from a string resource or from the literal value, through
                // resolveText.
                textView.setText(resolveText(textView, property), TextView.BufferType.NORMAL)
            }
        }
    }

    /**
     * 应用Relative应用属性
     * @param layoutParams RelativeLayout.LayoutParams
     * @param property PropertyBean
     */
    private fun applyRelativeRule(
        layoutParams: RelativeLayout.LayoutParams, property: PropertyBean
    ) {
        // Each boolean rule is added only when its value parses as true. A "false" adds nothing
        // and does not remove a rule added earlier.
        when (property.name) {
            Property.LAYOUT_CENTER_IN_PARENT.value -> {
                if (property.value.toBoolean()) {
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                }
            }

            Property.LAYOUT_CENTER_VERTICAL.value -> {
                if (property.value.toBoolean()) {
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }

            Property.LAYOUT_CENTER_HORIZONTAL.value -> {
                if (property.value.toBoolean()) {
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
            }

            Property.LAYOUT_ALIGN_PARENT_START.value -> {
                if (property.value.toBoolean()) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                }
            }

            Property.LAYOUT_ALIGN_PARENT_END.value -> {
                if (property.value.toBoolean()) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            }

            Property.LAYOUT_ALIGN_PARENT_LEFT.value -> {
                if (property.value.toBoolean()) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
            }

            Property.LAYOUT_ALIGN_PARENT_RIGHT.value -> {
                if (property.value.toBoolean()) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
            }

            Property.LAYOUT_ALIGN_PARENT_TOP.value -> {
                if (property.value.toBoolean()) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
            }

            Property.LAYOUT_ALIGN_PARENT_BOTTOM.value -> {
                if (property.value.toBoolean()) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }

            Property.LAYOUT_ABOVE.value -> {
                // Sibling rules resolve the referenced name through viewIds. A name that is not
                // yet registered, such as a sibling declared later in the children list, is
                // skipped without error.
                val id = viewIds[property.value]
                if (id != null) {
                    layoutParams.addRule(RelativeLayout.ABOVE, id)
                }
            }

            Property.LAYOUT_BELOW.value -> {
                val id = viewIds[property.value]
                if (id != null) {
                    layoutParams.addRule(RelativeLayout.BELOW, id)
                }
            }

            Property.LAYOUT_TO_LEFT_OF.value -> {
                val id = viewIds[property.value]
                if (id != null) {
                    layoutParams.addRule(RelativeLayout.LEFT_OF, id)
                }
            }

            Property.LAYOUT_TO_RIGHT_OF.value -> {
                val id = viewIds[property.value]
                if (id != null) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, id)
                }
            }

            Property.LAYOUT_TO_START_OF.value -> {
                val id = viewIds[property.value]
                if (id != null) {
                    layoutParams.addRule(RelativeLayout.START_OF, id)
                }
            }

            Property.LAYOUT_TO_END_OF.value -> {
                val id = viewIds[property.value]
                if (id != null) {
                    layoutParams.addRule(RelativeLayout.END_OF, id)
                }
            }
        }
    }

    /**
     * 解析颜色
     * @param view View
     * @param property PropertyBean
     * @return Int
     */
    private fun resolveColor(view: View, property: PropertyBean): Int {
        // Turns a color value into an ARGB int in one of three ways: a resource name, a string for
        // Color.parseColor, or a decimal integer. For example, "-16777216" is 0xFF000000, which is
        // opaque black.
        return if (property.type == PropertyValueType.REFERENCE.value) {
            val id = view.resources.getIdentifier(
                property.value, StringDecoder.decode(""), view.context.packageName
            )
            // An unknown name gives id 0, for which getColor throws Resources.NotFoundException.
            // This getColor overload takes no theme.
            view.resources.getColor(id)
        } else if (property.value.startsWith(StringDecoder.decode(""))) {
            // Values that start with the decoded marker are parsed as color strings.
            Color.parseColor(property.value)
        } else {
            // Any other value must be a signed decimal int, or NumberFormatException is thrown.
            property.value.toInt()
        }
    }

    /**
     * 解析orientation
     * @param orientation String
     * @return Orientation
     */
    private fun parseOrientation(orientation: String): GradientDrawable.Orientation {
        // Only two orientations are named here. Every other string, including a misspelt one,
        // falls back to LEFT_RIGHT.
        return if (orientation == PropertyValue.LEFT_RIGHT.value) {
            GradientDrawable.Orientation.LEFT_RIGHT
        } else if (orientation == PropertyValue.TOP_BOTTOM.value) {
            GradientDrawable.Orientation.TOP_BOTTOM
        } else {
            GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * 解析尺寸
     * @param view View
     * @param property PropertyBean
     * @return Int
     */
    private fun resolveDimension(view: View, property: PropertyBean): Int {
        // Returns whole pixels for padding, margins, sizes, radius and item spacing. For a
        // resource, getDimensionPixelSize rounds the pixel value to an int.
        if (property.type == PropertyValueType.REFERENCE.value) {
            val id = view.resources.getIdentifier(
                property.value, StringDecoder.decode(""), view.context.packageName
            )
            return view.resources.getDimensionPixelSize(id)
        } else {
            val value = property.value
            // The suffix checks run in this order and the first match wins. Each drops the last
            // two characters and parses the rest with toInt, so a fractional number throws
            // NumberFormatException.
            if (value.endsWith(StringDecoder.decode(""))) {
                // The first suffix converts the number through DimenUtils.toPx.
                return DimenUtils.toPx(
                    value.substring(0, value.length - 2).toInt()
                )
            } else if (value.endsWith(StringDecoder.decode(""))) {
                // The second suffix converts the number through DimenUtils.toScaledPx using the
                // view's context.
                return DimenUtils.toScaledPx(
                    view.context, value.substring(0, value.length - 2).toInt()
                )
            } else if (value.endsWith(StringDecoder.decode(""))) {
                // The third suffix uses the number directly as pixels.
                return value.substring(0, value.length - 2).toInt()
            }
            // A value with no recognised suffix, including a bare number such as "16", resolves to
            // 0.
            return 0
        }
    }

    /**
     * 解析列表类型
     * @param property PropertyBean
     * @return JsonListType
     */
    private fun parseListType(property: PropertyBean): JsonListType {
        // An unknown or misspelt list type falls back to VERTICAL.
        return when (property.value) {
            PropertyValue.VERTICAL.value -> JsonListType.VERTICAL
            PropertyValue.HORIZONTAL.value -> JsonListType.HORIZONTAL
            PropertyValue.GRID.value -> JsonListType.GRID
            PropertyValue.GRID_FOUR_COLUMN.value -> JsonListType.GRID_FOUR_COLUMN
            PropertyValue.GRID_THREE_COLUMN.value -> JsonListType.GRID_THREE_COLUMN
            else -> JsonListType.VERTICAL
        }
    }

    /**
     * 解析文字
     * @param view View
     * @param property PropertyBean
     * @return String
     */
    private fun resolveText(view: View, property: PropertyBean): String {
        // A reference is read with getString and throws Resources.NotFoundException when the name
        // is unknown. Any other value is used literally as the text.
        return if (property.type == PropertyValueType.REFERENCE.value) {
            val id = view.resources.getIdentifier(
                property.value, StringDecoder.decode(""), view.context.packageName
            )
            return view.resources.getString(id)
        } else {
            return property.value
        }
    }

    /**
     * 应用Linear属性
     * @param linearLayout LinearLayout
     * @param parent ViewGroup?
     * @param property PropertyBean
     */
    private fun applyLinearProperty(
        linearLayout: LinearLayout, parent: ViewGroup?, property: PropertyBean
    ) {
        when (property.name) {
            Property.ORIENTATION.value -> {

                // Only the VERTICAL value gives a vertical layout. Any other value, including a
                // misspelt one, makes the layout horizontal.
                linearLayout.setOrientation(if (property.value == PropertyValue.VERTICAL.value) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL)
            }

            Property.GRAVITY.value -> {
                linearLayout.gravity = resolveGravity(linearLayout, property)
            }

            Property.WEIGHT_SUM.value -> {
                // weightSum expects a float string such as "3" or "2.5"; anything else throws
                // NumberFormatException.
                linearLayout.weightSum = property.value.toFloat()
            }
        }
    }

    /**
     * 解析重力
     * @param view View
     * @param property PropertyBean
     * @return Int
     */
    private fun resolveGravity(view: View, property: PropertyBean): Int {
        // Shared by text gravity, LinearLayout gravity and layout_gravity. Combined values OR two
        // Gravity flags together, so CENTER_TOP yields Gravity.CENTER or Gravity.TOP. An unknown
        // string gives CENTER.
        return when (property.value) {
            PropertyValue.CENTER.value -> Gravity.CENTER
            PropertyValue.START.value -> Gravity.START
            PropertyValue.END.value -> Gravity.END
            PropertyValue.LEFT.value -> Gravity.LEFT
            PropertyValue.RIGHT.value -> Gravity.RIGHT
            PropertyValue.TOP.value -> Gravity.TOP
            PropertyValue.BOTTOM.value -> Gravity.BOTTOM
            PropertyValue.CENTER_HORIZONTAL.value -> Gravity.CENTER_HORIZONTAL
            PropertyValue.CENTER_VERTICAL.value -> Gravity.CENTER_VERTICAL
            PropertyValue.CENTER_START.value -> Gravity.CENTER or Gravity.START
            PropertyValue.CENTER_END.value -> Gravity.CENTER or Gravity.END
            PropertyValue.CENTER_LEFT.value -> Gravity.CENTER or Gravity.LEFT
            PropertyValue.CENTER_RIGHT.value -> Gravity.CENTER or Gravity.RIGHT
            PropertyValue.CENTER_TOP.value -> Gravity.CENTER or Gravity.TOP
            PropertyValue.CENTER_BOTTOM.value -> Gravity.CENTER or Gravity.BOTTOM
            PropertyValue.START_TOP.value -> Gravity.START or Gravity.TOP
            PropertyValue.START_BOTTOM.value -> Gravity.START or Gravity.BOTTOM
            PropertyValue.LEFT_TOP.value -> Gravity.LEFT or Gravity.TOP
            PropertyValue.LEFT_BOTTOM.value -> Gravity.LEFT or Gravity.BOTTOM
            PropertyValue.END_TOP.value -> Gravity.END or Gravity.TOP
            PropertyValue.END_BOTTOM.value -> Gravity.END or Gravity.BOTTOM
            PropertyValue.RIGHT_TOP.value -> Gravity.RIGHT or Gravity.TOP
            PropertyValue.RIGHT_BOTTOM.value -> Gravity.RIGHT or Gravity.BOTTOM
            else -> Gravity.CENTER
        }
    }

    /**
     * 解析输入类型
     * @param property PropertyBean
     * @return Int
     */
    private fun resolveInputType(property: PropertyBean): Int {
        // Each listed value maps to a single InputType constant. An unknown value gives TYPE_NULL.
        return when (property.value) {
            PropertyValue.TEXT.value -> android.text.InputType.TYPE_CLASS_TEXT
            PropertyValue.DATE.value -> android.text.InputType.TYPE_DATETIME_VARIATION_DATE
            PropertyValue.DATETIME.value -> android.text.InputType.TYPE_CLASS_DATETIME
            PropertyValue.NUMBER.value -> android.text.InputType.TYPE_CLASS_NUMBER
            PropertyValue.NUMBER_DECIMAL.value -> android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
            PropertyValue.NUMBER_PASSWORD.value -> android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD
            PropertyValue.PHONE.value -> android.text.InputType.TYPE_CLASS_PHONE
            PropertyValue.TEXT_PASSWORD.value -> android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
            PropertyValue.TIME.value -> android.text.InputType.TYPE_DATETIME_VARIATION_TIME
            else -> android.text.InputType.TYPE_NULL
        }
    }

    /**
     * 应用额外属性
     * @param view View
     * @param property PropertyBean
     */
    private fun applyExtraProperty(view: View, property: PropertyBean) {
        when (property.name) {
            // A listener is attached only for a non-blank value, and it replaces any listener set
            // earlier. The value itself becomes the navigation target in onViewClick.
            Property.ONCLICK.value -> {
                if (property.value.isNotBlank()) {
                    view.setOnClickListener { 
                        onViewClick(property, view, it) 
                    }
                }
                
            }

            // Each rounded view type is checked one by one. RoundImageView takes setCornerRadius
            // instead of setRadius, and any other view type ignores the radius.
            Property.RADIUS.value -> {
                if (view is RoundLinearLayout) {
                    view.setRadius(resolveDimension(view, property))
                } else if (view is RoundRelativeLayout) {
                    view.setRadius(resolveDimension(view, property))
                } else if (view is RoundConstraintLayout) {
                    view.setRadius(resolveDimension(view, property))
                } else if (view is RoundFrameLayout) {
                    view.setRadius(resolveDimension(view, property))
                } else if (view is RoundImageView) {
                    view.setCornerRadius(resolveDimension(view, property))
                } else if (view is RoundTextView) {
                    view.setRadius(resolveDimension(view, property))
                } else if (view is ScrollTextView) {
                    view.setRadius(resolveDimension(view, property))
                } else if (view is RoundEditText) {
                    view.setRadius(resolveDimension(view, property))
                }
            }

            // The circle flag applies only to RoundImageView. A non-"true" value turns it off.
            Property.IS_CIRCLE.value -> {
                if (view is RoundImageView) {
                    view.setCircle(property.value.toBoolean())
                }
            }

            //list属性
            Property.LIST_TYPE.value -> {
                // List properties apply only to JsonListView and are ignored on other views.
                if (view is JsonListView) {
                    view.setListType(parseListType(property))
                }
            }

            Property.ITEM_SPACING.value -> {
                if (view is JsonListView) {
                    view.setItemSpacing(resolveDimension(view, property))
                }
            }

            // The JSON properties pass their raw strings through unparsed. What JsonBaseView does
            // with them is up to JsonBaseView.
            Property.VIEW_JSON.value -> {
                if (view is JsonBaseView) {
                    view.setViewJson(property.value)
                }
            }

            Property.DATA_JSON.value -> {
                if (view is JsonBaseView) {
                    view.setDataJson(property.value)
                }
            }

            Property.DATA_LIST_JSON.value -> {
                if (view is JsonBaseView) {
                    view.setDataListJson(property.value)
                }
            }
        }
    }

    /**
     * 应用Image属性
     * @param imageView ImageView
     * @param property PropertyBean
     */
    private fun applyImageProperty(imageView: ImageView, property: PropertyBean) {
        // Scale type values not listed here leave the ImageView's current scale type unchanged.
        when (property.name) {
            Property.SRC.value -> {
                applySrc(imageView, property)
            }

            Property.SCALE_TYPE.value -> {
                when (property.value) {
                    PropertyValue.CENTER_CROP.value -> {
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    PropertyValue.CENTER_INSIDE.value -> {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }

                    PropertyValue.FIT_CENTER.value -> {
                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    }

                    PropertyValue.FIT_START.value -> {
                        imageView.scaleType = ImageView.ScaleType.FIT_START
                    }

                    PropertyValue.FIT_XY.value -> {
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                    }
                }
            }
        }
    }

    /**
     * 应用通用属性
     * @param view View
     * @param parent ViewGroup?
     * @param property PropertyBean
     */
    private fun applyCommonProperty(view: View, parent: ViewGroup?, property: PropertyBean) {

        // view.layoutParams must already be set, which createView and createFragmentView ensure
        // through applyDefaultLayoutParams. Otherwise the width and height branches would
        // dereference null.
        val layoutParams = view.layoutParams
        when (property.name) {
            Property.ID.value -> {
                // Only a non-blank REFERENCE value is looked up as an id resource. Every other ID
                // value gets a freshly generated id.
                if (property.type == PropertyValueType.REFERENCE.value && property.value.isNotBlank()) {
                    val id = view.resources.getIdentifier(
                        property.value, StringDecoder.decode(""), view.context.packageName
                    )
                    // An unknown resource name yields 0 from getIdentifier, so a generated id is
                    // used instead.
                    view.setId(if (id == 0) View.generateViewId() else id)
                } else {
                    view.setId(View.generateViewId())
                }
                // The id is stored under the raw property value whichever way it was assigned, so
                // non-reference names register too and can be used by relative rules.
                viewIds[property.value] = view.id
            }

            Property.LAYOUT_WIDTH.value -> {
                // An unrecognised size resolves to 0, which collapses the view in that dimension.
                layoutParams.width = resolveSize(view, property)
            }

            Property.LAYOUT_HEIGHT.value -> {
                layoutParams.height = resolveSize(view, property)
            }

            Property.BACKGROUND.value -> {
                applyBackground(view, property)
            }

            Property.PADDING.value -> {
                // PADDING sets all four sides, while later side-specific properties change only
                // their own side. List order therefore matters: PADDING 8 followed by PADDING_TOP
                // 2 leaves top at 2, but the reverse order leaves it at 8.
                val padding = resolveDimension(view, property)
                view.setPadding(padding, padding, padding, padding)
            }

            Property.PADDING_VERTICAL.value -> {
                val padding = resolveDimension(view, property)
                // Vertical padding keeps the existing start and end padding.
                view.setPadding(view.paddingStart, padding, view.paddingEnd, padding)
            }

            Property.PADDING_HORIZONTAL.value -> {
                val padding = resolveDimension(view, property)
                // Horizontal padding keeps the existing top and bottom padding.
                view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
            }

            Property.PADDING_START.value, Property.PADDING_LEFT.value -> {
                view.setPadding(
                    resolveDimension(view, property),
                    view.paddingTop,
                    view.paddingEnd,
                    view.paddingBottom
                )
            }

            Property.PADDING_END.value, Property.PADDING_RIGHT.value -> {
                val padding = resolveDimension(view, property)
                view.setPadding(view.paddingStart, view.paddingTop, padding, view.paddingBottom)
            }

            Property.PADDING_TOP.value -> {
                val padding = resolveDimension(view, property)
                view.setPadding(view.paddingStart, padding, view.paddingEnd, view.paddingBottom)
            }

            Property.PADDING_BOTTOM.value -> {
                val padding = resolveDimension(view, property)
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
            }

            Property.LAYOUT_MARGIN.value -> {
                // Margins apply only when the params are MarginLayoutParams, which happens only
                // under a LinearLayout or RelativeLayout parent. A root view or a view under any
                // other parent ignores them.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val padding = resolveDimension(view, property)
                    layoutParams.setMargins(padding, padding, padding, padding)
                }
            }

            Property.LAYOUT_MARGIN_VERTICAL.value -> {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val padding = resolveDimension(view, property)
                    layoutParams.topMargin = padding
                    layoutParams.bottomMargin = padding
                }
            }

            Property.LAYOUT_MARGIN_HORIZONTAL.value -> {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val padding = resolveDimension(view, property)
                    layoutParams.leftMargin = padding
                    layoutParams.rightMargin = padding
                }
            }

            // Start and left both write leftMargin, just as end and right both write rightMargin
            // in the next branch.
            Property.LAYOUT_MARGIN_START.value, Property.LAYOUT_MARGIN_LEFT.value -> {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val padding = resolveDimension(view, property)
                    layoutParams.leftMargin = padding
                }
            }

            Property.LAYOUT_MARGIN_END.value, Property.LAYOUT_MARGIN_RIGHT.value -> {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val padding = resolveDimension(view, property)
                    layoutParams.rightMargin = padding
                }
            }

            Property.LAYOUT_MARGIN_TOP.value -> {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val padding = resolveDimension(view, property)
                    layoutParams.topMargin = padding
                }
            }

            Property.LAYOUT_MARGIN_BOTTOM.value -> {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val padding = resolveDimension(view, property)
                    layoutParams.bottomMargin = padding
                }
            }

            Property.LAYOUT_GRAVITY.value -> {
                // Layout gravity takes effect only inside a LinearLayout parent.
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.gravity = resolveGravity(view, property)
                }
            }
        }
    }

    /**
     * Marked for the analytics auto-track instrumentation. The click first navigates with the
     * property value as the route, then reports the click on it1, the view the listener received.
     */
    @SensorsDataInstrumented
    private fun onViewClick(it: PropertyBean, view: View, it1: View) {
        UrlRouter.navigate(view.context, it.value)
        SensorsDataAutoTrackHelper.trackViewOnClick(it1)
    }

    /**
     * 解析尺寸
     * @param view View
     * @param property PropertyBean
     * @return Int
     */
    private fun resolveSize(view: View, property: PropertyBean): Int {
        // MATCH_PARENT resolves to -1 and WRAP_CONTENT to -2. Anything else goes through
        // resolveDimension and is returned as pixels.
        return if (property.value == PropertyValue.MATCH_PARENT.value) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else if (property.value == PropertyValue.WRAP_CONTENT.value) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else
            resolveDimension(view, property)
    }

    /**
     * 应用EditText的属性
     * @param editText EditText
     * @param property PropertyBean
     */
    private fun applyEditTextProperty(editText: EditText, property: PropertyBean) {
        // Mirrors applyTextProperty and adds hint, hint color and input type. Here the styles use
        // Typeface.defaultFromStyle, which replaces the whole typeface.
        when (property.name) {
            Property.TEXT_COLOR.value -> {
                editText.setTextColor(resolveColor(editText, property))
            }

            Property.TEXT_SIZE.value -> {
                editText.setTextSize(parseDimensionFloat(editText, property))
            }

            Property.TEXT_STYLE.value -> {
                when (property.value) {
                    PropertyValue.BOLD.value -> {
                        editText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }

                    PropertyValue.ITALIC.value -> {
                        editText.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC))
                    }

                    PropertyValue.NORMAL.value -> {
                        editText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                }
            }

            Property.INCLUDE_FONT_PADDING.value -> {
                editText.includeFontPadding = property.value.toBoolean()
            }

            Property.MAX_LINES.value -> {
                editText.maxLines = property.value.toInt()
            }

            Property.MAX_LENGTH.value -> {
                // As in applyTextProperty, this replaces every existing input filter with a single
                // length filter.
                editText.filters = arrayOf(InputFilter.LengthFilter(property.value.toInt()))
            }

            Property.ELLIPSIZE.value -> {
                when (property.value) {
                    PropertyValue.START.value -> {
                        editText.ellipsize = TextUtils.TruncateAt.START
                    }

                    PropertyValue.END.value -> {
                        editText.ellipsize = TextUtils.TruncateAt.END
                    }

                    PropertyValue.MIDDLE.value -> {
                        editText.ellipsize = TextUtils.TruncateAt.MIDDLE
                    }
                }
            }

            Property.GRAVITY.value -> {
                editText.gravity = resolveGravity(editText, property)
            }

            Property.TEXT_COLOR_HINT.value -> {
                editText.setHintTextColor(resolveColor(editText, property))
            }

            Property.HINT.value -> {
                // The hint comes from a string resource or the literal value, just as text does.
                editText.hint = resolveText(editText, property)
            }

            Property.INPUT_TYPE.value -> {
                // Setting inputType replaces every earlier input-type flag with the one resolved
                // constant.
                editText.inputType = resolveInputType(property)
            }
        }
    }

    /**
     * 应用控件的默认布局
     * @param view View
     * @param parent ViewGroup?
     */
    private fun applyDefaultLayoutParams(view: View, parent: ViewGroup?) {
        // The params class is chosen from the parent so that the later weight, rule, margin and
        // layout-gravity branches can match. Both dimensions start as wrap_content until
        // LAYOUT_WIDTH or LAYOUT_HEIGHT change them.
        if (parent is LinearLayout) {
            view.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else if (parent is RelativeLayout) {
            view.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * 应用LinearLayout的属性
     * @param layoutParams LinearLayout.LayoutParams
     * @param property PropertyBean
     */
    private fun applyLayoutWeight(layoutParams: LinearLayout.LayoutParams, property: PropertyBean) {
        // Weight is read as a float and only when the parent gave LinearLayout params.
        if (property.name == Property.LAYOUT_WEIGHT.value) {
            layoutParams.weight = property.value.toFloat()
        }
    }

    /**
     * Loads the class through the context's class loader without running its static initialisers.
     * A missing class throws ClassNotFoundException, and a class that is not a View fails require
     * with IllegalArgumentException carrying the class name.
     */
    private fun resolveWidgetClass(context: Context, className: String): Class<*> {
        val clazz = Class.forName(className, false, context.classLoader)
        require(View::class.java.isAssignableFrom(clazz)) { className }
        return clazz
    }

    /**
     * Builds one node and its whole subtree. Exceptions are not caught here; only
     * createViewFromJson catches them.
     */
    fun createView(context: Context,widgetBean: WidgetBean, parent: ViewGroup? = null): View? {

        val name = widgetBean.widget
        val resolveViewName: String? = WidgetRegistry.findWidgetClassName(name)
        // A name registered in WidgetRegistry takes priority. Otherwise the widget name itself is
        // treated as a class name.
        val className = resolveViewName ?: name
        
        
            // A registered name, or one containing the decoded marker, is used as a full class
            // name. Any other name has a decoded prefix prepended first.
            val widgetClass = if (resolveViewName!=null || className.contains(StringDecoder.decode(""))) className else StringDecoder.decode("") + className
            // The view is created reflectively through a constructor taking only a Context. A
            // class without such a constructor makes the reflection call throw.
            val view = ReflectUtils.reflect(resolveWidgetClass(context, widgetClass)).newInstance(context).get<View?>()
            if (view != null) {
                // Default params must exist before properties run, because the common and layout
                // branches read and modify them.
                applyDefaultLayoutParams(view, parent)
                val propertyList = widgetBean.properties
                if (propertyList != null && propertyList.isNotEmpty()) {
                    // Properties are applied before children are built, so this view's ID is
                    // already in viewIds when its children resolve relative rules.
                    applyProperties(view, parent, propertyList)
                }
                val children = widgetBean.children
                if (children != null && children.isNotEmpty()) {
                    children.forEach {
                        // The parent is this view cast to ViewGroup, so a widget that has children
                        // but is not a ViewGroup throws ClassCastException. Children are added in
                        // list order, and each has its properties applied before its later
                        // siblings are built.
                        val childView = createView(context,it, parent = view as ViewGroup)
                        if (childView != null) {
                            view.addView(childView)
                        }
                    }
                }
            }
            return view
        
    }

    /**
     * Applies properties strictly in list order, so a later property with the same name overrides
     * an earlier one.
     */
    fun applyProperties(view: View, parent: ViewGroup?, properties: List<PropertyBean>) {
        properties.forEach {
            applyProperty(view, parent, it)
        }
    }

    /**
     * 从Json创建View
     * @param context Context
     * @param jsonStr String
     * @return View?
     */
    fun createViewFromJson(
        context: Context, jsonStr: String, parent: ViewGroup? = null
    ): View? {
        // Any exception from JSON parsing, class lookup, reflection or value parsing is printed
        // and turned into null. Any partly built views are discarded.
        return try {
            val widgetBean = Gson().fromJson(jsonStr, WidgetBean::class.java)
            createView(context,widgetBean, parent)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Works like createView but also hands the fragment to JsonBaseView widgets and can hold
     * registered children back. requireActivity throws IllegalStateException when the fragment is
     * not attached, and the activity is used as the context.
     */
    fun createFragmentView(
        fragment: Fragment,
        widgetBean: WidgetBean,
        parent: ViewGroup? = null
    ): Pair<View?, List<Pair<View, List<PropertyBean>>>> {
        val context = fragment.requireActivity()
        val widget = widgetBean.widget
        val resolveViewName: String? = WidgetRegistry.findWidgetClassName(widget)
        val className = resolveViewName ?: widget
        val widgetClass = if (resolveViewName!=null || className.contains(StringDecoder.decode(""))) className else StringDecoder.decode("") + className
        val view = ReflectUtils.reflect(resolveWidgetClass(context, widgetClass)).newInstance(context).get<View?>()
        if (view != null) {
            if (view is JsonBaseView) {
                // The fragment is set before any properties, so the JSON setters on JsonBaseView
                // run with it already available.
                view.setBaseFragment(fragment)
            }
            applyDefaultLayoutParams(view, parent)
            val propertyList = widgetBean.properties
            if (propertyList != null && propertyList.isNotEmpty()) {
                applyProperties(view, parent, propertyList)
            }
            val children = widgetBean.children
            if (children != null && children.isNotEmpty()) {
                children.forEach {
                    // Only .first is used, because nested calls return the same shared list, so
                    // their held-back children are already in it.
                    val childView = createFragmentView(fragment,it, parent = view as ViewGroup).first
                    if (childView != null) {
                        // A child whose widget name WidgetRegistry2 resolves to a class name has
                        // been fully built and configured but is not added to this parent.
                        val nameOrClassName = WidgetRegistry2.getWidgetClassName(it.widget)
                        if (nameOrClassName.isNullOrBlank()) {
                            view.addView(childView)
                        } else {
                            // registered widgets are kept back with their properties instead of being added
                            pendingChildProperties.add(
                                childView to (it.properties ?: mutableListOf())
                            )
                        }
                    }
                }
            }
        }
        // Returns the root view together with the object-wide list, not a copy of it.
        return Pair(view, pendingChildProperties)
    }
}
