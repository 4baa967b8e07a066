/*
 * Lists registrations or drafts for one of four groups, chosen with tabs. onViewCreated sets up
 * the API client, the adapter and the tabs, then loads the first group. Each tab selection calls
 * loadGrup, which cancels the previous request and keeps the new one in grupCall, so only the
 * latest reply fills the list. Deleting a draft goes through a confirmation dialog, then a delete
 * request, then a reload of the selected group. Every callback checks _binding first, so replies
 * arriving after onDestroyView change nothing.
 */
package id.my.johanwijanrko.sportsclub.app.ui.registrasi

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import id.my.johanwijanrko.sportsclub.app.EditRegistrasiActivity
import id.my.johanwijanrko.sportsclub.app.R
import id.my.johanwijanrko.sportsclub.app.databinding.FragmentRegistrasiListBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.ApiEnvelope
import id.my.johanwijanrko.sportsclub.app.network.models.RegistrasiDto
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Daftar pendaftaran atau draft, dipilih lewat argument "draft".
 * Hanya draft yang bisa dihapus. Tombol edit membuka halaman edit.
 */
class RegistrasiListFragment : Fragment(R.layout.fragment_registrasi_list) {

    private var _binding: FragmentRegistrasiListBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: RegistrasiAdapter

    /** The group request in flight; a newer load cancels it, so its late reply shows nothing. */
    private var grupCall: Call<ApiEnvelope<List<RegistrasiDto>>>? = null

    /**
     * Missing arguments or a missing key both give false, so the fragment defaults to the
     * submitted-list mode.
     */
    private val isDraftMode by lazy { arguments?.getBoolean("draft") ?: false }

    /**
     * Each pair is an API group key and its tab label; the key becomes the tab tag and the query
     * value, and the first entry is the initial group.
     */
    private val grupList = listOf(
        "sekolah_olahraga" to "Sekolah Olahraga",
        "akademik" to "Akademik",
        "fun_sport" to "Fun Sport",
        "atlet_elite" to "Atlet Elite",
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentRegistrasiListBinding.bind(view)
        // Done before any ApiClient.service call in this fragment.
        ApiClient.init(TokenStore(requireContext()))

        adapter = RegistrasiAdapter(
            onEdit = { item ->
                startActivity(
                    Intent(requireContext(), EditRegistrasiActivity::class.java)
                        .putExtra(EditRegistrasiActivity.EXTRA_REGISTRASI_ID, item.id)
                )
            },
            onHapus = if (isDraftMode) ::confirmHapus else null,
        )
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter

        grupList.forEach { (key, label) ->
            binding.grupTabs.addTab(binding.grupTabs.newTab().setText(label).setTag(key))
        }
        binding.grupTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tag is set as a String from grupList, so the cast holds for every tab added
            // here.
            override fun onTabSelected(tab: TabLayout.Tab) = loadGrup(tab.tag as String)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        // TabLayout selects the first tab as it is added, before the listener exists, so no
        // callback fires and the first load must be started here.
        loadGrup(grupList.first().first)
    }

    /**
     * Falls back to the first group key when no tab is selected or the tag is not a String.
     */
    private fun currentGrup(): String =
        (binding.grupTabs.getTabAt(binding.grupTabs.selectedTabPosition)?.tag as? String)
            ?: grupList.first().first

    private fun loadGrup(grup: String) {
        setLoading(true)
        val call = if (isDraftMode) {
            ApiClient.service.registrasiDraft(grup)
        } else {
            ApiClient.service.registrasiList(grup)
        }
        // Cancelling marks the old call, so its callback returns early at the isCanceled check
        // even if a reply was already on its way.
        grupCall?.cancel()
        grupCall = call
        call.enqueue(object : Callback<ApiEnvelope<List<RegistrasiDto>>> {
            override fun onResponse(
                call: Call<ApiEnvelope<List<RegistrasiDto>>>,
                response: Response<ApiEnvelope<List<RegistrasiDto>>>,
            ) {
                if (_binding == null || call.isCanceled) return
                setLoading(false)
                // A non-2xx reply or a null data field gives an empty list, so the user sees the
                // empty message rather than an error.
                val data = response.body()?.data.orEmpty()
                adapter.submitList(data)
                // Set on every success because a failure may have replaced it with the connection
                // message.
                binding.emptyText.text = if (isDraftMode) "Belum ada draft pendaftaran." else "Belum ada pendaftaran."
                binding.emptyText.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<ApiEnvelope<List<RegistrasiDto>>>, t: Throwable) {
                // The rows from the previous load stay in the adapter; only the message changes.
                if (_binding == null || call.isCanceled) return
                setLoading(false)
                binding.emptyText.text = "Gagal memuat data. Cek koneksi internet Anda."
                binding.emptyText.visibility = View.VISIBLE
            }
        })
    }

    private fun confirmHapus(item: RegistrasiDto) {
        AlertDialog.Builder(requireContext())
            .setTitle("Hapus draft pendaftaran ini?")
            .setMessage(item.cabangKategori?.label ?: item.nomorRegistrasi)
            .setPositiveButton("Hapus") { _, _ -> hapus(item) }
            .setNegativeButton("Batal", null)
            .show()
    }

    private fun hapus(item: RegistrasiDto) {
        // Any HTTP reply, success or error, triggers a reload; a network failure leaves the list
        // unchanged.
        ApiClient.service.deleteRegistrasi(item.id).enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                if (_binding == null) return
                // Reloads whichever group tab is selected now, not the one shown when the dialog
                // opened.
                loadGrup(currentGrup())
            }

            override fun onFailure(call: Call<Unit>, t: Throwable) = Unit
        })
    }

    private fun setLoading(loading: Boolean) {
        binding.loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        // Only starting a load hides the empty text; after loading, each callback decides its
        // visibility itself.
        if (loading) binding.emptyText.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this is what lets pending callbacks detect that the view is gone.
        _binding = null
    }
}
