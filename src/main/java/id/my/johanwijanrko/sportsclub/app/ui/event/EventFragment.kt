/*
 * Shows a tabbed catalog in which each tab carries a grup key as its tag. Selecting a tab fetches
 * that group's cabang+kategori rows through Retrofit and hands them to CabangKategoriAdapter. Only
 * one group request is tracked at a time: starting a new one cancels the last, and both callbacks
 * ignore replies that were cancelled or that arrive after the view is gone. The binding exists
 * only between onViewCreated and onDestroyView, so any UI work done from a callback must check
 * _binding first.
 */
package id.my.johanwijanrko.sportsclub.app.ui.event

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import id.my.johanwijanrko.sportsclub.app.R
import id.my.johanwijanrko.sportsclub.app.RegistrasiWizardActivity
import id.my.johanwijanrko.sportsclub.app.databinding.FragmentEventBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.ApiEnvelope
import id.my.johanwijanrko.sportsclub.app.network.models.CabangKategoriDto
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Event tab: a tab per kategori grup (sekolah_olahraga / akademik / fun_sport /
 * atlet_elite), each showing its cabang+kategori catalog rows. Tap "Daftar" on a
 * row to open [RegistrasiWizardActivity].
 *
 * Initializes [ApiClient] before loading, since the Retrofit service needs it.
 */
class EventFragment : Fragment(R.layout.fragment_event) {

    private var _binding: FragmentEventBinding? = null
    /**
     * Throws if read after onDestroyView, which is why the callbacks test _binding rather than
     * going through this accessor.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: CabangKategoriAdapter

    /** The group request in flight; a newer tab cancels it, so its late reply shows nothing. */
    private var grupCall: Call<ApiEnvelope<List<CabangKategoriDto>>>? = null

    /**
     * List order sets the tab order, and the first key is the one loaded at startup; the first
     * value of each pair is sent to the API, the second is the tab text.
     */
    private val grupList = listOf(
        "sekolah_olahraga" to "Sekolah Olahraga",
        "akademik" to "Akademik",
        "fun_sport" to "Fun Sport",
        "atlet_elite" to "Atlet Elite",
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentEventBinding.bind(view)

        ApiClient.init(TokenStore(requireContext()))

        adapter = CabangKategoriAdapter { item ->
            startActivity(
                Intent(requireContext(), RegistrasiWizardActivity::class.java)
                    .putExtra(RegistrasiWizardActivity.EXTRA_CABANG_KATEGORI_ID, item.id)
            )
        }
        binding.cabangList.layoutManager = LinearLayoutManager(requireContext())
        binding.cabangList.adapter = adapter

        grupList.forEach { (grup, label) ->
            binding.grupTabs.addTab(binding.grupTabs.newTab().setText(label).setTag(grup))
        }
        binding.grupTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The cast relies on every tab having been given a String tag in the loop above.
            override fun onTabSelected(tab: TabLayout.Tab) = loadGrup(tab.tag as String)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            // Tapping the current tab again does nothing, so there is no pull-to-refresh through
            // the tabs.
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        // The listener is attached only after the tabs are added, so any selection made while
        // adding them never reached it; this call loads the first group explicitly.
        loadGrup(grupList.first().first)
    }

    private fun loadGrup(grup: String) {
        setLoading(true)
        // Cancelled calls return early without calling setLoading(false), so the spinner turned on
        // above stays visible until the newest call answers.
        grupCall?.cancel()
        ApiClient.service.cabangKategoriByGrup(grup).also { grupCall = it }.enqueue(object :
            Callback<ApiEnvelope<List<CabangKategoriDto>>> {
            override fun onResponse(
                call: Call<ApiEnvelope<List<CabangKategoriDto>>>,
                response: Response<ApiEnvelope<List<CabangKategoriDto>>>,
            ) {
                // The view may already be destroyed, or another tab chosen, when the response
                // arrives.
                if (_binding == null || call.isCanceled) return
                setLoading(false)
                // A non-2xx response and a missing data field both end up as an empty list, which
                // shows the empty message rather than an error.
                val items = response.body()?.data.orEmpty()
                adapter.submitList(items)
                // Reset on every success because an earlier onFailure may have left the error
                // message in this same view.
                binding.emptyText.text = "Belum ada data."
                binding.emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<ApiEnvelope<List<CabangKategoriDto>>>, t: Throwable) {
                if (_binding == null || call.isCanceled) return
                setLoading(false)
                binding.emptyText.text = "Gagal memuat data. Cek koneksi internet Anda."
                binding.emptyText.visibility = View.VISIBLE
            }
        })
    }

    private fun setLoading(loading: Boolean) {
        binding.loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        // Only hides the text when loading starts; once loading ends, each callback decides
        // whether the text shows.
        if (loading) binding.emptyText.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // grupCall is not cancelled here; a reply that arrives later is dropped by the _binding
        // null check.
        _binding = null
    }
}
