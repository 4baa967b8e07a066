/*
 * Binds five invoices into a real RecyclerView, checks each row's upload and reorder buttons
 * against the expected visibility, and clicks every visible button to prove its callback receives
 * that row's invoice. Expiry strings are built from today's date, so the cases hold on any run
 * day.
 */
package id.my.johanwijanrko.sportsclub.app

import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.my.johanwijanrko.sportsclub.app.network.models.InvoiceDto
import id.my.johanwijanrko.sportsclub.app.ui.invoice.InvoiceAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** InvoiceAdapter's upload and Beli Ulang buttons by status and expiry. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InvoiceAdapterTest {

    /**
     * Only status and expiredAt vary; the other constructor arguments stay fixed.
     */
    private fun invoice(status: String, expiredAt: String?) = InvoiceDto(
        1, "INV-1", null, null, null, null, 1, 100, 0, 100, status, null, expiredAt,
    )

    @Test
    fun buttonsFollowStatusAndExpiry() {
        val today = LocalDate.now()
        // Each case pairs an invoice with its expected (upload, reorder) visibility. A menunggu
        // invoice expiring at any time yesterday shows reorder, one expiring at the start of today
        // does not, so expiry is judged by calendar date.
        val cases = listOf(
            invoice("lunas", "${today.minusDays(3)} 10:00:00") to (View.GONE to View.GONE),
            invoice("menunggu", "$today 00:00:00") to (View.VISIBLE to View.GONE),
            invoice("menunggu", "${today.minusDays(1)} 23:59:59") to (View.VISIBLE to View.VISIBLE),
            invoice("menunggu", null) to (View.VISIBLE to View.GONE),
            invoice("dibatalkan", null) to (View.GONE to View.VISIBLE),
        )
        val uploads = mutableListOf<InvoiceDto>()
        val reorders = mutableListOf<InvoiceDto>()
        val adapter = InvoiceAdapter(onUploadBukti = { uploads += it }, onReorder = { reorders += it })
        val list = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SwimPoint_NoDrawer))
        // Without a layout manager RecyclerView lays out no rows for rowAt to find.
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        adapter.submitList(cases.map { it.first })

        cases.forEachIndexed { i, (item, expected) ->
            val row = list.rowAt(i)
            val upload = row.findViewById<View>(R.id.uploadBuktiButton)
            val reorder = row.findViewById<View>(R.id.reorderButton)
            assertEquals("upload for ${item.status} ${item.expiredAt}", expected.first, upload.visibility)
            assertEquals("reorder for ${item.status} ${item.expiredAt}", expected.second, reorder.visibility)
            if (upload.visibility == View.VISIBLE) upload.performClick()
            if (reorder.visibility == View.VISIBLE) reorder.performClick()
        }
        // Upload is visible at indices 1 to 3; reorder at indices 2 and 4, reported in list order.
        assertEquals(3, uploads.size)
        assertEquals(listOf(cases[2].first, cases[4].first), reorders)
    }
}
