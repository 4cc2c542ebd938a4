/*
 * Property delegate that keeps a fragment's ViewBinding and drops it when the fragment's view is
 * destroyed, while the fragment itself may live on. Once the fragment is created, it watches the
 * fragment's view lifecycle owner. Each view owner that appears gets an observer whose onDestroy
 * nulls the stored binding. The binding must be assigned after a view exists and read only before
 * that view is destroyed; any read while it is null throws IllegalStateException.
 */
package com.quavoro.baselibrary.auto

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a ViewBinding that is cleared when the fragment's view is destroyed.
 */
class AutoClearedValueFragmentOnDestroyView<T : ViewBinding>(fragment: DialogFragment) :
    ReadWriteProperty<LifecycleOwner, T> {

    private var binding: ViewBinding? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so a view recreated later gets its own
                // clearing observer; null owners are skipped by the safe calls.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onCreate(owner: LifecycleOwner) {
                        }

                        override fun onStart(owner: LifecycleOwner) {
                        }

                        override fun onResume(owner: LifecycleOwner) {
                        }

                        override fun onPause(owner: LifecycleOwner) {
                        }

                        override fun onStop(owner: LifecycleOwner) {
                        }
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: LifecycleOwner, property: KProperty<*>): T {
        val value = binding ?: throw IllegalStateException(
            "should never call auto-cleared-ViewBinding get when it might not be available"
        )
        return value as T
    }

    override fun setValue(thisRef: LifecycleOwner, property: KProperty<*>, value: T) {
        binding = value
    }
}
