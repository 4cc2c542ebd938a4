package com.quavoro.job.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.job.databinding.JobActivitySearchBinding
import com.quavoro.student.baselibrary.view.activity.StudentActivity

/**
 * The job search screen: its search box starts with the caller's keywords. JobService.jumpSearch opens it.
 */
class SearchActivity : StudentActivity() {

    val binding by viewBinding(JobActivitySearchBinding::inflate)

    override fun initView(savedInstanceState: Bundle?) {
        val keywords = intent.getStringExtra(KEY_KEYWORDS)
        binding.searchText.setText(keywords)
        binding.searchText.setSelection(keywords?.length ?: 0)
    }

    companion object {
        private const val KEY_FROM = "from"
        private const val KEY_KEYWORDS = "keywords"
        private const val KEY_INDEX = "index"
        private const val KEY_UUID = "uuid"

        fun start(from: Int, keywords: String?, context: Context) {
            startWithAd(context, from, keywords, null, null)
        }

        fun startWithAd(context: Context, from: Int, keywords: String?, index: Int?, uuid: String?) {
            val intent = Intent(context, SearchActivity::class.java)
                .putExtra(KEY_FROM, from)
                .putExtra(KEY_KEYWORDS, keywords)
                .putExtra(KEY_UUID, uuid)
            if (index != null) intent.putExtra(KEY_INDEX, index)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
