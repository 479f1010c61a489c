/*
 * Shows a searchable list of schools with a type spinner, a province spinner and a text query.
 * setDataJson fills viewData from JSON, then initView wires the spinners and buttons, asks the
 * activity-scoped view model for the school list, and builds the adapter and RecyclerView. When
 * the list arrives, onSchoolsLoaded stores it, shows its first 100 entries and attaches the
 * spinner listeners. After that, every spinner change or search click runs filterSchools with the
 * current query, type and province, and the result replaces the adapter's items.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.CollegeQueryAdapter
import com.torrerix.education.data.CollegeQueryViewData
import com.torrerix.education.data.SchoolData
import com.torrerix.education.databinding.EducationViewCollegeQueryBinding
import com.torrerix.education.viewmodel.JsonEducationViewModel
import unnamed.StringDecoder

class CollegeQueryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * The binding is inflated without a parent, so its root joins this view only through the
     * addView call in init.
     */
    private val binding = EducationViewCollegeQueryBinding.inflate(LayoutInflater.from(context))
    /**
     * Lazy, so the activity is read on first use; scoping to the activity lets other views with
     * the same activity share one JsonEducationViewModel instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity,ViewModelProvider.NewInstanceFactory()).get(JsonEducationViewModel::class.java)
    }

    init {
        addView(binding.root)
    }

    private var viewData : CollegeQueryViewData? = null

    /**
     * Set only in setupViews when viewData is non-null, so reaching setList or setNewInstance
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CollegeQueryAdapter

    /**
     * allSchools is replaced on each load; filteredSchools holds the last type window, and the
     * province and query filters start from it.
     */
    private var allSchools = mutableListOf<SchoolData>()
    private var filteredSchools = mutableListOf<SchoolData>()
    /**
     * Current spinner text for type and province, read by filterSchools on every search.
     */
    private var selectedType = StringDecoder.decode("")
    private var selectedProvince = StringDecoder.decode("")

    private fun setupViews(){
        // 设置院校类型 Spinner
        val typeAdapter = ArrayAdapter.createFromResource(
            context,
            R.array.university_type_string,
            R.layout.component_cus_spinner_text_item
        )
        typeAdapter.setDropDownViewResource(R.layout.component_cus_spinner_down)
        binding.tvType.adapter = typeAdapter

        // 设置省份 Spinner
        val provinceAdapter = ArrayAdapter.createFromResource(
            context,
            R.array.province_string,
            R.layout.component_cus_spinner_text_item
        )
        provinceAdapter.setDropDownViewResource(R.layout.component_cus_spinner_down)
        binding.tvProvince.adapter = provinceAdapter

        binding.tvSearch.setOnClickListener { onSearchClick(binding,it) }

        binding.typeSelectContainer.setOnClickListener { openTypeSpinner(binding,it) }

        binding.provinceSelectContainer.setOnClickListener { openProvinceSpinner(binding,it) }

        // With this view as lifecycle owner, each new schools value reloads the list and
        // re-attaches the spinner listeners.
        viewModel.schools.observe(this) {
            onSchoolsLoaded(binding, it.toMutableList())
        }

        // Nothing is requested and no adapter is built unless setDataJson already produced
        // viewData; parseColor throws IllegalArgumentException if themeColor is not a valid color
        // string.
        viewData?.let {
            viewModel.requestSplitData(it.dataCode,1,1000,SchoolData::class.java,viewModel.schools)
            binding.tvSearch.setBackgroundColor(Color.parseColor(it.themeColor))
            adapter = CollegeQueryAdapter(it)
            setupRecyclerView()
        }
    }
    private fun onSearchClick(
        binding: EducationViewCollegeQueryBinding,
        view: View
    ) {
        // The field loses focus and the keyboard is hidden through its window token before the
        // typed text is filtered with the current spinner selections.
        binding.edSearch.clearFocus()
        val imm = context.getSystemService(StringDecoder.decode(""))
                as InputMethodManager
        imm.hideSoftInputFromWindow(binding.edSearch.windowToken, 0)

        val searchQuery = binding.edSearch.text.toString()
        filterSchools(searchQuery, selectedType, selectedProvince)
    }

    private fun onSchoolsLoaded(
        binding: EducationViewCollegeQueryBinding,
        schoolList: MutableList<SchoolData>
    ) {
        allSchools = schoolList
        // Only the first 100 schools are shown at first, the same size as the windows that
        // filterSchools uses.
        adapter.setList(schoolList.take(100))
        // Drop-down offsets are in pixels, so both spinners open 48 px below and 20 px left of
        // their anchors.
        binding.tvType.dropDownVerticalOffset = 48
        binding.tvType.dropDownHorizontalOffset = -20

        binding.tvProvince.dropDownHorizontalOffset = -20
        binding.tvProvince.dropDownVerticalOffset = 48

        // Listeners are attached only after data arrives, so allSchools is already filled when a
        // selection triggers filterSchools.
        binding.tvType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedType = parent?.getItemAtPosition(position).toString()
                filterSchools(binding.edSearch.text.toString(), selectedType, selectedProvince)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.tvProvince.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedProvince = parent?.getItemAtPosition(position).toString()
                filterSchools(binding.edSearch.text.toString(), selectedType, selectedProvince)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    }

    private fun filterSchools(searchQuery: String? = null, type: String, province: String) {
        // Each type that equals one of the decoded constants picks a fixed 100-item window of
        // allSchools: items 300–399, 100–199, 0–99 or 200–299. Any other type keeps the previous
        // window. With 250 schools, the 300 window is empty and the 200 window holds 50.
        filteredSchools = when (type) {
            StringDecoder.decode("") -> allSchools.drop(300).take(100).toMutableList()
            StringDecoder.decode("") -> allSchools.drop(100).take(100).toMutableList()
            StringDecoder.decode("") -> allSchools.take(100).toMutableList()
            StringDecoder.decode("") -> allSchools.drop(200).take(100).toMutableList()
            else -> filteredSchools
        }


        // A null or blank query filters by province only.
        if (searchQuery.isNullOrBlank()) {
            val finalList = if (province == StringDecoder.decode("")) {
                adapter.setNewInstance(filteredSchools)
                filteredSchools

            } else {
                // A school matches when every character of the chosen province appears somewhere
                // in its province text, in any order; a choice "AB" matches the province "BxA".
                filteredSchools.filter { school ->
                    province.all {
                        school.province.contains(it)
                    }
                }
            }
            // The result is copied into a new mutable list before it replaces the adapter's items.
            adapter.setNewInstance(finalList.toMutableList())
        } else {
            // With a query, names match in either direction, ignoring case: the query "ab" matches
            // the name "xAbc", and the query "Abc Campus" matches the name "abc".
            val filtered = if(province == StringDecoder.decode("")){
                adapter.setNewInstance(filteredSchools)
                filteredSchools.filter { it.name.contains(
                    searchQuery,
                    ignoreCase = true
                ) || searchQuery.contains(
                    it.name,
                    ignoreCase = true
                )}
            }else{
                filteredSchools.filter {
                    // 省份匹配 + 名称模糊匹配
                    province.all { char -> it.province.contains(char) } &&
                            (it.name.contains(
                                searchQuery,
                                ignoreCase = true
                            ) || searchQuery.contains(
                                it.name,
                                ignoreCase = true
                            ))
                }
            }

            adapter.setNewInstance(filtered.toMutableList())
        }
    }

    /**
     * A tap on the container forwards a click to the spinner, which opens its dropdown.
     */
    private fun openProvinceSpinner(
        binding: EducationViewCollegeQueryBinding,
        view: View
    ) {

        binding.tvProvince.performClick()
    }

    private fun openTypeSpinner(
        binding: EducationViewCollegeQueryBinding,
        view: View
    ) {
        binding.tvType.performClick()
    }

    /**
     * Vertical, top-to-bottom list backed by the adapter built from viewData.
     */
    private fun setupRecyclerView() {
        binding.schoolRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.schoolRv.adapter = adapter

    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    /**
     * Must run before initView, since setupViews reads viewData only once.
     */
    override fun setDataJson(dataJson: String) {
        val gson = Gson()
        viewData = gson.fromJson(dataJson, CollegeQueryViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * Runs the whole setup; a second call would add another observer and replace the adapter.
     */
    override fun initView() {
        setupViews()
    }



    override fun onRelease() {

    }
}
