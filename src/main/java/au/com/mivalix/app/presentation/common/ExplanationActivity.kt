/*
 * Shows one item's title and HTML description with a checkbox that adds it to or removes it from
 * the user's saved list. On creation it reads up to five kinds of item from the intent extras. For
 * each kind present, a set method fills the title, web view and checkbox and subscribes a result
 * handler to the success live data of the matching view model. Changing the checkbox calls that
 * view model. The handler shows progress while loading; on success it sets a result code, shows
 * the message and closes, and on error it shows an alert and leaves the screen open.
 */
package au.com.mivalix.app.presentation.common

import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.Observer
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DFlashCard
import au.com.mivalix.app.domain.model.DGlossary
import au.com.mivalix.app.domain.model.DKeyAction
import au.com.mivalix.app.domain.model.DStudyDesign
import au.com.mivalix.app.presentation.flash_cards.FlashCardsViewModel
import au.com.mivalix.app.presentation.glossary.GlossaryViewModel
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.core.model.DUser
import au.com.mivalix.models.Success
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.ResultCodes
import au.com.mivalix.presentation.extensions.setActionBar
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.showToast
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_explanation.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExplanationActivity : BaseActivity() {

    /**
     * Both view models are resolved lazily through Koin. The flash card view model is used only
     * for flash cards, and every other kind goes through this one.
     */
    private val vm: GlossaryViewModel by viewModel()
    private val vmFlash: FlashCardsViewModel by viewModel()
    /**
     * These hold the parcelable extras read in init. Each stays null when its extra is absent, and
     * a null value means its set method is not called.
     */
    private var glossary: DGlossary? = null
    private var flashCard: DFlashCard? = null
    private var keyAction: DKeyAction? = null
    private var studyDesign: DStudyDesign? = null
    private var myGlossary: DGlossary? = null
    /**
     * Assigned in init from Koin before it is read, so it must not be touched before onCreate
     * runs.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Stays null unless the stored preference string is present, in which case it holds the user
     * parsed from that JSON.
     */
    private  var user: DUser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explanation)
        setToolbar()
        init()
    }

    private fun setToolbar() {
        supportActionBar?.setActionBar(this, getString(R.string.label_explanation), true, true)
    }

    /**
     * Runs after setContentView, because the set methods write to views in the inflated layout.
     * The checks run in a fixed order: glossary, flash card, key action, study design, then my
     * glossary. If several extras are present, each later method overwrites the title, the
     * description, the checkbox state and the listener set by the earlier ones.
     */
    private fun init() {

        glossary = intent.getParcelableExtra(Constant.GLOSSARY_DATA)
        flashCard = intent.getParcelableExtra(Constant.FLASH_CARD_DATA)
        keyAction = intent.getParcelableExtra(Constant.KEY_ACTION_DATA)
        studyDesign = intent.getParcelableExtra(Constant.STUDY_DESIGN_DATA)
        myGlossary = intent.getParcelableExtra(Constant.MY_GLOSSARY_DATA)
        sharedPreferences = getKoin().get()
        // A missing preference returns null here, so Gson is only asked to parse a stored string.
        val json = sharedPreferences.getString(Constant.PREF_USER, null)
        if (json != null)
            user = Gson().fromJson(json, DUser::class.java)

        if (glossary != null)
            setGlossary()
        if (flashCard != null)
            setFlashCards()
        if (keyAction != null)
            setKeyAction()
        if (studyDesign != null)
            setStudyDesign()
        if (myGlossary != null)
            setMyGlossary()
    }

    /**
     * Opens a saved glossary entry that can only be removed. The checkbox starts checked, and
     * unchecking it calls deleteGlossary with the entry's id.
     */
    private fun setMyGlossary() {
        // Only the handler of the kind shown observes the shared result.
        vm.liveDataSuccess.observe(this, Observer { observerDeleteGlossary(it) })
        // The checked state is set before the listener is attached, so this initial change does
        // not trigger a delete.
        chk_explanation.isChecked = true
        chk_explanation.text = getString(R.string.label_remove_from_my_glossary)
        chk_explanation.setOnCheckedChangeListener { _, b ->
            if (b) {
                chk_explanation.text = getString(R.string.label_remove_from_my_glossary)
            } else {
                // A null id throws here because of the non-null assertion. Re-checking the box
                // afterwards makes no call.
                vm.deleteGlossary(myGlossary?.id!!)
                chk_explanation.text = getString(R.string.label_remove_from_my_glossary)
            }
        }
        // A null name throws. Otherwise only the first character is upper-cased, so "osmosis"
        // becomes "Osmosis".
        tv_explanation_title.text = myGlossary?.name!!.capitalize()
        // The description is loaded as HTML markup in UTF-8. A null description leaves the web
        // view without content.
        myGlossary?.description?.let {
            wv_explanation_description.loadData(it, "text/html", "UTF-8")
        }
    }

    /**
     * The starting checkbox state and label come from the isFavorited flag; a null flag throws.
     */
    private fun setGlossary() {
        // Only the handler of the kind shown observes the shared result.
        vm.liveDataSuccess.observe(this, Observer { observerToggleGlossary(it) })
        if (glossary?.isFavorited!!) {
            // Setting the state before the listener exists keeps this initial value from calling
            // toggleGlossary.
            chk_explanation.isChecked = true
            chk_explanation.text = getString(R.string.label_remove_from_my_glossary)
        } else {
            chk_explanation.isChecked = false
            chk_explanation.text = getString(R.string.label_add_to_my_glossary)
        }

        // Both directions use the same toggle call with the same id. Only the label text depends
        // on whether the box is now checked.
        chk_explanation.setOnCheckedChangeListener { _, b ->
            if (b) {
                vm.toggleGlossary(glossary?.id!!)
                chk_explanation.text = getString(R.string.label_remove_from_my_glossary)
            } else {
                vm.toggleGlossary(glossary?.id!!)
                chk_explanation.text = getString(R.string.label_add_to_my_glossary)
            }
        }
        tv_explanation_title.text = glossary?.name!!.capitalize()
        glossary?.description?.let {
            wv_explanation_description.loadData(it, "text/html", "UTF-8")
        }

    }

    /**
     * Follows the same pattern as setGlossary, but with key action data and toggleKeyAction.
     */
    private fun setKeyAction() {
        // Only the handler of the kind shown observes the shared result.
        vm.liveDataSuccess.observe(this, Observer { observerToggleKeyAction(it) })

        if (keyAction?.isFavorited!!) {
            chk_explanation.isChecked = true
            chk_explanation.text = getString(R.string.label_remove_from_my_glossary)
        } else {
            chk_explanation.isChecked = false
            chk_explanation.text = getString(R.string.label_add_to_my_glossary)
        }

        chk_explanation.setOnCheckedChangeListener { _, b ->
            if (b) {
                // The id is asserted non-null and converted with toInt before it is passed to the
                // view model.
                vm.toggleKeyAction(keyAction?.id!!.toInt())
                chk_explanation.text = getString(R.string.label_remove_from_my_glossary)
            } else {
                vm.toggleKeyAction(keyAction?.id!!.toInt())
                chk_explanation.text = getString(R.string.label_add_to_my_glossary)
            }
        }

        tv_explanation_title.text = keyAction?.name!!.capitalize()
        keyAction?.description?.let {
            wv_explanation_description.loadData(it, "text/html", "UTF-8")
        }
    }

     /**
      * Follows the same pattern as setGlossary, but for a study design, with its id converted
      * through toInt.
      */
     private fun setStudyDesign() {
        // Only the handler of the kind shown observes the shared result.
        vm.liveDataSuccess.observe(this, Observer { observerToggleStudyDesign(it) })

        if (studyDesign?.isFavorited!!) {
            chk_explanation.isChecked = true
            chk_explanation.text = getString(R.string.label_remove_from_my_glossary)
        } else {
            chk_explanation.isChecked = false
            chk_explanation.text = getString(R.string.label_add_to_my_glossary)
        }

        chk_explanation.setOnCheckedChangeListener { _, b ->
            if (b) {
                vm.toggleStudyDesign(studyDesign?.id!!.toInt())
                chk_explanation.text = getString(R.string.label_remove_from_my_glossary)
            } else {
                vm.toggleStudyDesign(studyDesign?.id!!.toInt())
                chk_explanation.text = getString(R.string.label_add_to_my_glossary)
            }
        }

        tv_explanation_title.text = studyDesign?.name!!.capitalize()
        studyDesign?.description?.let {
            wv_explanation_description.loadData(it, "text/html", "UTF-8")
        }
    }

    /**
     * Works like the other set methods but goes through the flash card view model.
     */
    private fun setFlashCards() {
        // Only the handler of the kind shown observes the shared result.
        vmFlash.liveDataSuccess.observe(this, Observer { observerToggleFlashCard(it) })

        if (flashCard?.isFavorited!!) {
            chk_explanation.isChecked = true
            chk_explanation.text = getString(R.string.label_remove_from_my_glossary)
        } else {
            chk_explanation.isChecked = false
            chk_explanation.text = getString(R.string.label_add_to_my_glossary)
        }

        chk_explanation.setOnCheckedChangeListener { _, b ->
            if (b) {
                vmFlash.toggleFlashCard(flashCard?.id!!)
                chk_explanation.text = getString(R.string.label_remove_from_my_glossary)
            } else {
                vmFlash.toggleFlashCard(flashCard?.id!!)
                chk_explanation.text = getString(R.string.label_add_to_my_glossary)
            }
        }
        // Unlike the other kinds, the title uses safe calls, so a null title sets null text
        // instead of throwing.
        tv_explanation_title.text = flashCard?.title?.capitalize()
        flashCard?.description?.let {
            wv_explanation_description.loadData(it, "text/html", "UTF-8")
        }
    }

    /**
     * LOADING shows the progress indicator, and the SUCCESS and ERROR branches both hide it again.
     */
    private fun observerToggleGlossary(status: Resource<Success>) {
        when (status.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                // The result code is set before the activity closes so that the caller receives
                // it.
                setResult(ResultCodes.GLOSSARY_RESULT_CODE)
                showToast(status.message.toString(), this)
                // The toast uses the message carried by the resource. The activity then closes
                // through the back press path followed by finish.
                this.onBackPressed()
                finish()
            }
            // On error the activity stays open with the checkbox as the user left it, and the
            // alert shows the resource's message.
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(this,Msg.ALERT_TITLE,status.message.toString())
            }
        }
    }

    /**
     * This is the same state handling as observerToggleGlossary, but it reports the flash card
     * result code.
     */
    private fun observerToggleFlashCard(status: Resource<Success>) {
        when (status.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                setResult(ResultCodes.FLASH_CARD_RESULT_CODE)
                showToast(status.message.toString(), this)
                this.onBackPressed()
                finish()
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(this,Msg.ALERT_TITLE,status.message.toString())
            }
        }
    }

    /**
     * Key action toggles report the glossary result code on success.
     */
    private fun observerToggleKeyAction(status: Resource<Success>) {
        when (status.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                setResult(ResultCodes.GLOSSARY_RESULT_CODE)
                showToast(status.message.toString(), this)
                this.onBackPressed()
                finish()
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(this,Msg.ALERT_TITLE,status.message.toString())
            }
        }
    }

    /**
     * This is the same state handling as the other handlers, observing the glossary view model for
     * study design toggles.
     */
    private fun observerToggleStudyDesign(status: Resource<Success>) {
        when (status.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                // This handler reports the explanation result code, where flash cards report their
                // own and the others the glossary one.
                setResult(ResultCodes.EXPLANATION_RESULT_CODE)
                showToast(status.message.toString(), this)
                this.onBackPressed()
                finish()
            }
            // The alert's title comes from Msg.ALERT_TITLE and its body from the resource message,
            // converted with toString.
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(this,Msg.ALERT_TITLE,status.message.toString())
            }
        }
    }

    /**
     * Handles the result of deleteGlossary from the my glossary screen. A successful delete
     * reports the glossary result code and closes the activity.
     */
    private fun observerDeleteGlossary(status: Resource<Success>) {
        when (status.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                // This is the same code the glossary toggle handler sets, so the caller gets the
                // same result for both.
                setResult(ResultCodes.GLOSSARY_RESULT_CODE)
                showToast(status.message.toString(), this)
                this.onBackPressed()
                finish()
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(this,Msg.ALERT_TITLE,status.message.toString())
            }
        }
    }
}
