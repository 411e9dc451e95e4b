/*
 * Displays the plan list for the in-app flow, appending each list emitted by a view model shared
 * with the host activity to a PlanAdapter. The adapter's upgrade flag and user come from
 * InAppFlowActivity, which also receives the purchase and explore requests sent back from the
 * list.
 */
package au.com.mivalix.app.presentation.in_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DPlan
import au.com.mivalix.core.base.BaseFragment
import au.com.mivalix.presentation.extensions.makeGone
import kotlinx.android.synthetic.main.fragment_plans.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PlansFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = PlansFragment()
        const val TAG = "PlansFragment"
    }


    /**
     * Scoped to the activity, so this fragment sees the same plans as its host and the host's
     * other fragments.
     */
    private val sViewModel: InAppFlowViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_plans, container, false)

    }

    override fun onViewCreated() {
        init()
    }

    private fun init() {
        // Tied to the view lifecycle, so nothing is delivered until that view starts, and by then
        // the adapter below has been set.
        sViewModel.plans.observe(viewLifecycleOwner, Observer {
            observePlans(it)
        })
        rv_plans.layoutManager = LinearLayoutManager(requireContext())
        rv_plans.addItemDecoration(PlanItemDecoration())
        rv_plans.setHasFixedSize(true)
        // The plain casts throw if the host is not InAppFlowActivity, while the click callbacks
        // use a safe cast and then do nothing.
        rv_plans.adapter = PlanAdapter(
            mutableListOf(),
            (requireActivity() as InAppFlowActivity).upgrade,
            (requireActivity() as InAppFlowActivity).currentUser,
            callBackChoose = {
                (requireActivity() as? InAppFlowActivity)?.purchasePlan(it)
            },
            callBackMore = {
                (requireActivity() as? InAppFlowActivity)?.openExplore(it)
            }
        )

        // In upgrade mode the screen's heading is hidden.
        if ((requireActivity() as InAppFlowActivity).upgrade) {
            tv_title.makeGone()

        }

    }

    private fun observePlans(list: List<DPlan>) {
        (rv_plans.adapter as PlanAdapter).addList(list)
    }

}
