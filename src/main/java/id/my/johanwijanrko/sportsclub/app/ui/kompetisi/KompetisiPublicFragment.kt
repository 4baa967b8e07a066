/*
 * Shows the public competition catalog one group at a time. Each tab carries a group key as its
 * tag, and selecting a tab calls loadGrup, which cancels the previous request and fills the shared
 * adapter from the reply. _binding is the shared view state: it exists only between onViewCreated
 * and onDestroyView, and every network callback checks it before touching views. Tapping any row
 * opens RegisterActivity.
 */
package id.my.johanwijanrko.sportsclub.app.ui.kompetisi

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import id.my.johanwijanrko.sportsclub.app.R
import id.my.johanwijanrko.sportsclub.app.RegisterActivity
import id.my.johanwijanrko.sportsclub.app.databinding.FragmentKompetisiPublicBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.ApiEnvelope
import id.my.johanwijanrko.sportsclub.app.network.models.CabangKategoriDto
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import id.my.johanwijanrko.sportsclub.app.ui.event.CabangKategoriAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Tab Kompetisi dalam mode publik: menampilkan katalog kompetisi (cabang & kategori)
// per grup. Menekan item di daftar membuka layar Register.
class KompetisiPublicFragment : Fragment(R.layout.fragment_kompetisi_public) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever the view is gone
     * but the fragment still lives.
     */
    private var _binding: FragmentKompetisiPublicBinding? = null
    /**
     * Throws IllegalStateException when read while _binding is null, which is why the callbacks
     * test _binding first.
     */
    private val binding get() = checkNotNull(_binding)

    private lateinit var adapter: CabangKategoriAdapter

    /** The group request in flight; a newer tab cancels it, so its late reply shows nothing. */
    private var grupCall: Call<ApiEnvelope<List<CabangKategoriDto>>>? = null

    // Empat grup pertandingan: kunci untuk request dan label tab.
    private val grupList = listOf(
        "sekolah_olahraga" to "Sekolah Olahraga",
        "akademik" to "Akademik",
        "fun_sport" to "Fun Sport",
        "atlet_elite" to "Atlet Elite"
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentKompetisiPublicBinding.bind(view)
        ApiClient.init(TokenStore(requireContext()))

        // The click callback ignores which item was tapped and always launches RegisterActivity.
        adapter = CabangKategoriAdapter {
            startActivity(Intent(requireContext(), RegisterActivity::class.java))
        }
        binding.cabangList.layoutManager = LinearLayoutManager(requireContext())
        binding.cabangList.adapter = adapter

        // The tag stores the request key so the listener can read it back; the label is only for
        // display.
        for ((grup, label) in grupList) {
            binding.grupTabs.addTab(binding.grupTabs.newTab().setText(label).setTag(grup))
        }

        binding.grupTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                loadGrup(tab.tag as String)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselecting the current tab does nothing, so it does not reload the list.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The first addTab already selected the first tab before the listener existed, so no
        // selection event fires for it; this call loads that group explicitly.
        loadGrup(grupList.first().first)
    }

    private fun loadGrup(grup: String) {
        setLoading(true)
        // Cancelling the old call makes its callback see isCanceled and return, so a slow reply
        // from a previous tab cannot overwrite the list for the current one.
        grupCall?.cancel()
        ApiClient.service.publicKompetisi(grup).also { grupCall = it }.enqueue(object : Callback<ApiEnvelope<List<CabangKategoriDto>>> {
            override fun onResponse(
                call: Call<ApiEnvelope<List<CabangKategoriDto>>>,
                response: Response<ApiEnvelope<List<CabangKategoriDto>>>
            ) {
                if (_binding == null || call.isCanceled) return  // ditutup atau tab berganti sebelum request selesai
                setLoading(false)
                // A non-2xx reply has a null body, so it arrives here as an empty list and shows
                // the empty text rather than the failure message.
                val data = response.body()?.data ?: emptyList()
                adapter.submitList(data)
                binding.emptyText.text = "Belum ada data."
                binding.emptyText.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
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
        // Only showing the spinner hides the empty text; hiding the spinner leaves the text as it
        // was, so callers set it afterwards.
        if (loading) binding.emptyText.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes pending callbacks return early instead of touching destroyed
        // views.
        _binding = null
    }
}
