/*
 * Robolectric tests that start the app and tap About. One checks that the About screen shows the
 * app's name, version and Credits button. The other opens Credits and checks its list against the
 * raw credits file.
 */
package com.evtato.technologies.tpmsdiag

import androidx.recyclerview.widget.RecyclerView
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.ui.about.AboutActivity
import com.evtato.technologies.ui.credits.CreditsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import phone.Phone

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @Test
    fun aboutShowsNameAndVersion() {
        val phone = Phone.start().tap("About")
        assertTrue(phone.activity is AboutActivity)
        assertTrue(phone.texts().containsAll(listOf("TPMS Diag", "1.0", "Credits")))
    }

    @Test
    fun creditsButtonListsTheRawFileEntries() {
        val phone = Phone.start().tap("About").tap("btCredits")
        assertTrue(phone.activity is CreditsActivity)
        val context = RuntimeEnvironment.getApplication()
        // Each non-blank line of the file that does not start with # counts as one entry, so the
        // list must show exactly that many items.
        val entries = context.resources.openRawResource(R.raw.credits).bufferedReader().readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }
        val list = phone.activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(entries.size, list.adapter!!.itemCount)
        // The first entry's fields are split on "|" and trimmed, and each field must appear among
        // the texts on screen.
        val first = entries.first().split("|").map { it.trim() }
        assertTrue(phone.texts().containsAll(first))
    }
}
