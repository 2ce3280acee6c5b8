/*
 * The DTC screen: a ConnectionHost whose content is a DtcScreen driven by a DtcScanPresenter. The
 * presenter reads or clears the DTCs of the receiver ECU picked from a scan, using the generic
 * security access when the settings name the generic ECU type, and refuses a receiver whose
 * software does not fit that type.
 */
package com.evtato.technologies.tpmsdiag.procedures.setDtc

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import unnamed.BaseActivity
import unnamed.ConnectionHost
import unnamed.ClientInfo
import unnamed.DtcDecoder
import unnamed.DtcScanPresenter
import unnamed.DtcScreen
import unnamed.KeyBrand

class DtcActivity : ConnectionHost() {

    var presenter: DtcScanPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connection_host)
        BaseActivity.setupToolbar(this, findViewById<View>(R.id.content_frame), findViewById<Toolbar>(R.id.toolbar))
        setTitle(R.string.title_dtc)
        val fragments = supportFragmentManager
        // After recreation the fragment manager has restored the screen already.
        val screen = fragments.findFragmentById(R.id.content_frame) as DtcScreen?
            ?: DtcScreen().also { fragments.beginTransaction().add(R.id.content_frame, it).commitNow() }
        // A receiver whose software was made for one vehicle maker is refused while the settings
        // name the generic ECU type, and one whose software is generic while they name another.
        presenter = DtcScanPresenter(this, screen, DtcDecoder(), KeyBrand.GENERIC, ClientInfo.sensorTypes, ClientInfo.receiverTypes)
    }
}
