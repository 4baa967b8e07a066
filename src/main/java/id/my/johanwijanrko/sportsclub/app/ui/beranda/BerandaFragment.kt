/*
 * Shows three public counts fetched from publicBeranda, and makes each count open
 * DirektoriActivity with its directory key and title. A separate button opens RegisterActivity.
 * The binding exists only from onViewCreated to onDestroyView, and the request callbacks check
 * _binding before touching views, since the reply can arrive after the view is gone.
 */
package id.my.johanwijanrko.sportsclub.app.ui.beranda

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import id.my.johanwijanrko.sportsclub.app.R
import id.my.johanwijanrko.sportsclub.app.RegisterActivity
import id.my.johanwijanrko.sportsclub.app.databinding.FragmentBerandaBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.BerandaResponse
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import id.my.johanwijanrko.sportsclub.app.ui.direktori.DirektoriActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Tab Beranda publik: angka peserta, pelatih dan sekolah; tiap angka membuka direktorinya.
class BerandaFragment : Fragment(R.layout.fragment_beranda) {

    private var _binding: FragmentBerandaBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView, so callbacks check _binding first.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentBerandaBinding.bind(view)
        // This runs before loadStats, so ApiClient.service has been set up when the request is
        // sent.
        ApiClient.init(TokenStore(requireContext()))

        binding.statPeserta.setOnClickListener {
            DirektoriActivity.start(requireContext(), "peserta", "Direktori Peserta")
        }
        binding.statPelatih.setOnClickListener {
            DirektoriActivity.start(requireContext(), "pelatih", "Direktori Pelatih")
        }
        binding.statSekolah.setOnClickListener {
            DirektoriActivity.start(requireContext(), "sekolah", "Direktori Sekolah")
        }
        binding.daftarButton.setOnClickListener {
            startActivity(Intent(requireContext(), RegisterActivity::class.java))
        }

        // The counts are requested every time the view is created, so returning to this tab
        // reloads them.
        loadStats()
    }

    private fun loadStats() {
        binding.loadingIndicator.visibility = View.VISIBLE
        ApiClient.service.publicBeranda().enqueue(object : Callback<BerandaResponse> {
            override fun onResponse(call: Call<BerandaResponse>, response: Response<BerandaResponse>) {
                // If the view was destroyed while the request was in flight, _binding is null and
                // binding would throw on its non-null assertion.
                if (_binding == null) return
                binding.loadingIndicator.visibility = View.GONE
                // A non-2xx response has a null body, so the counts keep whatever text the layout
                // already shows.
                val body = response.body() ?: return
                binding.statPesertaText.text = body.statPeserta.toString()
                binding.statPelatihText.text = body.statPelatih.toString()
                binding.statSekolahText.text = body.statSekolah.toString()
            }

            override fun onFailure(call: Call<BerandaResponse>, t: Throwable) {
                // On failure, only the spinner is hidden; no error text is shown and the counts
                // stay as they were.
                if (_binding == null) return
                binding.loadingIndicator.visibility = View.GONE
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting _binding to null makes callbacks that arrive later see it and return without
        // touching views.
        _binding = null
    }
}
