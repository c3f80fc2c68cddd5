/*
 * A Leanback guided-step screen that shows the email of a previously signed-in Google account and
 * offers two actions: continue with that account, or use another one. The chosen action is
 * reported through AlreadySignedInActionListener, and then the fragment closes itself. The account
 * and listener arrive only through the constructor. A copy built with the no-argument constructor
 * has neither, so onCreate closes it at once.
 */
package com.selmeto.tvod.raiden.dialogs

import android.os.Bundle

import androidx.leanback.R
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class AlreadySignedInFrag(
    private val account: GoogleSignInAccount?,
    private val listener: AlreadySignedInActionListener? = null
) :
    GuidedStepSupportFragment() {

    /**
     * Ids given to the two actions in onCreateActions and compared in onGuidedActionClicked to
     * tell which one was clicked.
     */
    val ACTION_CONTINUE = 1L
    val ACTION_USE_ANOTHER_ACCOUNT = 2L

    /** For the system's restore only: the account and listener come from UserAuthActivity. */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored copy has no account, so it closes and the sign-in screen shows again.
        if (account == null) parentFragmentManager.popBackStack()
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title = "Previously Signed In"
        val description = "You were previously signed in using the following Google Account"
        return GuidanceStylist.Guidance(title, description, null, null)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        var action = GuidedAction.Builder(requireContext())
            .id(ACTION_CONTINUE)
            .title("Continue with")
            .description(account?.email)
            .build()
        actions.add(action)

        action = GuidedAction.Builder(requireContext())
            .id(ACTION_USE_ANOTHER_ACCOUNT)
            .title("Use a different account")
            .build()
        actions.add(action)
    }




    override fun onGuidedActionClicked(action: GuidedAction) {
        if(action.id == ACTION_CONTINUE){
            listener?.onContinueClicked(account!!)
        }else if(action.id == ACTION_USE_ANOTHER_ACCOUNT){
            listener?.onUseAnotherAccountClicked()
        }

        // Both actions close the step the same way, after the listener has been told which one was
        // chosen. The step pops its back-stack entry and also removes itself in its own
        // transaction.
        parentFragmentManager.popBackStack()
        parentFragmentManager.beginTransaction().remove(this).commit()
    }



    interface AlreadySignedInActionListener{
        fun onContinueClicked(googleSignInAccount: GoogleSignInAccount)
        fun onUseAnotherAccountClicked()
    }

    override fun onProvideTheme(): Int {
        return R.style.Theme_Leanback_GuidedStep
    }
}
