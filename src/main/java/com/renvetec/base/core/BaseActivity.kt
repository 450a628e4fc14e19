/*
 * Base screen: onCreate sets the layout from getLayoutId before calling initViews, so subclasses
 * can look up their views there.
 */
package com.renvetec.base.core

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

abstract class BaseActivity : FragmentActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initViews()
    }
}
