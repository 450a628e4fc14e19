/*
 * Base fragment that inflates getLayoutId without attaching it to the container, then passes the
 * new view to initView.
 */
package com.renvetec.base.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    val refreshType = 1
    val loadMoreType = 2

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initView(view)

    /**
     * False once the fragment is detached or its view destroyed; async callbacks check it before
     * touching views.
     */
    fun isAlive() = isAdded && view != null
}
