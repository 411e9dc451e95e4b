package au.com.mivalix.presentation.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows fragment in the container, as a back stack entry named by tag. */
fun FragmentManager.replaceFragment(containerId: Int, fragment: Fragment, tag: String) {
    beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commit()
}

fun FragmentManager.currentFragment(containerId: Int): Fragment? = findFragmentById(containerId)
