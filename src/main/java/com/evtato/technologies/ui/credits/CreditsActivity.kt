/*
 * Shows the credits screen by placing a CreditsFragment, whose arguments name the raw file
 * "credits", into the one-fragment layout.
 */
package com.evtato.technologies.ui.credits

import android.os.Bundle
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import unnamed.BaseFragmentActivity
import unnamed.CreditsFragment
import unnamed.FragmentTransactionRecord

class CreditsActivity : BaseFragmentActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_one_and_only_fragment)

        val fm = supportFragmentManager
        val creditsFragment = fm.findFragmentById(R.id.content_frame)
        // Only an empty content frame gets a new fragment; on recreation the restored one is kept
        // instead of being added twice.
        if (creditsFragment == null) {
            val newFragment = CreditsFragment()
            val args = Bundle()
            args.putString("creditsRawFilename", "credits")
            newFragment.arguments = args

            val fragmentTransaction = FragmentTransactionRecord(fm)
            fragmentTransaction.addOperation(R.id.content_frame, newFragment, null, 1)
            fragmentTransaction.commit()
        }
    }
}
