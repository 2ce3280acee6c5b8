/*
 * The security key screen: a ConnectionHost whose content is a SetSecurityKeyFragment driven by a
 * SecurityKeyPresenter, which finds the receivers and writes the security key brand chosen for
 * one of them.
 */
package com.evtato.technologies.tpmsdiag.procedures.setSecurityKey

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import unnamed.BaseActivity
import unnamed.ConnectionHost
import unnamed.SecurityKeyPresenter
import unnamed.SetSecurityKeyFragment

class SetSecurityKeyActivity : ConnectionHost() {

    var presenter: SecurityKeyPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connection_host)
        BaseActivity.setupToolbar(this, findViewById<View>(R.id.content_frame), findViewById<Toolbar>(R.id.toolbar))
        setTitle(R.string.title_security_key)
        val fragments = supportFragmentManager
        val fragment = fragments.findFragmentById(R.id.content_frame) as SetSecurityKeyFragment?
            ?: SetSecurityKeyFragment().also { fragments.beginTransaction().add(R.id.content_frame, it).commitNow() }
        // The presenter registers itself on the fragment before the fragment's view is made.
        presenter = SecurityKeyPresenter(this, fragment)
    }
}
