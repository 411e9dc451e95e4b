/*
 * Shows the More menu, picks which rows are visible from the user saved as JSON in shared
 * preferences, and sends each row tap to a screen or to the logout flow. ButterKnife, bound in
 * onCreateView, routes row taps to click, which starts activities or asks the host MainActivity
 * for an upgrade. Logout asks for confirmation, then calls MoreViewModel.logoutUser; the fragment
 * observes that view model's liveData and, on success, finishes the host activity. onViewCreated
 * and hideUpgrade read the view through view!!, so they throw if no view exists yet.
 */
package au.com.mivalix.app.presentation.more

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import au.com.mivalix.app.R
import au.com.mivalix.app.ki.injectFeature
import au.com.mivalix.app.presentation.contact_us.ContactUsActivity
import au.com.mivalix.app.presentation.main.MainActivity
import au.com.mivalix.app.presentation.premium_features.PremiumFeaturesActivity
import au.com.mivalix.app.presentation.profile.ProfileActivity
import au.com.mivalix.app.presentation.videos.VideosActivity
import au.com.mivalix.authentication.presentation.information.AppInformation
import au.com.mivalix.core.CoreActivity
import au.com.mivalix.core.base.BaseFragment
import au.com.mivalix.core.model.DUser
import au.com.mivalix.models.Success
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.Upgrade
import au.com.mivalix.presentation.extensions.Callback
import au.com.mivalix.presentation.extensions.logoutDialog
import au.com.mivalix.presentation.extensions.makeGone
import au.com.mivalix.presentation.extensions.makeVisible
import au.com.mivalix.presentation.extensions.showAlert
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_more.view.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : BaseFragment() {
    private val vm: MoreViewModel by viewModel()
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Stays null when no user JSON is saved under Constant.PREF_USER.
     */
    private var user: DUser? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_more, container, false)
        // Binding connects the @OnClick handler click to the ten row ids; without it, taps on
        // those rows do nothing.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated() {
        // Runs before vm is first read on the next line, because the Koin viewModel delegate
        // resolves vm lazily on first access.
        injectFeature()
        // Each Resource the view model posts, whether loading, success or error, goes to
        // onConfirmLogout.
        vm.liveData.observe(this, Observer { onConfirmLogout(it) })

        sharedPreferences = getKoin().get()
        // A missing key returns null, so no Gson parse runs and user stays null.
        val userJson = sharedPreferences.getString(Constant.PREF_USER, null)
        user = userJson?.let {
            Gson().fromJson(it, DUser::class.java)
        }
        user?.let {
            // The test is against false, so a null isPremium takes the else branch, the same as
            // true; a saved user with isPremium false sees plans and videos but not premium
            // features.
            if (it.isPremium == false) {
                view!!.cl_premium_features_base.visibility = View.GONE
                view!!.cl_plane_base.visibility = View.VISIBLE
                view!!.cl_videos.visibility = View.VISIBLE
            } else {
                // As in hideUpgrade, a premium user is offered no upgrade.
                view!!.cl_premium_features_base.visibility = View.VISIBLE
                view!!.cl_plane_base.visibility = View.GONE
                view!!.cl_videos.visibility = View.GONE
            }
        } ?: run {
            // With no saved user, the subscriptions row is hidden too, and the screen offers plans
            // and videos as for a non-premium user.
            view!!.cl_subscriptions_base.visibility = View.GONE
            view!!.cl_premium_features_base.visibility = View.GONE
            view!!.cl_plane_base.visibility = View.VISIBLE
            view!!.cl_videos.visibility = View.VISIBLE
        }
    }

    @OnClick(
        R.id.cl_profile_base,
        R.id.cl_subscriptions_base,
        R.id.cl_about_us_base,
        R.id.cl_pp_base,
        R.id.cl_tnc_base,
        R.id.cl_logout_base,
        R.id.cl_premium_features_base,
        R.id.cl_plane_base,
        R.id.cl_videos,
        R.id.cl_cs_base
    )
    /**
     * Each branch matches one bound row id; an id not listed does nothing.
     */
    internal fun click(view: View) {
        when (view.id) {
            R.id.cl_profile_base -> startActivity(Intent(context, ProfileActivity::class.java))
            R.id.cl_tnc_base -> {
                try {
                    val tncIntent = Intent(requireActivity(), AppInformation::class.java)
                    tncIntent.putExtra(Constant.APP_INFORMATION, Constant.TERMS_CONDITIONS)
                    startActivity(tncIntent)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
            R.id.cl_pp_base -> {
                try {
                    val ppIntent = Intent(requireActivity(), AppInformation::class.java)
                    ppIntent.putExtra(Constant.APP_INFORMATION, Constant.PRIVACY_POLICY)
                    startActivity(ppIntent)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
            R.id.cl_about_us_base -> {
                try {
                    val aboutUsIntent = Intent(requireActivity(), AppInformation::class.java)
                    aboutUsIntent.putExtra(Constant.APP_INFORMATION, Constant.ABOUT_US)
                    startActivity(aboutUsIntent)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
            R.id.cl_cs_base -> {
                try {
                    startActivity(Intent(requireActivity(), ContactUsActivity::class.java))
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
            // requireContext throws if the fragment is detached, while the videos branch below
            // does nothing in that case.
            R.id.cl_premium_features_base -> requireContext().let{
                it.startActivity(Intent(it, PremiumFeaturesActivity::class.java))
            }
            R.id.cl_videos -> context?.let{
                it.startActivity(Intent(it, VideosActivity::class.java))
            }
            // The host activity must be a MainActivity, or this cast throws ClassCastException.
            // The subscriptions row opens the same plans, which show the active one.
            R.id.cl_plane_base, R.id.cl_subscriptions_base -> (requireActivity() as MainActivity).requestUpgrade(Upgrade.TO_MORE)
            R.id.cl_logout_base -> onClickLogout()
        }
    }

    /**
     * Keeps the progress indicator in step with the logout call: shown on LOADING, hidden on
     * SUCCESS or ERROR before redirecting or alerting.
     */
    private fun onConfirmLogout(it: Resource<Success>) {
        when (it.state) {
            ResourceState.LOADING -> showProgress()
            ResourceState.SUCCESS -> {
                hideProgress()
                redirectToLogin()
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(Msg.ERROR_TITLE, it.message.toString())
            }
        }
    }

    /**
     * The caller must only use this while the fragment has a view, since view!! throws otherwise.
     */
    fun hideUpgrade(){
        view!!.cl_plane_base.makeGone()
        view!!.cl_premium_features_base.makeVisible()
    }

    /**
     * Only the positive button calls logoutUser; cancelling leaves the session untouched.
     */
    private fun onClickLogout() {
        logoutDialog(
            "Logout",
            getString(R.string.msg_logout_confirm),
            getString(R.string.action_title_logout),
            getString(R.string.label_cancel),
            object : Callback {
                override fun onPositiveClicked() {
                    vm.logoutUser()
                }
            }
        )
    }

    companion object {
        const val TAG = "More"
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }

    private fun redirectToLogin() {
        // The sign-up result code is what the activity that started this one receives. With no attached
        // activity, both calls are skipped.
        activity?.setResult(CoreActivity.SIGN_UP)
        activity?.finish()
    }
}
