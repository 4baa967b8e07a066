/*
 * Declares the club API's HTTP endpoints as Retrofit methods. ApiClient.service builds the
 * implementation with retrofit.create, so each relative path here resolves against the base URL
 * chosen there, and each request carries the stored bearer token when one exists. Every method
 * returns an unexecuted Call that the caller runs with execute or enqueue; ApiClient posts enqueue
 * callbacks to the main looper. Many replies are wrapped in ApiEnvelope, while others use their
 * own response types or Unit, which discards the body.
 */
package id.my.johanwijanrko.sportsclub.app.network

import id.my.johanwijanrko.sportsclub.app.network.models.AdminDashboardResponse
import id.my.johanwijanrko.sportsclub.app.network.models.ApiEnvelope
import id.my.johanwijanrko.sportsclub.app.network.models.AuthResponse
import id.my.johanwijanrko.sportsclub.app.network.models.BerandaResponse
import id.my.johanwijanrko.sportsclub.app.network.models.CabangKategoriDto
import id.my.johanwijanrko.sportsclub.app.network.models.DashboardResponse
import id.my.johanwijanrko.sportsclub.app.network.models.DirektoriResponse
import id.my.johanwijanrko.sportsclub.app.network.models.FormOptionsResponse
import id.my.johanwijanrko.sportsclub.app.network.models.HapusAkunRequest
import id.my.johanwijanrko.sportsclub.app.network.models.InvoiceDto
import id.my.johanwijanrko.sportsclub.app.network.models.LoginRequest
import id.my.johanwijanrko.sportsclub.app.network.models.PertandinganDto
import id.my.johanwijanrko.sportsclub.app.network.models.QuotaResponse
import id.my.johanwijanrko.sportsclub.app.network.models.RegisterRequest
import id.my.johanwijanrko.sportsclub.app.network.models.RegistrasiDetailDto
import id.my.johanwijanrko.sportsclub.app.network.models.RegistrasiDto
import id.my.johanwijanrko.sportsclub.app.network.models.RegistrasiSummary
import id.my.johanwijanrko.sportsclub.app.network.models.SertifikatResponse
import id.my.johanwijanrko.sportsclub.app.network.models.UserDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ApiService {

    // ── Auth ──────────────────────────────────────────────────
    @POST("register")
    fun register(@Body body: RegisterRequest): Call<AuthResponse>

    /**
     * Register and login both return AuthResponse. ApiClient's interceptor only reads the token
     * from the TokenStore, so the token reaches later requests only once something writes it
     * there.
     */
    @POST("login")
    fun login(@Body body: LoginRequest): Call<AuthResponse>

    /**
     * The interceptor adds to every request, so logout goes out with the current bearer token.
     * Unit means any reply body is discarded.
     */
    @POST("logout")
    fun logout(): Call<Unit>

    // ── Me ────────────────────────────────────────────────────
    @GET("me")
    fun me(): Call<ApiEnvelope<UserDto>>

    @HTTP(method = "DELETE", path = "akun", hasBody = true)
    fun hapusAkun(@Body body: HapusAkunRequest): Call<Unit>

    // ── Events ────────────────────────────────────────────────
    @GET("events")
    fun cabangKategoriByGrup(@Query("grup") grup: String): Call<ApiEnvelope<List<CabangKategoriDto>>>

    // ── Public ────────────────────────────────────────────────
    @GET("public/beranda")
    fun publicBeranda(): Call<BerandaResponse>

    /**
     * Takes the same grup query and returns the same list type as cabangKategoriByGrup, but under
     * the public path.
     */
    @GET("public/kompetisi")
    fun publicKompetisi(@Query("grup") grup: String): Call<ApiEnvelope<List<CabangKategoriDto>>>

    /**
     * Neither parameter is nullable, so tipe and page are both sent on every call.
     */
    @GET("public/direktori")
    fun publicDirektori(
        @Query("tipe") tipe: String,
        @Query("page") page: Int
    ): Call<DirektoriResponse>

    /**
     * Retrofit URL-encodes the certificate number as the no_sertifikat query value.
     */
    @GET("public/sertifikat")
    fun publicSertifikat(@Query("no_sertifikat") noSertifikat: String): Call<SertifikatResponse>

    // ── Registrasi ────────────────────────────────────────────
    @GET("registrasi/form-options")
    fun registrasiFormOptions(): Call<FormOptionsResponse>

    /**
     * Quota is looked up for a single cabang_kategori_id, which is always sent.
     */
    @GET("registrasi/quota")
    fun registrasiQuota(@Query("cabang_kategori_id") cabangKategoriId: Int): Call<QuotaResponse>

    @GET("registrasi/draft")
    fun registrasiDraft(@Query("grup") grup: String): Call<ApiEnvelope<List<RegistrasiDto>>>

    @GET("registrasi")
    fun registrasiList(
        @Query("grup") grup: String,
    ): Call<ApiEnvelope<List<RegistrasiDto>>>

    /**
     * Retrofit substitutes the id for the {id} placeholder. The same placeholder pattern is used
     * by the update and delete calls below.
     */
    @GET("registrasi/{id}")
    fun registrasiDetail(@Path("id") id: Int): Call<ApiEnvelope<RegistrasiDetailDto>>

    @Multipart
    @POST("registrasi")
    fun storeRegistrasi(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photos: List<MultipartBody.Part>
    ): Call<ApiEnvelope<RegistrasiSummary>>

    /**
     * Update is a multipart PUT with the same fields and photos shape as storeRegistrasi. Unlike
     * store, it returns the full detail DTO rather than a summary.
     */
    @Multipart
    @PUT("registrasi/{id}")
    fun updateRegistrasi(
        @Path("id") id: Int,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photos: List<MultipartBody.Part>
    ): Call<ApiEnvelope<RegistrasiDetailDto>>

    /**
     * Removes one pemain from a registrasi. Both ids are placed in the path.
     */
    @DELETE("registrasi/{id}/pemain/{pemainId}")
    fun deletePemain(@Path("id") id: Int, @Path("pemainId") pemainId: Int): Call<Unit>

    @DELETE("registrasi/{id}")
    fun deleteRegistrasi(@Path("id") id: Int): Call<Unit>

    // ── Invoices ──────────────────────────────────────────────
    @GET("invoices")
    fun invoices(@Query("status") status: String? = null): Call<ApiEnvelope<List<InvoiceDto>>>

    @Multipart
    @POST("invoices/{id}/bukti-pembayaran")
    fun uploadBuktiPembayaran(
        @Path("id") id: Int,
        @Part bukti: MultipartBody.Part
    ): Call<ApiEnvelope<InvoiceDto>>

    /**
     * A POST with no request body; the invoice id in the path is the only input.
     */
    @POST("invoices/{id}/reorder")
    fun reorderInvoice(@Path("id") id: Int): Call<ApiEnvelope<InvoiceDto>>

    // ── Pertandingan ──────────────────────────────────────────
    @GET("pertandingan-aktif")
    fun pertandinganAktif(@Query("grup") grup: String): Call<ApiEnvelope<List<PertandinganDto>>>

    // ── Dashboard ─────────────────────────────────────────────
    @GET("dashboard")
    fun dashboard(@Query("registrasi_id") registrasiId: Int? = null): Call<DashboardResponse>

    // ── Admin Files ───────────────────────────────────────────
    @Streaming
    @GET("buku-acara")
    fun bukuAcara(): Call<ResponseBody>

    @Streaming
    @GET("buku-hasil")
    fun bukuHasil(): Call<ResponseBody>

    // ── Admin ─────────────────────────────────────────────────
    @GET("admin/dashboard")
    fun adminDashboard(): Call<AdminDashboardResponse>
}
