/*
 * Lists active matches per group and downloads two PDF booklets. Group loading follows the same
 * pattern as the competition tab: tabs hold group keys, loadGrup cancels the previous call and
 * fills PertandinganAdapter, and callbacks bail out once _binding is null. A booklet button
 * enqueues a fresh download call. downloadPdf then copies the body into the cache directory on a
 * worker thread and hops back to the main thread, where openPdf shares the file through
 * FileProvider with a PDF viewer.
 */
package id.my.johanwijanrko.sportsclub.app.ui.pertandingan

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import id.my.johanwijanrko.sportsclub.app.R
import id.my.johanwijanrko.sportsclub.app.databinding.FragmentPertandinganAktifBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.ApiEnvelope
import id.my.johanwijanrko.sportsclub.app.network.models.PertandinganDto
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

// Tab Pertandingan: daftar pertandingan aktif per grup, plus tombol untuk
// mengunduh PDF Buku Acara dan Buku Hasil.
class PertandinganAktifFragment : Fragment(R.layout.fragment_pertandingan_aktif) {

    /**
     * Non-null only between onViewCreated and onDestroyView; the binding getter throws outside
     * that window.
     */
    private var _binding: FragmentPertandinganAktifBinding? = null
    private val binding get() = checkNotNull(_binding)

    private lateinit var adapter: PertandinganAdapter

    /** The group request in flight; a newer tab cancels it, so its late reply shows nothing. */
    private var grupCall: Call<ApiEnvelope<List<PertandinganDto>>>? = null

    /**
     * Pairs of request key and tab label. The list order sets the tab order, and the first pair is
     * loaded at startup.
     */
    private val grupList = listOf(
        "sekolah_olahraga" to "Sekolah Olahraga",
        "akademik" to "Akademik",
        "fun_sport" to "Fun Sport",
        "atlet_elite" to "Atlet Elite"
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPertandinganAktifBinding.bind(view)
        ApiClient.init(TokenStore(requireContext()))

        adapter = PertandinganAdapter()
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter

        for ((grup, label) in grupList) {
            binding.grupTabs.addTab(binding.grupTabs.newTab().setText(label).setTag(grup))
        }

        binding.grupTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag is always one of the grupList keys set in the loop above.
                loadGrup(tab.tag as String)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Each click builds a new Call because a Retrofit Call can be enqueued only once.
        binding.bukuAcaraButton.setOnClickListener {
            downloadPdf(ApiClient.service.bukuAcara(), "buku-acara.pdf")
        }
        binding.bukuHasilButton.setOnClickListener {
            downloadPdf(ApiClient.service.bukuHasil(), "buku-hasil.pdf")
        }

        // The first tab was selected by addTab before the listener was attached, so its group has
        // to be loaded by hand here.
        loadGrup(grupList.first().first)
    }

    private fun loadGrup(grup: String) {
        setLoading(true)
        // Cancelling the previous call makes its callback see isCanceled and return, so an older
        // tab's reply cannot replace the current list.
        grupCall?.cancel()
        ApiClient.service.pertandinganAktif(grup).also { grupCall = it }.enqueue(object : Callback<ApiEnvelope<List<PertandinganDto>>> {
            override fun onResponse(
                call: Call<ApiEnvelope<List<PertandinganDto>>>,
                response: Response<ApiEnvelope<List<PertandinganDto>>>
            ) {
                if (_binding == null || call.isCanceled) return  // ditutup atau tab berganti sebelum request selesai
                setLoading(false)
                // A non-2xx reply has a null body and lands here as an empty list, showing the
                // empty text instead of the failure message.
                val data = response.body()?.data ?: emptyList()
                adapter.submitList(data)
                binding.emptyText.text = "Belum ada data."
                binding.emptyText.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<ApiEnvelope<List<PertandinganDto>>>, t: Throwable) {
                if (_binding == null || call.isCanceled) return
                setLoading(false)
                binding.emptyText.text = "Gagal memuat data. Cek koneksi internet Anda."
                binding.emptyText.visibility = View.VISIBLE
            }
        })
    }

    private fun downloadPdf(call: Call<ResponseBody>, filename: String) {
        // The toast appears before the request starts, so every tap gets feedback even if the
        // download later fails.
        Toast.makeText(requireContext(), "Mengunduh $filename...", Toast.LENGTH_SHORT).show()

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                // An HTTP error status or a missing body ends here; nothing is written and nothing
                // is opened.
                if (!response.isSuccessful || body == null) {
                    // Skip the toast once the view is destroyed, since the fragment may no longer
                    // have a context.
                    if (_binding == null) return
                    Toast.makeText(requireContext(), "Gagal mengunduh $filename.", Toast.LENGTH_SHORT).show()
                    return
                }

                // Tulis ke file di cache folder pakai thread terpisah.
                Thread {
                    // Retrofit delivers this callback on the main thread on Android, so streaming
                    // a possibly large body to disk is moved off it.
                    try {
                        // Each booklet uses a fixed name, so every download replaces the previous
                        // file in the cache.
                        val file = File(requireContext().cacheDir, filename)
                        file.outputStream().use { out ->
                            body.byteStream().copyTo(out)
                        }
                        // openPdf starts an activity, so it runs on the UI thread. If the fragment
                        // no longer has an activity, the file stays in the cache and nothing
                        // opens.
                        activity?.runOnUiThread { openPdf(file) }
                    } catch (e: Exception) {
                        activity?.runOnUiThread {
                            Toast.makeText(requireContext(), "Gagal menyimpan $filename.", Toast.LENGTH_SHORT).show()
                        }
                    } finally {
                        // Closed in every outcome, so the response stream is released whether the
                        // copy succeeded or threw.
                        body.close()
                    }
                }.start()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (_binding == null) return
                Toast.makeText(requireContext(), "Tidak bisa terhubung ke server.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    // Membuka file PDF yang baru diunduh dengan aplikasi pembaca PDF lewat FileProvider.
    private fun openPdf(file: File) {
        // The authority must match the one the FileProvider is registered under, and the file must
        // lie in a directory that provider exposes; otherwise getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.fileprovider",
            file
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // Grants the chosen viewer temporary read access to this content URI, which it could
            // not open otherwise.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        try {
            // Throws ActivityNotFoundException when no installed app handles application/pdf; the
            // catch turns that into a toast.
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                "Tidak ada aplikasi pembaca PDF di HP ini.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        // Showing the spinner also hides the empty text; hiding it leaves the text untouched, so
        // callers set the text afterwards.
        if (loading) binding.emptyText.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, pending list callbacks return early instead of touching destroyed
        // views.
        _binding = null
    }
}
