/*
 * Shows one page at a time of a public directory list for the type passed in the launching intent,
 * using DirektoriAdapter for the rows. onCreate loads page 1, which replaces the list, and the
 * load-more button appends the next page. currentPage moves forward only after a response with a
 * body, so a failed request leaves it unchanged. setLoading brackets every request: it shows the
 * spinner only for full loads and disables the load-more button until the callback runs.
 */
package id.my.johanwijanrko.sportsclub.app.ui.direktori

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import id.my.johanwijanrko.sportsclub.app.databinding.ActivityDirektoriBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.DirektoriResponse
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DirektoriActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDirektoriBinding
    private lateinit var tipe: String

    private lateinit var adapter: DirektoriAdapter
    private var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDirektoriBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a type there is nothing to request, so the activity closes and onCreate returns
        // before any view or network setup.
        tipe = intent.getStringExtra(EXTRA_TIPE) ?: run { finish(); return }
        binding.titleText.text = intent.getStringExtra(EXTRA_TITLE) ?: tipe

        // Runs before the first loadPage, because loadPage uses ApiClient.service.
        ApiClient.init(TokenStore(applicationContext))

        adapter = DirektoriAdapter()
        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.adapter = adapter

        // Since currentPage changes only on success, a failed load-more leaves it the same, and
        // the next click asks for the same page again.
        binding.loadMoreButton.setOnClickListener { loadPage(currentPage + 1, append = true) }

        loadPage(1, append = false)
    }

    private fun loadPage(page: Int, append: Boolean) {
        setLoading(true, append)
        ApiClient.service.publicDirektori(tipe, page).enqueue(object : Callback<DirektoriResponse> {
            override fun onResponse(call: Call<DirektoriResponse>, response: Response<DirektoriResponse>) {
                // Passing append = false here only hides the spinner and re-enables the button;
                // the outer append still decides how the results are shown.
                setLoading(false, append = false)
                val body = response.body()
                // Retrofit returns a null body for non-2xx responses as well, so server errors
                // land here too. For an append, the rows already shown stay and the message stays
                // hidden.
                if (body == null) {
                    binding.emptyText.text = "Gagal memuat data. Cek koneksi internet Anda."
                    binding.emptyText.visibility = if (append) View.GONE else View.VISIBLE
                    return
                }
                // Example: after page 2 loads, currentPage becomes 2 and the next click requests
                // page 3.
                currentPage = page
                if (append) adapter.appendList(body.data) else adapter.submitList(body.data)
                binding.loadMoreButton.visibility = if (body.hasMore) View.VISIBLE else View.GONE
                // The empty message appears only when a first-page load returns no rows.
                binding.emptyText.visibility = if (!append && body.data.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<DirektoriResponse>, t: Throwable) {
                setLoading(false, append = false)
                binding.emptyText.text = "Gagal memuat data. Cek koneksi internet Anda."
                binding.emptyText.visibility = if (append) View.GONE else View.VISIBLE
            }
        })
    }

    private fun setLoading(loading: Boolean, append: Boolean) {
        // The spinner shows only for full loads, and clears the old message. Appends show no
        // spinner; they only disable the button.
        binding.loadingIndicator.visibility = if (loading && !append) View.VISIBLE else View.GONE
        binding.loadMoreButton.isEnabled = !loading
        if (loading) binding.emptyText.visibility = View.GONE
    }

    companion object {
        private const val EXTRA_TIPE = "tipe"
        private const val EXTRA_TITLE = "title"

        /**
         * Entry point for other screens: it puts both extras under the keys that onCreate reads.
         */
        fun start(context: Context, tipe: String, title: String) {
            context.startActivity(
                Intent(context, DirektoriActivity::class.java)
                    .putExtra(EXTRA_TIPE, tipe)
                    .putExtra(EXTRA_TITLE, title),
            )
        }
    }
}
