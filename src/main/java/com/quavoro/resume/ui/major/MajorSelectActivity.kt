package com.quavoro.resume.ui.major

import com.quavoro.ktutils.view.onClick
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.resume.databinding.ResumeActivityMajorSelectBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlin.LazyThreadSafetyMode

class MajorSelectActivity : StudentBindingActivity<ResumeActivityMajorSelectBinding>() {

    val viewModel: MajorViewModel by viewModels()

    val searchAdapter: SearchResultAdapter by lazy(LazyThreadSafetyMode.NONE) { SearchResultAdapter {
        viewModel.query = "";
        finishWithMajor(it)
    } }

    companion object {
        const val KEY_LANGUAGE = "key_language"
        const val KEY_MAJOR = "key_major"
    }

    override fun initListener() {
        viewModel.initUIStateObserver()
        viewBinding.imageOne.onClick { viewBinding.searchText.setText("") }
        viewBinding.imageTwo.onClick { finish() }
        // Submits the typed text as-is, even if it matches no result.
        viewBinding.button.onClick { finishWithMajor(viewBinding.searchText.text.toString()) }
        viewBinding.searchText.doAfterTextChanged {
            viewBinding.imageOne.visibility = if (it != null && it.isNotEmpty()) View.VISIBLE else View.GONE
            // Blank input clears the list and hides the list, the not-found text and the button
            // instead of setting a query.
            if (it == null || it.isBlank()){
                searchAdapter.keyword = ""
                viewModel.query = ""
                searchAdapter.dataList.clear()
                searchAdapter.dataList.addAll(emptyList())
                searchAdapter.notifyDataSetChanged()
                viewBinding.textOne.visibility = View.GONE
                viewBinding.button.visibility = View.GONE
                viewBinding.recycler.visibility = View.GONE
            }else{
                viewModel.query = it.toString()
            }
        }
        viewModel.resultsLiveData.observe(this) { results ->
            searchAdapter.keyword = viewModel.query
            searchAdapter.dataList.clear()
            searchAdapter.dataList.addAll(results)
            searchAdapter.notifyDataSetChanged()
            val isEmpty = results.isEmpty()
            viewBinding.recycler.visibility = if (isEmpty) View.GONE else View.VISIBLE
            viewBinding.textOne.visibility = if (isEmpty) View.VISIBLE else View.GONE
            // The custom-major button appears only when the search finds nothing.
            viewBinding.button.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        (binding as ResumeActivityMajorSelectBinding).root.run {
            // rootWindowInsets is null until the view is attached. The posted retry gives up if it
            // is still null, leaving the listener below to set the padding.
            if (rootWindowInsets == null){
                post {
                    if (rootWindowInsets == null) return@post
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    setPadding(paddingLeft,insets.top,paddingRight,insets.bottom)
                }
            }else{
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                setPadding(paddingLeft,insets.top,paddingRight,insets.bottom)
            }
            // Every insets dispatch replaces the top and bottom padding with the system bar sizes
            // and keeps the left and right padding as set.
            ViewCompat.setOnApplyWindowInsetsListener(this){ v, insets ->
                val insetsNew = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(v.paddingLeft,insetsNew.top,v.paddingRight,insetsNew.bottom)
                insets
            }
        }
        // A missing extra means "chinese"; any other value switches the labels to English.
        viewModel.language = intent.getStringExtra(KEY_LANGUAGE) ?: "chinese"
        viewModel.query = intent.getStringExtra(KEY_MAJOR) ?: ""
        viewBinding.run {
            if (viewModel.language != "chinese"){
                searchText.setHint("Please  enter major keywords")
                textOne.text = "Related major is not found"
                button.setText("Add custom major")
                textTwo.setText("Major")
            }
            searchText.setText(viewModel.query)
            searchText.setSelection(viewModel.query.length)
            imageOne.visibility = if (viewModel.query.length > 0) View.VISIBLE else View.GONE
            recycler.adapter = searchAdapter
            // Assigning query to itself only does something through the property's setter. It is
            // posted so it runs after the text above is set, and only when a non-blank major was
            // passed in.
            searchText.post {
                if (viewModel.query.isNotBlank()){
                    viewModel.query = viewModel.query
                }
            }
        }
    }

    override fun inflateBinding(): ResumeActivityMajorSelectBinding = ResumeActivityMajorSelectBinding.inflate(layoutInflater)

    fun finishWithMajor(major: String){
        hideSoftInputFromView(viewBinding.searchText)
        val intent = Intent().apply {
            // Callers read the chosen major under "major".
            putExtra("major", major)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
