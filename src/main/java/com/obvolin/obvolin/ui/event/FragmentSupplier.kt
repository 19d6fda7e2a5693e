/*
 * Returns the fragment it was built with on every call.
 */
package com.obvolin.obvolin.ui.event

import androidx.fragment.app.Fragment

class FragmentSupplier(
	private val thisViewModels: Fragment,
) : () -> Fragment {

	override fun invoke(): Fragment = thisViewModels
}
