/*
 * Shows the about screen as a single AboutFragment inside the shared one-fragment layout, after
 * wiring the toolbar through BaseActivity.setupToolbar, and passes withCredits as true in the
 * fragment's arguments.
 */
package com.evtato.technologies.ui.about

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import unnamed.AboutFragment
import unnamed.BaseActivity
import unnamed.FragmentTransactionRecord

class AboutActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_one_and_only_fragment)

        val toolbarParent = findViewById<View>(R.id.content_frame)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        BaseActivity.setupToolbar(this, toolbarParent, toolbar)

        val fm = supportFragmentManager
        val aboutFragment = fm.findFragmentById(R.id.content_frame)

        // After recreation the fragment manager has already restored the fragment in
        // content_frame, so a new one is built only when the frame is empty, which avoids stacking
        // a duplicate.
        if (aboutFragment == null) {
            val newFragment = AboutFragment()
            val args = Bundle()
            args.putBoolean("withCredits", true)
            newFragment.arguments = args

            val fragmentTransaction = FragmentTransactionRecord(fm)
            fragmentTransaction.addOperation(R.id.content_frame, newFragment, null, 1)
            fragmentTransaction.commit()
        }
    }
}
