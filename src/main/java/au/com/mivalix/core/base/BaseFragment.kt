package au.com.mivalix.core.base

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment

/**
 * Abstract base fragment to have basic functionality of the base activity
 */
abstract class BaseFragment : Fragment() {
    //Context of base activity
    private var parentActivity: BaseActivity? = null
    /**
     * Set only in onAttach, and only when the host is a BaseActivity. Otherwise it is null.
     */
    val baseActivity: BaseActivity?
        get() = parentActivity

    /**
     * Called when fragment is added to base activity
     * @param context context of base activity
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.apply {
            if (context is BaseActivity) parentActivity = context
        }
    }

    /**
     * Called when fragment is created for the first time
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fragment adds no options menu items unless a subclass turns them on.
        setHasOptionsMenu(false)
    }

    /**
     * Called when view for fragment is initialized successfully
     * @param view view instance of the fragment
     * @param savedInstanceState saved state of the fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives subclasses a hook with no arguments. The view is reached through getView.
        onViewCreated()
    }

    /**
     * Functional abstract method which will be overridden by child classes to implement any functionality once view is created successfully
     */
    abstract fun onViewCreated()

    fun showProgress() {
        // Does nothing when the host is not a BaseActivity.
        if (parentActivity != null) baseActivity!!.showProgress()
    }

    fun hideProgress() {
        if (parentActivity != null) baseActivity!!.hideProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog belongs to the activity, so this hides it even if another fragment showed it.
        hideProgress()
    }

    /**
     * Both methods have empty defaults, so implementers override only what they need.
     */
    interface CallBack {
        fun onFragmentAttached() {}
        fun onFragmentDetached(tag: String) {}
    }

    /**
     * Same flags as BaseActivity.setStatusBarColor. The !! calls throw on API 19 and above when
     * the host is not a BaseActivity.
     */
    fun setStatusBarColor(color: Int) {
        if (SDK_INT in Build.VERSION_CODES.KITKAT..Build.VERSION_CODES.KITKAT_WATCH) {
            baseActivity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            baseActivity!!.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (SDK_INT >= Build.VERSION_CODES.M) {
            if (SDK_INT in Build.VERSION_CODES.KITKAT..Build.VERSION_CODES.KITKAT_WATCH) {
                baseActivity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
                baseActivity!!.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            if (SDK_INT >= Build.VERSION_CODES.M) {
                baseActivity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                baseActivity!!.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                baseActivity!!.window.statusBarColor = color
            }
        }
    }

    /**
     * A null or non-Activity context makes the cast throw.
     */
    fun getScreenHeight(context: Context?): Int {
        val metrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    fun getScreenWidth(context: Context?): Int {
        val metrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    fun handlePackages(callBack: (Int) -> Unit){
        // requireActivity throws when the fragment is not attached, and the cast throws when the
        // host is not a BaseActivity.
        requireActivity().let {
            (it as BaseActivity).handlePackages(callBack)
        }
    }
}
