/*
 * Shows the user's invoices in a list filtered by status tabs, and lets the user upload a
 * payment-proof image for an invoice or re-create an invoice after confirming. onViewCreated binds
 * the view, sets up the API client, connects the adapter's two row actions and the tabs, then
 * loads the unfiltered list. An upload goes from the adapter callback, which saves
 * pendingInvoiceId and opens the image picker, through the picker result to uploadBukti. A
 * re-create goes from the dialog to reorder. Both reload the selected tab when they succeed. Every
 * network callback checks _binding first, because onDestroyView sets it to null while requests may
 * still be running.
 */
package id.my.johanwijanrko.sportsclub.app.ui.invoice

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout

import id.my.johanwijanrko.sportsclub.app.R
import id.my.johanwijanrko.sportsclub.app.databinding.FragmentInvoiceBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.ApiEnvelope
import id.my.johanwijanrko.sportsclub.app.network.models.InvoiceDto
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import id.my.johanwijanrko.sportsclub.app.util.ImageCompressor

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InvoiceFragment : Fragment(R.layout.fragment_invoice) {

    private var _binding: FragmentInvoiceBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, so async code must check
     * _binding instead of reading this.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: InvoiceAdapter

    /**
     * Each pair holds the status value sent to the API and the tab label. A null value means no
     * filter.
     */
    private val statusTabs = listOf(
        null to "Semua",
        "menunggu" to "Menunggu",
        "lunas" to "Lunas"
    )

    /**
     * Set when a row's upload action fires and read when the picker returns. It is never cleared
     * and never saved to instance state.
     */
    private var pendingInvoiceId: Int? = null

    /** The list request in flight; a newer load cancels it, so its late reply shows nothing. */
    private var invoicesCall: Call<ApiEnvelope<List<InvoiceDto>>>? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. A null uri means the user cancelled, and nothing happens.
     */
    private val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let { uploadBukti(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentInvoiceBinding.bind(view)
        // Runs on every view creation, giving the client a token store for the current context.
        ApiClient.init(TokenStore(requireContext()))

        adapter = InvoiceAdapter(
            onUploadBukti = { invoice ->
                pendingInvoiceId = invoice.id
                pickImageLauncher.launch("image/*")
            },
            onReorder = { invoice -> confirmReorder(invoice) }
        )
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter

        // The status value rides on the tab's tag, and the label is only displayed.
        statusTabs.forEach { (value, label) ->
            binding.statusTabs.addTab(binding.statusTabs.newTab().setText(label).setTag(value))
        }
        binding.statusTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The "Semua" tab's tag is null, so it loads without a filter.
                loadInvoices(tab.tag as String?)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Tapping the current tab again does not reload.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The listener is attached after the tabs are added, so no tab event starts this first
        // load. It is made here with null, which matches the first tab.
        loadInvoices(null)
    }

    private fun loadInvoices(status: String?) {
        setLoading(true)
        // Cancelling the older call makes its callback return early. For example, switching
        // quickly from "Menunggu" to "Lunas" cannot leave the "Menunggu" list on screen.
        invoicesCall?.cancel()
        ApiClient.service.invoices(status).also { invoicesCall = it }.enqueue(object : Callback<ApiEnvelope<List<InvoiceDto>>> {
            override fun onResponse(call: Call<ApiEnvelope<List<InvoiceDto>>>, response: Response<ApiEnvelope<List<InvoiceDto>>>) {
                // The request can finish after onDestroyView has cleared the binding, and the
                // binding getter would then throw, so late callbacks are dropped, as are replies
                // to a load that a newer one cancelled.
                if (_binding == null || call.isCanceled) return
                setLoading(false)
                // A null body or null data becomes an empty list. So an HTTP error reply shows the
                // empty message rather than the failure message.
                val invoices = response.body()?.data ?: emptyList()
                adapter.submitList(invoices)
                // Reset on every success because onFailure overwrites this text.
                binding.emptyText.text = "Belum ada data."
                binding.emptyText.isVisible = invoices.isEmpty()
            }

            override fun onFailure(call: Call<ApiEnvelope<List<InvoiceDto>>>, t: Throwable) {
                if (_binding == null || call.isCanceled) return
                setLoading(false)
                binding.emptyText.text = "Gagal memuat data. Cek koneksi internet Anda."
                binding.emptyText.isVisible = true
            }
        })
    }

    private fun uploadBukti(uri: Uri) {
        // Without a saved invoice id the picked image is ignored.
        val invoiceId = pendingInvoiceId ?: return
        // If the compressor returns null, no request is sent and only a toast is shown.
        val part = uriToPart(uri) ?: run {
            Toast.makeText(requireContext(), "Gagal membaca file gambar.", Toast.LENGTH_SHORT).show()
            return
        }
        setLoading(true)
        // This call is not stored in invoicesCall, so switching tabs does not cancel it.
        ApiClient.service.uploadBuktiPembayaran(invoiceId, part)
            .enqueue(object : Callback<ApiEnvelope<InvoiceDto>> {
                override fun onResponse(call: Call<ApiEnvelope<InvoiceDto>>, response: Response<ApiEnvelope<InvoiceDto>>) {
                    if (_binding == null) return
                    if (response.isSuccessful) {
                        Toast.makeText(requireContext(), "Bukti transfer berhasil diunggah.", Toast.LENGTH_SHORT).show()
                        // Reloads with the selected tab's status. The safe cast yields null for
                        // the "Semua" tab or when no tab is selected.
                        val currentTab = binding.statusTabs.getTabAt(binding.statusTabs.selectedTabPosition)
                        loadInvoices(currentTab?.tag as? String)
                    } else {
                        // The success branch leaves the indicator on, because loadInvoices turns
                        // it off when the list arrives.
                        setLoading(false)
                        Toast.makeText(requireContext(), "Gagal mengunggah bukti transfer.", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ApiEnvelope<InvoiceDto>>, t: Throwable) {
                    if (_binding == null) return
                    setLoading(false)
                    Toast.makeText(requireContext(), "Tidak bisa terhubung ke server.", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun uriToPart(uri: Uri): MultipartBody.Part? =
        ImageCompressor.compressToPart(requireContext(), uri, "bukti_pembayaran")

    private fun confirmReorder(invoice: InvoiceDto) {
        AlertDialog.Builder(requireContext())
            .setTitle("Buat ulang invoice ini?")
            .setMessage("Invoice lama akan dibatalkan dan nomor invoice baru akan dibuat.")
            .setPositiveButton("Buat Ulang") { _, _ -> reorder(invoice) }
            .setNegativeButton("Batal", null)
            .show()
    }

    /**
     * Mirrors uploadBukti: on success it reloads the selected tab, and on error or failure it
     * stops loading and shows a toast.
     */
    private fun reorder(invoice: InvoiceDto) {
        setLoading(true)
        ApiClient.service.reorderInvoice(invoice.id).enqueue(object : Callback<ApiEnvelope<InvoiceDto>> {
            override fun onResponse(call: Call<ApiEnvelope<InvoiceDto>>, response: Response<ApiEnvelope<InvoiceDto>>) {
                if (_binding == null) return
                if (response.isSuccessful) {
                    Toast.makeText(requireContext(), "Invoice baru berhasil dibuat.", Toast.LENGTH_SHORT).show()
                    val currentTab = binding.statusTabs.getTabAt(binding.statusTabs.selectedTabPosition)
                    loadInvoices(currentTab?.tag as? String)
                } else {
                    setLoading(false)
                    Toast.makeText(requireContext(), "Gagal membuat ulang invoice.", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ApiEnvelope<InvoiceDto>>, t: Throwable) {
                if (_binding == null) return
                setLoading(false)
                Toast.makeText(requireContext(), "Tidak bisa terhubung ke server.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Starting a load hides the empty text so an old message does not stay beside the spinner.
     * Stopping leaves the text for the caller to set.
     */
    private fun setLoading(loading: Boolean) {
        binding.loadingIndicator.isVisible = loading
        if (loading) binding.emptyText.isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected, and the callbacks use this null as
        // their signal to return.
        _binding = null
    }
}
