/*
 * Base for resume-resolve screens: intent extras are read lazily through ResolveIntentGetter, and
 * subclasses decide whether leaving runs a next action or shows the accuracy check dialog.
 */
package com.quavoro.resume.ui.resolve

import androidx.viewbinding.ViewBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

abstract class ResolveActivity <V: ViewBinding> : StudentBindingActivity<V>() {
	
	/**
	 * Unsynchronized lazy, so read it on the main thread; a missing extra is cached as null.
	 */
	private val resumeDataLazy = lazy(LazyThreadSafetyMode.NONE, ResolveIntentGetter(this, 0))
	
	/**
	 * 简历数据
	 */
	val resumeData: ResumeDetailResponse2
		get() {
			val data = resumeDataLazy.value as ResumeDetailResponse2?
			if (data == null) {
				// Missing data closes the screen, yet callers get an empty object instead of a
				// crash.
				finish()
				return ResumeDetailResponse2()
			}
			return data
		}
	
	/**
	 * The first read throws if the intent has no step extra.
	 */
	private val stepLazy = lazy(LazyThreadSafetyMode.NONE, ResolveIntentGetter(this, 1))
	
	/**
	 * 解析步骤数据
	 */
	val step: ResolveStepEntity
		get() = stepLazy.value as ResolveStepEntity
	
	abstract fun canShowCheckDialog(): Boolean
	
	private val presetValueLazy = lazy { 10 }
	
	val presetValue: Int
		get() = (presetValueLazy.value as Number).toInt()
	
	/**
	 * 是否需要保存
	 */
	abstract fun needsSave(): Boolean
	
	open fun showCheckDialog() {
		if (canShowCheckDialog()) {
			ResolveCheckDialog(this, step.parseId).show()
		}
	}
	
	/**
	 * False means the next action ran and the screen closed; true means nothing needs saving.
	 */
	fun tryProceed(): Boolean {
		return if (needsSave()) {
			getOnNextAction().onNext(this)
			finish()
			false
		} else {
			true
		}
		
	}
	
	/**
	 * 获取下一步操作
	 */
	abstract fun getOnNextAction(): OnNextAction
	
	private val isResumeResolveLazy = lazy(LazyThreadSafetyMode.NONE, ResolveIntentGetter(this, 2))
	
	val isResumeResolve: Boolean
		get() = isResumeResolveLazy.value as Boolean
	
	companion object {
		const val KEY_RESOLVE_STEP = "key_resolve_step"
		
		const val KEY_RESOLVE_DATA = "key_resolve_data"
		const val KEY_RESUME_RESOLVE = "resume_is_resume_resolve"
		const val DEFAULT_RESUME_RESOLVE = false
	}
	
	interface OnNextAction {
		fun onNext(activity: ResolveActivity<*>)
	}
	
}
