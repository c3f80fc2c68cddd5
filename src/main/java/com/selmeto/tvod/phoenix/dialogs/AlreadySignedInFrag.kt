/*
 * Shows a Leanback guided step that names the Google account already signed in and offers two
 * choices: continue with it, or use another. The caller passes the account and an optional
 * listener. A click on either action reports to the listener, then closes the step by popping the
 * back stack and removing this fragment.
 */
package com.selmeto.tvod.phoenix.dialogs

import android.os.Bundle
import androidx.leanback.R
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

@Suppress("DEPRECATION")
class AlreadySignedInFrag(
    private val account: GoogleSignInAccount?,
    private val listener: AlreadySignedInActionListener? = null
) : GuidedStepSupportFragment() {

    /**
     * Action ids matched in onGuidedActionClicked; they only need to differ from each other.
     */
    val ACTION_CONTINUE : Long = 1
    val ACTION_USE_ANOTHER_ACCOUNT: Long = 2

    /** For the system's restore only: the account and listener come from UserAuthActivity. */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored copy has no account, so it closes and the sign-in screen shows again.
        if (account == null) parentFragmentManager.popBackStack()
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title = "Previously Signed In"
        val desc = "You were previously signed in using the following Google Account"
        return GuidanceStylist.Guidance(title, desc, null, null)
    }

    /**
     * The continue action shows the account's email as its description, so the user sees which
     * account will be reused.
     */
    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        val continueAction: GuidedAction = GuidedAction.Builder(requireContext())
            .id(ACTION_CONTINUE)
            .title("Continue with")
            .description(account?.email)
            .build()
        actions.add(continueAction)

        val useAnotherAccountAction: GuidedAction = GuidedAction.Builder(requireContext())
            .id(ACTION_USE_ANOTHER_ACCOUNT)
            .title("Use a different account")
            .build()
        actions.add(useAnotherAccountAction)
    }

    /**
     * Any clicked action, including one with neither id, ends by closing this step; with no
     * listener the step just closes without reporting anything.
     */
    override fun onGuidedActionClicked(action: GuidedAction) {
        if (action.id == ACTION_CONTINUE)
            listener?.onContinueClicked(account!!)
        else if (action.id == ACTION_USE_ANOTHER_ACCOUNT)
            listener?.onUseAnotherAccountClicked()

        parentFragmentManager.popBackStack()
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onProvideTheme(): Int {
        return R.style.Theme_Leanback_GuidedStep
    }

    interface AlreadySignedInActionListener {
        fun onContinueClicked(googleSignInAccount: GoogleSignInAccount)
        fun onUseAnotherAccountClicked()
    }
}
