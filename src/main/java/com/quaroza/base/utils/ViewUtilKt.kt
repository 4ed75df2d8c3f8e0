/*
 * Gives activities a lazy view lookup that runs findViewById only on first access, without
 * locking, and throws if the id is missing.
 */
@file:JvmName("ViewUtilKt")

package com.quaroza.base.utils

import android.app.Activity
import android.view.View
import kotlin.LazyThreadSafetyMode

fun <T : View> Activity.findViewLazily(id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id)!! }
