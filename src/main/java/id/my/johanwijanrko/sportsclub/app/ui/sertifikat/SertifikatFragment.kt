/*
 * Checks a certificate number against the public certificate endpoint and shows either a result
 * card or an error message. onViewCreated binds the layout, calls ApiClient.init with a TokenStore
 * and wires the button to attemptValidasi. attemptValidasi validates the input, switches to the
 * loading state and sends the request asynchronously. The callbacks leave the loading state and
 * then show the result or an error. The binding is nulled in onDestroyView, so every callback
 * checks _binding before touching any view.
 */
package id.my.johanwijanrko.sportsclub.app.ui.sertifikat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import id.my.johanwijanrko.sportsclub.app.R
import id.my.johanwijanrko.sportsclub.app.databinding.FragmentSertifikatBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.ApiErrorResponse
import id.my.johanwijanrko.sportsclub.app.network.models.SertifikatResponse
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SertifikatFragment : Fragment(R.layout.fragment_sertifikat) {

    private var _binding: FragmentSertifikatBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, which is why the async callbacks
     * test _binding instead of using this getter.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSertifikatBinding.bind(view)
        // Runs before any click can reach attemptValidasi, so ApiClient.service is set up by the
        // time it is used.
        ApiClient.init(TokenStore(requireContext()))

        binding.validasiButton.setOnClickListener { attemptValidasi() }
    }

    private fun attemptValidasi() {
        val nomor = binding.noSertifikatInput.text.toString().trim()
        if (nomor.isEmpty()) {
            showError("Nomor sertifikat wajib diisi.")
            return
        }

        setLoading(true)
        ApiClient.service.publicSertifikat(nomor).enqueue(object : Callback<SertifikatResponse> {
            override fun onResponse(call: Call<SertifikatResponse>, response: Response<SertifikatResponse>) {
                if (_binding == null) return  // the screen was left before the reply came
                setLoading(false)
                val body = response.body()
                // A 2xx reply with an empty body also takes the error branch, so showResult never
                // receives null.
                if (response.isSuccessful && body != null) {
                    showResult(body)
                } else {
                    showError(parseErrorMessage(response) ?: "Sertifikat tidak ditemukan.")
                }
            }

            override fun onFailure(call: Call<SertifikatResponse>, t: Throwable) {
                // A network failure that arrives after onDestroyView would otherwise hit the
                // nulled binding and throw.
                if (_binding == null) return
                setLoading(false)
                showError("Tidak bisa terhubung ke server. Cek koneksi internet Anda.")
            }
        })
    }

    private fun parseErrorMessage(response: Response<*>): String? {
        // Having no error body returns null, so the caller falls back to its default "not found"
        // text; string() consumes the body, so it can be read only once.
        val raw = response.errorBody()?.string() ?: return null
        return try {
            // A body that is not valid JSON is caught below and yields null instead of crashing.
            Gson().fromJson(raw, ApiErrorResponse::class.java).message
        } catch (_: Exception) {
            null
        }
    }

    private fun showResult(result: SertifikatResponse) {
        binding.errorText.visibility = View.GONE
        binding.resultCard.visibility = View.VISIBLE
        binding.resultNama.text = result.namaPeserta
        binding.resultSekolah.text = result.sekolah
        // cabang may be null and is then shown as "-".
        binding.resultCabang.text = result.cabang ?: "-"
        binding.resultPeringkat.text = "Juara ${result.peringkat} • Tahun ${result.tahun} • No. ${result.noSertifikat}"
    }

    private fun setLoading(loading: Boolean) {
        // setLoading(true) also hides the old error and result and disables the button, so a
        // second request can't start while one is pending.
        binding.loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        binding.validasiButton.isEnabled = !loading
        if (loading) {
            binding.errorText.visibility = View.GONE
            binding.resultCard.visibility = View.GONE
        }
    }

    private fun showError(message: String) {
        // Hides the card so an earlier successful result doesn't stay visible beside the new
        // error.
        binding.resultCard.visibility = View.GONE
        binding.errorText.text = message
        binding.errorText.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
