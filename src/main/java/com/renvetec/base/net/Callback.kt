/*
 * Called on the main thread only while isAlive holds; noMore follows an empty list.
 */
package com.renvetec.base.net

interface Callback<T> {

    fun onSuccess(page: Int, data: T, total: Int)

    fun onError(msg: String, throwable: Throwable, page: Int)

    fun noMore() {}

    fun isAlive(): Boolean
}
