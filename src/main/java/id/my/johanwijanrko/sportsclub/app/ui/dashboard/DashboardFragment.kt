/*
 * Shows a school's dashboard: one request fills both the registration spinner and the chart, and
 * each later spinner choice requests the chart of that registration. loadDashboard starts every
 * request; its reply records shownId, fills the spinner only on the first, id-less load, and
 * passes the chart to showChart, which sets the texts and hands the data to LineChartView. The
 * binding exists only from onViewCreated to onDestroyView, so both Retrofit callbacks check it
 * before touching any view.
 */
package id.my.johanwijanrko.sportsclub.app.ui.dashboard

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import id.my.johanwijanrko.sportsclub.app.R
import id.my.johanwijanrko.sportsclub.app.databinding.FragmentDashboardBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.ChartDataDto
import id.my.johanwijanrko.sportsclub.app.network.models.DashboardResponse
import id.my.johanwijanrko.sportsclub.app.network.models.RegistrasiOptionDto
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Dashboard sekolah: pilih pendaftaran, lalu grafik catatan waktu pemain pertamanya.
class DashboardFragment : Fragment(R.layout.fragment_dashboard) {

    private var _binding: FragmentDashboardBinding? = null
    /**
     * Throws once _binding is cleared, so it may be read only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Backs the spinner adapter; the selection listener maps positions into this list.
     */
    private var options: List<RegistrasiOptionDto> = emptyList()
    /** The registration whose chart is shown, so the spinner's first report reloads nothing. */
    private var shownId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDashboardBinding.bind(view)
        // Runs before loadDashboard, the first use of ApiClient.service here.
        ApiClient.init(TokenStore(requireContext()))

        loadDashboard(null)
    }

    private fun loadDashboard(registrasiId: Int?) {
        binding.loadingIndicator.visibility = View.VISIBLE
        ApiClient.service.dashboard(registrasiId).enqueue(object : Callback<DashboardResponse> {
            override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                // Replies can arrive after onDestroyView, when binding would throw.
                if (_binding == null) return
                binding.loadingIndicator.visibility = View.GONE
                // Retrofit gives no body for non-2xx replies, so the spinner and chart keep what
                // they showed.
                val body = response.body() ?: return
                // Without an id the server charts the first registration.
                shownId = registrasiId ?: body.registrasiOptions.firstOrNull()?.id
                // Later loads leave the adapter in place, and with it the user's selection.
                if (registrasiId == null) showOptions(body.registrasiOptions)
                showChart(body.chart)
            }

            override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                if (_binding == null) return
                binding.loadingIndicator.visibility = View.GONE
            }
        })
    }

    private fun showOptions(list: List<RegistrasiOptionDto>) {
        options = list
        binding.registrasiSpinner.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            list.map { "${it.nomorRegistrasi} • ${it.cabang ?: "-"}" },
        )
        binding.registrasiSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val option = options.getOrNull(position) ?: return
                // Example: options with ids 5 and 7 give shownId 5 after the first load; the
                // spinner's report for position 0 is skipped, and picking position 1 loads 7 and
                // sets shownId to 7.
                if (option.id != shownId) loadDashboard(option.id)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun showChart(chart: ChartDataDto) {
        binding.chartTitleText.text = "${chart.cabang} • ${chart.kategori}"
        // A null satuan leaves just the player; satuan detik appends " (detik)".
        binding.chartSubtitleText.text = chart.pemain + (chart.satuan?.let { " ($it)" } ?: "")
        binding.dummyBadge.visibility = if (chart.isDummy) View.VISIBLE else View.GONE
        binding.chartView.setChart(chart)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending callbacks then see null and return.
        _binding = null
    }
}
