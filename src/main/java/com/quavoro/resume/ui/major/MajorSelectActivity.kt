/*
 * Lets the user search for a major and hands the chosen one back to the caller as a "major" extra
 * with RESULT_OK. Typing writes the query into the view model, and its resultsLiveData is passed
 * to MajorSelectActions with code 3. Blank input instead clears the adapter and hides the text,
 * button and list. Taps on imageOne, imageTwo, the button and a search result go through
 * MajorSelectActions with codes 0, 1, 2 and 4.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.resume.databinding.ResumeActivityMajorSelectBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlin.LazyThreadSafetyMode

class MajorSelectActivity : StudentBindingActivity<ResumeActivityMajorSelectBinding>() {

    /**
     * Holds the language and the current query between the watcher, initView and the results
     * observer.
     */
    val viewModel: MajorViewModel by viewModels()

    /**
     * Built on first use by initView or the text watcher, both on the main thread, so it uses no
     * locking.
     */
    val searchAdapter: SearchResultAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // A tapped result finishes with that major.
        SearchResultAdapter().apply { clickListener = MajorSelectActions(this@MajorSelectActivity, 4) }
    }

    companion object {
        const val KEY_LANGUAGE = "key_language"
        const val KEY_MAJOR = "key_major"
    }

    override fun initListener() {
        viewBinding.imageOne.onClick(MajorSelectActions(this, 0))
        viewBinding.imageTwo.onClick(MajorSelectActions(this, 1))
        viewBinding.button.onClick(MajorSelectActions(this, 2))
        viewBinding.searchInput.doAfterTextChanged {
            // imageOne shows for any non-empty text, even whitespace only; the blank check below
            // treats "  " as empty, so the results clear while imageOne stays visible.
            viewBinding.imageOne.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (it.isNullOrBlank()) {
                viewModel.queryText = ""
                searchAdapter.keyword = ""
                searchAdapter.items.clear()
                searchAdapter.notifyDataSetChanged()
                viewBinding.textOne.visibility = View.GONE
                viewBinding.button.visibility = View.GONE
                viewBinding.recycler.visibility = View.GONE
            } else {
                // Only non-blank text reaches the view model, and results come back through
                // resultsLiveData.
                viewModel.queryText = it.toString()
            }
        }
        // Observed against this activity's lifecycle, so results are delivered only while it is
        // started.
        viewModel.resultsLiveData.observe(this) { MajorSelectActions(this, 3)(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, insets ->
            val insetsNew = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insetsNew.top, v.paddingRight, insetsNew.bottom)
            insets
        }
        // A missing extra defaults to "chinese", and any other value switches the texts below to
        // English.
        viewModel.language = intent.getStringExtra(KEY_LANGUAGE) ?: "chinese"
        val major = intent.getStringExtra(KEY_MAJOR) ?: ""
        viewBinding.run {
            if (viewModel.language != "chinese") {
                searchInput.setHint("Please  enter major keywords")
                textOne.text = "Related major is not found"
                button.setText("Add custom major")
                textTwo.setText("Major")
            }
            recycler.layoutManager = LinearLayoutManager(this@MajorSelectActivity)
            recycler.adapter = searchAdapter
            // Setting the text runs the watcher, which starts the search for a passed-in major.
            searchInput.setText(major)
            // Puts the cursor after the prefilled major, or at 0 when none was passed.
            searchInput.setSelection(searchInput.text?.length ?: 0)
            imageOne.visibility = if (major.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun inflateBinding(): ResumeActivityMajorSelectBinding = ResumeActivityMajorSelectBinding.inflate(layoutInflater)

    /**
     * Hides the keyboard before the result is set and the activity finishes, and the caller reads
     * the choice from the "major" extra.
     */
    fun finishWithMajor(major: String){
        hideSoftInputFromView(viewBinding.searchInput)
        val intent = Intent().apply {
            putExtra("major", major)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
