/*
 * Shows one DPlan passed through fragment arguments: its type and price go into text views, its
 * description is rendered as HTML in a WebView, and the purchase button hands the plan to the
 * hosting InAppFlowActivity. The button is hidden for premium users, and also for the basic plan
 * when the activity is in upgrade mode.
 */
package au.com.mivalix.app.presentation.in_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DPlan
import au.com.mivalix.core.base.BaseFragment
import au.com.mivalix.presentation.extensions.makeGone

private const val ARG_PLAN = "param1"

class ExploreFragment :  BaseFragment() {
    private  var plan: DPlan? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read in onCreate, so plan is set before init runs; without arguments plan
        // stays null and no view is filled in.
        arguments?.let {
            plan = it.getParcelable(ARG_PLAN)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_explore, container, false)
    }

    override fun onViewCreated() {
        init()
    }

    private fun init(){
        plan?.run {

            // Every view lookup goes through requireView, which throws if the fragment has no view
            // at this point.
            requireView().findViewById<TextView>(R.id.tv_type).text = type
            requireView().findViewById<TextView>(R.id.tv_price).text = price

            requireView().findViewById<WebView>(R.id.vw_content).settings.javaScriptEnabled = true

            requireView().findViewById<WebView>(R.id.vw_content).settings.domStorageEnabled = true
            requireView().findViewById<WebView>(R.id.vw_content).isVerticalScrollBarEnabled = false
            requireView().findViewById<WebView>(R.id.vw_content).webViewClient = object : WebViewClient() {
            }

            requireView().findViewById<WebView>(R.id.vw_content).loadDataWithBaseURL("",description ,"text/html",
                "UTF-8", "")

            if(type == getString(R.string.label_plane_type_premium)){
                requireView().findViewById<TextView>(R.id.tv_type).setBackgroundResource(au.com.mivalix.R.drawable.bg_rounded_pr_plane)
            }
            // The hard casts assume the host is InAppFlowActivity; any other host makes this line
            // throw a ClassCastException.
            if((requireActivity() as InAppFlowActivity).upgrade && type == getString(R.string.label_plane_type_basic)){
                makeGone(requireView().findViewById<Button>(R.id.btn_purchase))
            }

            (requireActivity() as InAppFlowActivity).currentUser?.run {
                // Comparing with true means a null isPremium leaves the button visible.
                if(isPremium == true){
                    makeGone(requireView().findViewById<Button>(R.id.btn_purchase))
                }
            }

        }

        // The listener is set even when plan is null, so a click then does nothing, and the safe
        // cast skips the call if the host is another activity.
        requireView().findViewById<Button>(R.id.btn_purchase).setOnClickListener{
            plan?.run {
                (requireActivity() as? InAppFlowActivity)?.purchasePlan(this)
            }

        }
    }

    companion object {
        const val TAG = "ExploreFragment"
        @JvmStatic
        fun newInstance(plan: DPlan) =
            ExploreFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PLAN, plan)
                }
            }
    }
}
