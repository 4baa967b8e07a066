// A small working stand-in of the Sportsclub app's API server (paths under /api/v1/), served
// in-process on 127.0.0.1 by okhttp3's MockWebServer. Every answer is computed from in-memory data
// that is seeded at start (see Db.seed) and changed by the requests; nothing is stored on disk.
// Run alone with `stubs.ApiStubKt <port>`; tests use ApiStub().start() and reset().
package stubs

import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.roundToLong

// ---- In-memory records

private class Event(val id: Int, val nama: String, val status: String)

private class Cabang(
    val id: Int, val eventId: Int, val cabang: String, val grup: String, val kategori: String,
    val jk: String?, val tahun: Int, val umur: String?, val estafet: Boolean, val biaya: Long, val kuota: Int?,
) {
    val label get() = "$cabang - $kategori" + when (jk) { "L" -> " Putra"; "P" -> " Putri"; else -> "" }
}

private class Metode(val id: Int, val nama: String, val biayaAdmin: Long)
private class Venue(val id: Int, val nama: String, val kota: String?)
private class Pertandingan(
    val id: Int, val nama: String, val grup: String, val status: String, val tanggal: String,
    val jam: String, val venueId: Int, val cabangIds: List<Int>,
)
private class Sertifikat(val no: String, val nama: String, val sekolah: String, val cabang: String?, val peringkat: Int, val tahun: Int)
private class Tim(val id: Int, val nama: String, val status: String, val kota: String?)
private class User(val id: Int, val name: String, val email: String, val password: String, val roles: List<String>, val timId: Int?)

/** A team's athlete; data holds the AtletDto keys, times are past race results in seconds. */
private class Atlet(val id: Int, val timId: Int, val data: MutableMap<String, String?>, val times: List<Pair<String, Double>> = emptyList())

private class Pemain(
    val id: Int, var atletId: Int?, var nama: String, var jk: String, var tgl: String?, var nisn: String?,
    var seed: String?, var seedAsal: String?, var foto: String? = null, var dokumen: String? = null, var posisi: String? = null,
)

private class Pelatih(val nama: String, val noHp: String?, val email: String?, val foto: String?)

private class Registrasi(
    val id: Int, val timId: Int, val eventId: Int, var cabangId: Int, val namaTim: String, var namaEstafet: String?,
    var pemains: MutableList<Pemain>, val pelatihs: List<Pelatih>,
) {
    val nomor get() = "REG-%04d".format(id)
}

private class Invoice(
    val id: Int, val timId: Int, val eventId: Int, val regIds: List<Int>, val metodeId: Int, var status: String,
    val expiredAt: String, var bukti: String? = null, var subtotal: Long = 0, var biayaLayanan: Long = 0, var total: Long = 0,
) {
    val no get() = "INV-%04d".format(id)
}

private class Upload(val filename: String?, val bytes: ByteArray)
private class Form(val fields: Map<String, String>, val files: Map<String, Upload>)

/** Thrown to end a request early with this status and JSON body. */
private class Fail(val code: Int, val body: Any) : RuntimeException()

private fun fail(code: Int, message: String): Nothing = throw Fail(code, mapOf("message" to message))

/** A 422 with a single field error. */
private fun invalid(key: String, message: String): Nothing =
    throw Fail(422, mapOf("message" to message, "errors" to mapOf(key to listOf(message))))

/** Laravel-style validation errors: {message: first message, errors: {field: [messages]}}. */
private class Errors {
    val map = LinkedHashMap<String, MutableList<String>>()
    fun add(key: String, message: String) { map.getOrPut(key) { mutableListOf() } += message }
    fun throwIfAny() { if (map.isNotEmpty()) throw Fail(422, mapOf("message" to map.values.first().first(), "errors" to map)) }
}

private val ATLET_KEYS = listOf(
    "nama", "jenis_kelamin", "tanggal_lahir", "nisn", "nik", "asal_sekolah", "alamat_ktp", "kota", "kecamatan",
    "alamat_domisili", "no_hp", "whatsapp", "email", "tinggi_cm", "berat_kg",
)
private val STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private const val PAGE_SIZE = 10
private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

/** "MM:SS.ss" for a time in seconds, e.g. 65.09 → "01:05.09". */
private fun formatTime(t: Double): String {
    val h = (t * 100).roundToLong()
    return "%02d:%02d.%02d".format(h / 6000, h % 6000 / 100, h % 100)
}

/** A new invoice is due three days from now. */
private fun dueDate() = LocalDateTime.now().plusDays(3).format(STAMP)

private fun parseTime(s: String): Double {
    val (m, rest) = s.split(":")
    return m.toInt() * 60 + rest.toDouble()
}

// ---- The data and its seed

private class Db {
    val events = mutableListOf<Event>()
    val cabangs = mutableListOf<Cabang>()
    val metodes = mutableListOf<Metode>()
    val venues = mutableListOf<Venue>()
    val pertandingans = mutableListOf<Pertandingan>()
    val sertifikats = mutableListOf<Sertifikat>()
    val tims = mutableListOf<Tim>()
    val users = mutableListOf<User>()
    val atlets = mutableListOf<Atlet>()
    val regs = mutableListOf<Registrasi>()
    val invoices = mutableListOf<Invoice>()
    val tokens = mutableMapOf<String, Int>()
    val files = mutableMapOf<String, ByteArray>()
    private val seq = mutableMapOf<String, Int>()

    fun nid(kind: String): Int = ((seq[kind] ?: 0) + 1).also { seq[kind] = it }

    init { seed() }

    /** Invoice amounts: subtotal = fee × players over its registrations, plus the method's admin fee. */
    fun recalc(inv: Invoice) {
        inv.subtotal = regs.filter { it.id in inv.regIds }.sumOf { r -> cabangs.first { it.id == r.cabangId }.biaya * r.pemains.size }
        inv.biayaLayanan = metodes.first { it.id == inv.metodeId }.biayaAdmin
        inv.total = inv.subtotal + inv.biayaLayanan
    }

    private fun seed() {
        val now = LocalDateTime.now()
        val year = now.year
        fun day(offset: Long) = now.toLocalDate().plusDays(offset).toString()
        events += Event(nid("event"), "Kejuaraan Pelajar Sportsclub $year", "open")
        fun cabang(c: String, grup: String, k: String, jk: String?, umur: String?, estafet: Boolean, biaya: Long, kuota: Int?) =
            cabangs.add(Cabang(nid("cabang"), 1, c, grup, k, jk, year, umur, estafet, biaya, kuota))
        cabang("Renang", "sekolah_olahraga", "50m Gaya Bebas", "L", "SMA (15-18 th)", false, 150_000, 20)
        cabang("Renang", "sekolah_olahraga", "4x50m Estafet Gaya Bebas", "L", "SMA (15-18 th)", true, 100_000, 16)
        cabang("Renang", "sekolah_olahraga", "100m Gaya Dada", "P", "SMA (15-18 th)", false, 150_000, null)
        cabang("Olimpiade Matematika", "akademik", "Perorangan", null, "SMP/SMA", false, 75_000, 30)
        cabang("Debat Bahasa Inggris", "akademik", "Beregu", null, "SMA", false, 50_000, null)
        cabang("Fun Run", "fun_sport", "5K Umum", null, null, false, 50_000, null)
        cabang("Atletik", "fun_sport", "Estafet 4x100m Campuran", null, "Umum", true, 75_000, 12)
        cabang("Renang", "atlet_elite", "100m Gaya Kupu-kupu", "L", "Elite", false, 250_000, 3)
        cabang("Renang", "atlet_elite", "4x100m Estafet Gaya Ganti", "P", "Elite", true, 300_000, null)

        metodes += Metode(nid("metode"), "BCA Virtual Account", 4_000)
        metodes += Metode(nid("metode"), "QRIS", 1_500)
        metodes += Metode(nid("metode"), "Transfer Bank Manual", 0)

        venues += Venue(nid("venue"), "Kolam Renang Tirta Kencana", "Kota Contoh")
        venues += Venue(nid("venue"), "Stadion Madya Contoh", "Kota Contoh")
        venues += Venue(nid("venue"), "Aula SMA Negeri 1 Contoh", "Kota Contoh")
        venues += Venue(nid("venue"), "GOR Teladan", "Kabupaten Teladan")
        fun tanding(nama: String, grup: String, status: String, day: String, jam: String, venue: Int, vararg c: Int) =
            pertandingans.add(Pertandingan(nid("tanding"), nama, grup, status, day, jam, venue, c.toList()))
        tanding("Final", "sekolah_olahraga", "berlangsung", day(0), "08:00", 1, 1)
        tanding("Penyisihan", "sekolah_olahraga", "dijadwalkan", day(0), "10:00", 1, 2, 3)
        tanding("Final", "sekolah_olahraga", "selesai", day(-1), "09:00", 1, 3)
        tanding("Babak Penyisihan", "akademik", "dijadwalkan", day(1), "09:00", 3, 4, 5)
        tanding("Lomba", "fun_sport", "dijadwalkan", day(2), "06:00", 2, 6, 7)
        tanding("Final", "atlet_elite", "berlangsung", day(0), "13:00", 4, 8, 9)

        sertifikats += Sertifikat("SC-2024-0001", "Budi Santoso", "SMA Negeri 1 Contoh", "Renang - 50m Gaya Bebas Putra", 1, 2024)
        sertifikats += Sertifikat("SC-2024-0002", "Fajar Nugroho", "SMP Negeri 2 Teladan", "Renang - 50m Gaya Bebas Putra", 2, 2024)
        sertifikats += Sertifikat("SC-2024-0003", "Kartika Sari", "SMA Harapan Bangsa", "Olimpiade Matematika - Perorangan", 3, 2024)

        tims += Tim(nid("tim"), "SMA Negeri 1 Contoh", "terverifikasi", "Kota Contoh")
        tims += Tim(nid("tim"), "SMP Negeri 2 Teladan", "terverifikasi", "Kabupaten Teladan")
        tims += Tim(nid("tim"), "SMA Harapan Bangsa", "menunggu", "Kota Harapan")

        fun user(name: String, email: String, role: String, tim: Int? = null) =
            users.add(User(nid("user"), name, email, "rahasia123", listOf(role), tim))
        user("SMA Negeri 1 Contoh", "sekolah@sportsclub.test", "sekolah", 1)
        user("Super Admin", "superadmin@sportsclub.test", "super_admin")
        user("Admin Event", "adminevent@sportsclub.test", "admin_event")
        user("Verifikator Dokumen", "verifikator@sportsclub.test", "verifikator_dokumen")
        user("Panitia Lapangan", "panitia@sportsclub.test", "panitia_lapangan")
        user("Juri Utama", "juri@sportsclub.test", "juri")
        user("Starter Lapangan", "starter@sportsclub.test", "starter")

        fun atlet(tim: Int, nama: String, jk: String, tgl: String, vararg times: Pair<String, String>) {
            val id = nid("atlet")
            val t = tims[tim - 1]
            val data = mutableMapOf<String, String?>(
                "nama" to nama, "jenis_kelamin" to jk, "tanggal_lahir" to tgl, "nisn" to "00%08d".format(id * 7919),
                "asal_sekolah" to t.nama, "kota" to t.kota, "no_hp" to "0812000%05d".format(id), "tinggi_cm" to "${160 + id}",
                "berat_kg" to "${50 + id}",
            )
            atlets += Atlet(id, tim, data, times.map { it.first to parseTime(it.second) })
        }
        atlet(1, "Budi Santoso", "L", "2008-04-12", "Kejurkab 2023" to "01:10.45", "Kejurda 2024" to "01:08.12",
            "Porprov 2024" to "01:06.80", "Seleksi 2025" to "01:05.09")
        atlet(1, "Andi Pratama", "L", "2008-09-01", "Kejurda 2024" to "01:09.50", "Seleksi 2025" to "01:07.30")
        atlet(1, "Citra Lestari", "P", "2009-01-20")
        atlet(1, "Dewi Anggraini", "P", "2009-03-15")
        atlet(1, "Eko Saputra", "L", "2008-11-30")
        atlet(2, "Fajar Nugroho", "L", "2008-02-02", "Kejurda 2024" to "01:07.90", "Seleksi 2025" to "01:06.25")
        atlet(2, "Gilang Ramadhan", "L", "2008-06-18")
        atlet(2, "Indra Wijaya", "L", "2009-07-07")
        atlet(2, "Joko Susilo", "L", "2008-12-24")
        atlet(2, "Hana Putri", "P", "2009-05-05")
        atlet(3, "Kartika Sari", "P", "2008-08-08")
        atlet(3, "Lina Marlina", "P", "2009-10-10")

        fun reg(tim: Int, cabang: Int, estafet: String?, coach: String?, paid: Boolean, players: List<Pair<Int, String>>, withFiles: Boolean = false) {
            val pemains = players.mapIndexed { i, (aid, seed) ->
                val a = atlets[aid - 1].data
                Pemain(nid("pemain"), aid, a["nama"]!!, a["jenis_kelamin"]!!, a["tanggal_lahir"], a["nisn"], seed, "Seleksi 2025",
                    posisi = if (estafet != null) "Urutan ${i + 1}" else null).also { p ->
                    if (withFiles) {
                        p.foto = "uploads/pemain/foto-${p.id}.jpg".also { files[it] = byteArrayOf(-1, -40, -1, -39) }
                        p.dokumen = "uploads/dokumen/dokumen-${p.id}.pdf".also { files[it] = "%PDF-1.4\n%%EOF\n".toByteArray() }
                    }
                }
            }
            val pelatihs = listOfNotNull(coach?.let { Pelatih(it, "0813111222${tim}0", null, null) })
            val r = Registrasi(nid("reg"), tim, 1, cabang, tims[tim - 1].nama, estafet, pemains.toMutableList(), pelatihs)
            regs += r
            val expired = if (paid) now.minusDays(20) else now.minusDays(1)
            invoices += Invoice(nid("invoice"), tim, 1, listOf(r.id), 1, if (paid) "lunas" else "menunggu", expired.format(STAMP))
                .also(::recalc)
        }
        reg(1, 1, null, "Hendra Wijaya", true, listOf(1 to "01:05.09", 2 to "01:07.30")) // R1, INV-0001 lunas
        reg(1, 3, null, "Hendra Wijaya", false, listOf(3 to "01:25.40", 4 to "01:28.07"), withFiles = true) // R2 draft, INV-0002
        reg(2, 1, null, "Sri Wahyuni", true, listOf(6 to "01:06.25", 7 to "01:09.00")) // R3
        reg(2, 2, "Teladan A", "Sri Wahyuni", true, listOf(6 to "", 7 to "", 8 to "", 9 to "")) // R4
        reg(3, 4, null, "Agus Salim", true, listOf(11 to "")) // R5
        reg(3, 6, null, null, true, listOf(12 to "")) // R6
    }
}

// ---- The dispatcher

class ApiStub : Dispatcher() {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var db = Db()

    /** Starts a MockWebServer on 127.0.0.1:[port] (0 = any free port) that answers with this stub. */
    fun start(port: Int = 0): MockWebServer =
        MockWebServer().also { it.dispatcher = this; it.start(InetAddress.getByName("127.0.0.1"), port) }

    /** Puts every record (tokens and uploads included) back to the seeded state. */
    @Synchronized
    fun reset() { db = Db() }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse = try {
        route(Req(request))
    } catch (f: Fail) {
        json(f.body, f.code)
    } catch (e: Exception) {
        json(mapOf("message" to "Kesalahan server: ${e.message}"), 500)
    }

    private fun json(body: Any?, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun ok(message: String) = json(mapOf("message" to message))

    private fun pdf(bytes: ByteArray) = MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(bytes))

    /** One request: path segments after /api/v1/, query, caller and body. */
    private inner class Req(val raw: RecordedRequest) {
        val method = raw.method ?: "GET"
        val url = raw.requestUrl
        val path: List<String> = url?.pathSegments.orEmpty().filter { it.isNotEmpty() }
            .let { if (it.take(2) == listOf("api", "v1")) it.drop(2) else listOf("") }
        val token = raw.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()

        fun query(name: String) = url?.queryParameter(name)?.takeIf { it.isNotBlank() }

        fun user(): User = token?.let { db.tokens[it] }?.let { id -> db.users.find { it.id == id } }
            ?: fail(401, "Unauthenticated.")

        fun json(): Map<String, String> = runCatching {
            gson.fromJson(raw.body.clone().readUtf8(), Map::class.java).entries
                .associate { (k, v) -> k.toString() to ((v as? String) ?: v?.toString() ?: "") }
        }.getOrNull() ?: emptyMap()

        fun form(): Form {
            val type = raw.getHeader("Content-Type")?.toMediaTypeOrNull()
            val boundary = type?.parameter("boundary")
            if (type?.type != "multipart" || boundary == null) return Form(json(), emptyMap())
            val fields = LinkedHashMap<String, String>()
            val files = LinkedHashMap<String, Upload>()
            MultipartReader(raw.body.clone(), boundary).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val cd = part.headers["Content-Disposition"].orEmpty()
                    val name = param(cd, "name") ?: continue
                    val filename = param(cd, "filename")
                    val bytes = part.body.readByteArray()
                    if (filename != null) files[name] = Upload(filename, bytes) else fields[name] = bytes.toString(Charsets.UTF_8)
                }
            }
            return Form(fields, files)
        }

        private fun param(cd: String, key: String) = Regex("""(?:^|;)\s*$key="([^"]*)"""").find(cd)?.groupValues?.get(1)
    }

    private fun route(q: Req): MockResponse {
        val p = q.path
        fun at(method: String, vararg s: String) =
            q.method == method && p.size == s.size && s.indices.all { s[it] == "*" || s[it] == p[it] }
        fun id(i: Int) = p[i].toIntOrNull() ?: fail(404, "Data tidak ditemukan.")
        return when {
            at("POST", "register") -> register(q)
            at("POST", "login") -> login(q)
            at("GET", "public", "beranda") -> beranda()
            at("GET", "public", "kompetisi") -> json(mapOf("data" to cabangList(q.query("grup"))))
            at("GET", "public", "direktori") -> direktori(q.query("tipe"), q.query("page")?.toIntOrNull() ?: 1)
            at("GET", "public", "sertifikat") -> sertifikat(q.query("no_sertifikat"))
            p.firstOrNull() == "public" || p == listOf("") -> fail(404, "Endpoint tidak ditemukan.")
            else -> {
                val u = q.user()
                when {
                    at("POST", "logout") -> { db.tokens.remove(q.token); ok("Berhasil keluar.") }
                    at("GET", "me") -> json(mapOf("data" to userJson(u)))
                    at("DELETE", "akun") -> hapusAkun(u, q)
                    at("GET", "events") -> json(mapOf("data" to cabangList(q.query("grup"))))
                    at("GET", "registrasi", "form-options") -> formOptions(u)
                    at("GET", "registrasi", "quota") -> quota(q.query("cabang_kategori_id"))
                    at("GET", "registrasi", "draft") -> json(mapOf("data" to regList(u, q.query("grup"), lunas = false)))
                    at("GET", "registrasi") -> json(mapOf("data" to regList(u, q.query("grup"), lunas = true)))
                    at("POST", "registrasi") -> storeRegistrasi(u, q.form())
                    at("GET", "registrasi", "*") -> json(mapOf("data" to detailJson(ownReg(u, id(1)))))
                    at("PUT", "registrasi", "*") -> updateRegistrasi(ownReg(u, id(1)), q.form())
                    at("DELETE", "registrasi", "*", "pemain", "*") -> deletePemain(ownReg(u, id(1)), id(3))
                    at("DELETE", "registrasi", "*") -> deleteRegistrasi(ownReg(u, id(1)))
                    at("GET", "invoices") -> invoices(u, q.query("status"))
                    at("POST", "invoices", "*", "bukti-pembayaran") -> uploadBukti(ownInvoice(u, id(1)), q.form())
                    at("POST", "invoices", "*", "reorder") -> reorder(ownInvoice(u, id(1)))
                    at("GET", "pertandingan-aktif") -> pertandinganAktif(q.query("grup"))
                    at("GET", "dashboard") -> dashboard(u, q.query("registrasi_id"))
                    at("GET", "buku-acara") -> pdf(bukuAcara())
                    at("GET", "buku-hasil") -> pdf(bukuHasil())
                    at("GET", "admin", "dashboard") -> adminDashboard(u)
                    else -> fail(404, "Endpoint tidak ditemukan.")
                }
            }
        }
    }

    // ---- Lookups and derived values

    private fun cabang(id: Int) = db.cabangs.first { it.id == id }
    private fun event(id: Int) = db.events.first { it.id == id }
    private fun tim(id: Int) = db.tims.first { it.id == id }

    /** All players of all registrations in a cabang. */
    private fun peserta(cabangId: Int) = db.regs.filter { it.cabangId == cabangId }.sumOf { it.pemains.size }

    /** What is left of a cabang's kuota once its players are taken. */
    private fun sisa(c: Cabang): Int? = c.kuota?.let { k -> (k - peserta(c.id)).coerceAtLeast(0) }

    /** Paid when its current invoice (the newest one that lists it) is lunas. */
    private fun isLunas(r: Registrasi) = db.invoices.lastOrNull { r.id in it.regIds }?.status == "lunas"
    private fun status(r: Registrasi) = if (isLunas(r)) "terverifikasi" else "menunggu"

    private fun ownReg(u: User, id: Int) =
        db.regs.find { it.id == id && it.timId == u.timId } ?: fail(404, "Registrasi tidak ditemukan.")

    private fun ownInvoice(u: User, id: Int) =
        db.invoices.find { it.id == id && it.timId == u.timId } ?: fail(404, "Invoice tidak ditemukan.")

    private fun recalcOpen(r: Registrasi) = db.invoices.filter { r.id in it.regIds && it.status == "menunggu" }.forEach(db::recalc)

    private fun storeFile(dir: String, u: Upload): String {
        val ext = u.filename?.substringAfterLast('.', "")?.lowercase()?.takeIf { it.matches(Regex("[a-z0-9]{1,5}")) } ?: "bin"
        return "uploads/$dir/${UUID.randomUUID()}.$ext".also { db.files[it] = u.bytes }
    }

    // ---- JSON shapes

    private fun userJson(u: User) = mapOf(
        "id" to u.id, "name" to u.name, "email" to u.email, "roles" to u.roles,
        "tim_sekolah" to u.timId?.let { tim(it) }?.let { mapOf("id" to it.id, "nama" to it.nama, "status_verifikasi" to it.status) },
    )

    private fun eventJson(e: Event) = mapOf("id" to e.id, "nama" to e.nama, "status" to e.status)

    private fun cabangJson(c: Cabang) = mapOf(
        "id" to c.id, "event_id" to c.eventId, "cabang" to c.cabang, "grup" to c.grup, "kategori" to c.kategori,
        "jenis_kelamin" to c.jk, "label" to c.label, "tahun" to c.tahun, "kelompok_umur" to c.umur,
        "is_estafet" to c.estafet, "biaya_registrasi" to c.biaya, "kuota_peserta" to c.kuota, "sisa_kuota" to sisa(c),
    )

    private fun atletJson(a: Atlet) = mapOf<String, Any?>("id" to a.id) + ATLET_KEYS.associateWith { k ->
        val v = a.data[k]?.takeIf { it.isNotBlank() }
        if (k == "tinggi_cm" || k == "berat_kg") v?.toIntOrNull() else v
    }

    private fun pemainJson(p: Pemain) = mapOf(
        "id" to p.id, "atlet_id" to p.atletId, "posisi" to p.posisi, "nama" to p.nama, "jenis_kelamin" to p.jk,
        "tanggal_lahir" to p.tgl, "nisn" to p.nisn, "seed_time" to p.seed, "seed_time_asal" to p.seedAsal,
        "foto_url" to p.foto, "dokumen_identitas_url" to p.dokumen, "ditolak" to false,
    )

    private fun regJson(r: Registrasi, pemains: List<Any>) = mapOf(
        "id" to r.id, "nomor_registrasi" to r.nomor, "event" to eventJson(event(r.eventId)),
        "cabang_kategori" to cabangJson(cabang(r.cabangId)), "nama_estafet" to r.namaEstafet, "status" to status(r), "pemains" to pemains,
    )

    private fun detailJson(r: Registrasi) = regJson(r, r.pemains.map(::pemainJson))

    private fun invoiceJson(inv: Invoice): Map<String, Any?> {
        val regs = inv.regIds.mapNotNull { id -> db.regs.find { it.id == id } }
        val t = tim(inv.timId)
        return mapOf(
            "id" to inv.id, "no_invoice" to inv.no,
            "registrasi" to regs.firstOrNull()?.let {
                mapOf("nomor_registrasi" to it.nomor, "cabang_kategori" to cabangJson(cabang(it.cabangId)), "event" to eventJson(event(it.eventId)))
            },
            "registrasis" to regs.map { r ->
                val c = cabang(r.cabangId)
                mapOf(
                    "nomor_registrasi" to r.nomor, "status" to status(r), "cabang_kategori" to cabangJson(c),
                    "jumlah_peserta" to r.pemains.size, "harga_per_entri" to c.biaya, "subtotal" to c.biaya * r.pemains.size,
                    "pemains" to r.pemains.map(::pemainJson),
                    "pelatihs" to r.pelatihs.map { mapOf("nama" to it.nama, "no_hp" to it.noHp, "email" to it.email) },
                )
            },
            "tim_sekolah" to mapOf("id" to t.id, "nama" to t.nama), "event" to eventJson(event(inv.eventId)),
            "jumlah_peserta" to regs.sumOf { it.pemains.size }, "subtotal" to inv.subtotal, "biaya_layanan" to inv.biayaLayanan,
            "total" to inv.total, "status" to inv.status, "bukti_pembayaran_url" to inv.bukti, "expired_at" to inv.expiredAt,
        )
    }

    // ---- Auth

    private fun issueToken(u: User) = UUID.randomUUID().toString().replace("-", "").also { db.tokens[it] = u.id }

    private fun register(q: Req): MockResponse {
        val b = q.json()
        val name = b["name"].orEmpty().trim()
        val email = b["email"].orEmpty().trim().lowercase()
        val password = b["password"].orEmpty()
        val err = Errors()
        if (name.isEmpty()) err.add("name", "Nama wajib diisi.")
        when {
            email.isEmpty() -> err.add("email", "Email wajib diisi.")
            !email.matches(EMAIL) -> err.add("email", "Format email tidak valid.")
            db.users.any { it.email == email } -> err.add("email", "Email sudah terdaftar.")
        }
        if (password.length < 8) err.add("password", "Password minimal 8 karakter.")
        if (password != b["password_confirmation"]) err.add("password", "Konfirmasi password tidak cocok.")
        err.throwIfAny()
        val t = Tim(db.nid("tim"), name, "menunggu", null).also { db.tims += it }
        val u = User(db.nid("user"), name, email, password, listOf("sekolah"), t.id).also { db.users += it }
        return json(mapOf("user" to userJson(u), "token" to issueToken(u)), 201)
    }

    private fun login(q: Req): MockResponse {
        val b = q.json()
        val u = db.users.find { it.email == b["email"].orEmpty().trim().lowercase() && it.password == b["password"] }
            ?: invalid("email", "Email atau password salah.")
        return json(mapOf("user" to userJson(u), "token" to issueToken(u)))
    }

    private fun hapusAkun(u: User, q: Req): MockResponse {
        val password = q.json()["password"].orEmpty()
        val err = Errors()
        if (password.isEmpty()) err.add("password", "Password wajib diisi.")
        else if (password != u.password) err.add("password", "Password salah.")
        err.throwIfAny()
        db.users.remove(u)
        db.tokens.values.removeAll { it == u.id }
        return ok("Akun berhasil dihapus.")
    }

    // ---- Public

    private fun pelatihNames() = db.regs.flatMap { r -> r.pelatihs.map { it.nama to r.timId } }.distinctBy { it.first }

    private fun beranda() = json(mapOf(
        "stat_peserta" to db.atlets.size, "stat_pelatih" to pelatihNames().size, "stat_sekolah" to db.tims.size,
        "stat_kabupaten" to db.tims.mapNotNull { it.kota }.distinct().size,
    ))

    private fun openCabangs() = db.cabangs.filter { c -> db.events.any { it.id == c.eventId && it.status == "open" } }

    private fun cabangList(grup: String?) = openCabangs().filter { grup == null || it.grup == grup }.map(::cabangJson)

    private fun direktori(tipe: String?, page: Int): MockResponse {
        val items: List<Pair<String, String?>> = when (tipe) {
            "peserta" -> db.atlets.sortedBy { it.data["nama"] }.map { it.data["nama"]!! to tim(it.timId).nama }
            "pelatih" -> pelatihNames().sortedBy { it.first }.map { it.first to tim(it.second).nama }
            "sekolah" -> db.tims.sortedBy { it.nama }.map { it.nama to it.kota }
            else -> invalid("tipe", "Tipe direktori harus peserta, pelatih, atau sekolah.")
        }
        val from = (page.coerceAtLeast(1) - 1) * PAGE_SIZE
        return json(mapOf(
            "data" to items.drop(from).take(PAGE_SIZE).map { mapOf("label" to it.first, "sublabel" to it.second) },
            "has_more" to (items.size > from + PAGE_SIZE),
        ))
    }

    private fun sertifikat(no: String?): MockResponse {
        val s = db.sertifikats.find { it.no.equals(no?.trim(), ignoreCase = true) } ?: fail(404, "Sertifikat tidak ditemukan.")
        return json(mapOf(
            "no_sertifikat" to s.no, "nama_peserta" to s.nama, "sekolah" to s.sekolah, "cabang" to s.cabang,
            "peringkat" to s.peringkat, "tahun" to s.tahun,
        ))
    }

    // ---- Registrasi

    private fun formOptions(u: User) = json(mapOf(
        "events" to db.events.filter { it.status == "open" }.map(::eventJson),
        "cabang_kategori" to openCabangs().map(::cabangJson),
        "metode_pembayaran" to db.metodes.map { mapOf("id" to it.id, "nama_channel" to it.nama, "biaya_admin" to it.biayaAdmin) },
        "atlets" to db.atlets.filter { it.timId == u.timId }.map(::atletJson),
    ))

    private fun quota(id: String?): MockResponse {
        val c = db.cabangs.find { it.id == id?.toIntOrNull() } ?: fail(404, "Cabang & kategori tidak ditemukan.")
        return json(mapOf("sisa_kuota" to sisa(c)))
    }

    private fun regList(u: User, grup: String?, lunas: Boolean) = db.regs
        .filter { it.timId == u.timId && (grup == null || cabang(it.cabangId).grup == grup) && isLunas(it) == lunas }
        .map { r -> regJson(r, r.pemains.map { mapOf("id" to it.id, "nama" to it.nama) }) }

    /** players[i][key] fields grouped by i (in index order). */
    private fun playerRows(f: Form): List<Pair<Int, Map<String, String>>> {
        val rows = sortedMapOf<Int, MutableMap<String, String>>()
        val re = Regex("""^players\[(\d+)]\[(\w+)]$""")
        for (name in f.fields.keys + f.files.keys) {
            val m = re.find(name) ?: continue
            val row = rows.getOrPut(m.groupValues[1].toInt()) { mutableMapOf() }
            f.fields[name]?.let { row[m.groupValues[2]] = it }
        }
        return rows.map { it.key to it.value }
    }

    /** seed_m/seed_s/seed_ss → "MM:SS.ss"; "" when none is given; null when invalid. */
    private fun seedTime(row: Map<String, String>): String? {
        val parts = listOf("seed_m", "seed_s", "seed_ss").map { row[it].orEmpty().trim() }
        if (parts.all { it.isEmpty() }) return ""
        val (m, s, ss) = parts.map { if (it.isEmpty()) 0 else it.toIntOrNull() ?: return null }
        if (m !in 0..999 || s !in 0..59 || ss !in 0..99) return null
        return "%02d:%02d.%02d".format(m, s, ss)
    }

    /** Checks the cabang's player count and each row; rows are (index sent, fields). */
    private fun checkPlayers(rows: List<Pair<Int, Map<String, String>>>, c: Cabang?, timId: Int, err: Errors, existing: List<Pemain>?) {
        if (rows.isEmpty()) err.add("players", "Minimal satu pemain wajib didaftarkan.")
        else if (c?.estafet == true && rows.size != 4) err.add("players", "Cabang estafet wajib tepat 4 pemain.")
        for ((i, row) in rows) {
            val n = i + 1
            if (existing != null && row["id"] != null && existing.none { it.id == row["id"]?.toIntOrNull() })
                err.add("players.$i.id", "Pemain $n tidak ada di registrasi ini.")
            if (row["atlet_id"] != null && db.atlets.none { it.id == row["atlet_id"]?.toIntOrNull() && it.timId == timId })
                err.add("players.$i.atlet_id", "Atlet pemain $n tidak ditemukan.")
            if (row["nama"].isNullOrBlank()) err.add("players.$i.nama", "Nama pemain $n wajib diisi.")
            val tgl = row["tanggal_lahir"].orEmpty().trim()
            if (tgl.isEmpty()) err.add("players.$i.tanggal_lahir", "Tanggal lahir pemain $n wajib diisi.")
            else if (runCatching { LocalDate.parse(tgl) }.isFailure) err.add("players.$i.tanggal_lahir", "Tanggal lahir pemain $n harus berformat YYYY-MM-DD.")
            if (row["jenis_kelamin"] !in listOf(null, "L", "P")) err.add("players.$i.jenis_kelamin", "Jenis kelamin pemain $n harus L atau P.")
            if (seedTime(row) == null) err.add("players.$i.seed_time", "Seed time pemain $n tidak valid (MM:SS.ss).")
            for (k in listOf("tinggi_cm", "berat_kg"))
                if (!row[k].isNullOrBlank() && row[k]!!.trim().toIntOrNull() == null) err.add("players.$i.$k", "Isian $k pemain $n harus angka.")
        }
    }

    private fun checkKuota(c: Cabang?, extra: Int, err: Errors) {
        val left = c?.let { sisa(it) } ?: return
        if (extra > left) err.add("kuota", "Kuota ${c.label} tidak cukup: sisa $left peserta.")
    }

    /** Fills a player from its row and file parts; new players get (or update) an athlete record of the team. */
    private fun applyRow(p: Pemain?, i: Int, row: Map<String, String>, f: Form, timId: Int, estafet: Boolean): Pemain {
        val pm = p ?: run {
            val a = row["atlet_id"]?.toIntOrNull()?.let { id -> db.atlets.find { it.id == id } }
                ?: Atlet(db.nid("atlet"), timId, mutableMapOf()).also { db.atlets += it }
            ATLET_KEYS.forEach { k -> row[k]?.trim()?.takeIf { it.isNotEmpty() }?.let { a.data[k] = it } }
            if (a.data["jenis_kelamin"] == null) a.data["jenis_kelamin"] = "L"
            Pemain(db.nid("pemain"), a.id, "", "L", null, null, null, null)
        }
        pm.nama = row["nama"].orEmpty().trim()
        pm.jk = row["jenis_kelamin"] ?: "L"
        pm.tgl = row["tanggal_lahir"]?.trim()
        pm.nisn = row["nisn"]?.trim()?.ifEmpty { null }
        pm.seed = seedTime(row)
        pm.seedAsal = row["seed_time_asal"]?.trim()?.ifEmpty { null }
        pm.posisi = if (estafet) "Urutan ${i + 1}" else null
        pm.foto = f.files["players[$i][foto]"]?.let { storeFile("pemain", it) } ?: pm.foto.takeIf { row.containsKey("foto_path_lama") }
        pm.dokumen = f.files["players[$i][dokumen]"]?.let { storeFile("dokumen", it) } ?: pm.dokumen.takeIf { row.containsKey("dokumen_path_lama") }
        return pm
    }

    private fun storeRegistrasi(u: User, f: Form): MockResponse {
        val timId = u.timId ?: fail(403, "Akun ini tidak terhubung ke tim sekolah.")
        val v = f.fields
        val err = Errors()
        val event = db.events.find { it.id == v["event_id"]?.toIntOrNull() && it.status == "open" }
        if (event == null) err.add("event_id", "Event tidak valid atau sudah ditutup.")
        val c = db.cabangs.find { it.id == v["cabang_kategori_id"]?.toIntOrNull() && (event == null || it.eventId == event.id) }
        if (c == null) err.add("cabang_kategori_id", "Cabang & kategori tidak valid.")
        if (v["nama_tim"].isNullOrBlank()) err.add("nama_tim", "Nama tim wajib diisi.")
        if (c?.estafet == true && v["nama_estafet"].isNullOrBlank()) err.add("nama_estafet", "Nama tim estafet wajib diisi.")
        val coach = v["coach_choice"] == "ya"
        if (coach && v["coach[nama]"].isNullOrBlank()) err.add("coach.nama", "Nama pelatih wajib diisi.")
        if (coach && !v["coach[email]"].isNullOrBlank() && !v["coach[email]"]!!.matches(EMAIL))
            err.add("coach.email", "Format email pelatih tidak valid.")
        val rows = playerRows(f)
        checkPlayers(rows, c, timId, err, null)
        checkKuota(c, rows.size, err)
        val m = db.metodes.find { it.id == v["metode_pembayaran_id"]?.toIntOrNull() }
        if (m == null) err.add("metode_pembayaran_id", if (v["metode_pembayaran_id"].isNullOrBlank()) "Metode pembayaran wajib dipilih." else "Metode pembayaran tidak valid.")
        err.throwIfAny()

        val pelatih = if (!coach) null else Pelatih(
            v["coach[nama]"]!!.trim(), v["coach[no_hp]"]?.ifBlank { null },
            v["coach[email]"]?.ifBlank { null }, f.files["coach[foto]"]?.let { storeFile("pelatih", it) },
        )
        val pemains = rows.map { (i, row) -> applyRow(null, i, row, f, timId, c!!.estafet) }.toMutableList()
        val r = Registrasi(db.nid("reg"), timId, event!!.id, c!!.id, v["nama_tim"]!!.trim(),
            v["nama_estafet"]?.trim()?.takeIf { c.estafet }, pemains, listOfNotNull(pelatih))
        db.regs += r
        val inv = Invoice(db.nid("invoice"), timId, event.id, listOf(r.id), m!!.id, "menunggu", dueDate())
        db.recalc(inv)
        db.invoices += inv
        return json(mapOf("data" to mapOf("id" to r.id, "nomor_registrasi" to r.nomor)), 201)
    }

    private fun updateRegistrasi(r: Registrasi, f: Form): MockResponse {
        val v = f.fields
        val err = Errors()
        val c = if (v["cabang_kategori_id"] == null) cabang(r.cabangId)
        else db.cabangs.find { it.id == v["cabang_kategori_id"]?.toIntOrNull() && it.eventId == r.eventId }
        if (c == null) err.add("cabang_kategori_id", "Cabang & kategori tidak valid.")
        if (c?.estafet == true && v["nama_estafet"].isNullOrBlank() && r.namaEstafet.isNullOrBlank())
            err.add("nama_estafet", "Nama tim estafet wajib diisi.")
        val rows = playerRows(f)
        checkPlayers(rows, c, r.timId, err, r.pemains)
        checkKuota(c, rows.size - if (c?.id == r.cabangId) r.pemains.size else 0, err)
        err.throwIfAny()

        r.cabangId = c!!.id
        r.namaEstafet = if (c.estafet) v["nama_estafet"]?.trim()?.ifEmpty { null } ?: r.namaEstafet else null
        r.pemains = rows.map { (i, row) ->
            applyRow(r.pemains.find { it.id == row["id"]?.toIntOrNull() }, i, row, f, r.timId, c.estafet)
        }.toMutableList()
        recalcOpen(r)
        return json(mapOf("data" to detailJson(r)))
    }

    private fun deletePemain(r: Registrasi, pemainId: Int): MockResponse {
        val p = r.pemains.find { it.id == pemainId } ?: fail(404, "Pemain tidak ditemukan.")
        if (r.pemains.size <= 1) fail(422, "Registrasi harus punya minimal satu pemain.")
        r.pemains.remove(p)
        recalcOpen(r)
        return ok("Pemain dihapus.")
    }

    private fun deleteRegistrasi(r: Registrasi): MockResponse {
        if (isLunas(r)) fail(422, "Hanya draft (belum lunas) yang bisa dihapus.")
        db.regs.remove(r)
        db.invoices.removeAll { r.id in it.regIds }
        return ok("Draft pendaftaran dihapus.")
    }

    // ---- Invoices

    /** The caller's invoices, newest first. */
    private fun invoices(u: User, status: String?) = json(mapOf("data" to db.invoices
        .filter { it.timId == u.timId && (status == null || it.status == status) }.sortedByDescending { it.id }.map(::invoiceJson)))

    private fun uploadBukti(inv: Invoice, f: Form): MockResponse {
        val file = f.files["bukti_pembayaran"] ?: invalid("bukti_pembayaran", "Bukti pembayaran wajib diunggah.")
        if (inv.status != "menunggu") fail(422, "Invoice ini tidak sedang menunggu pembayaran.")
        inv.bukti = storeFile("bukti", file)
        return json(mapOf("data" to invoiceJson(inv)))
    }

    private fun reorder(inv: Invoice): MockResponse {
        if (inv.status == "lunas") fail(422, "Invoice yang sudah lunas tidak bisa dibuat ulang.")
        if (db.invoices.any { it.id > inv.id && it.regIds.any { r -> r in inv.regIds } })
            fail(422, "Invoice ini sudah diganti dengan invoice baru.")
        inv.status = "dibatalkan"
        val fresh = Invoice(db.nid("invoice"), inv.timId, inv.eventId, inv.regIds, inv.metodeId, "menunggu",
            dueDate())
        db.recalc(fresh)
        db.invoices += fresh
        return json(mapOf("data" to invoiceJson(fresh)))
    }

    // ---- Pertandingan, dashboard, books

    private fun isAktif(t: Pertandingan) = t.status == "dijadwalkan" || t.status == "berlangsung"
    private fun tandingLabel(t: Pertandingan) = "${t.nama} ${cabang(t.cabangIds.first()).cabang}"

    private fun pertandinganAktif(grup: String?) = json(mapOf("data" to db.pertandingans
        .filter { isAktif(it) && (grup == null || it.grup == grup) }.map { t ->
            val v = db.venues.first { it.id == t.venueId }
            mapOf(
                "id" to t.id, "nama" to t.nama, "label" to tandingLabel(t), "status" to t.status, "tanggal" to t.tanggal, "jam" to t.jam,
                "venue" to mapOf("id" to v.id, "nama" to v.nama, "kota" to v.kota), "cabang_kategoris" to t.cabangIds.map { cabang(it).label },
            )
        }))

    private fun dashboard(u: User, registrasiId: String?): MockResponse {
        val own = db.regs.filter { it.timId == u.timId }
        val r = if (registrasiId == null) own.firstOrNull()
        else own.find { it.id == registrasiId.toIntOrNull() } ?: fail(404, "Registrasi tidak ditemukan.")
        return json(mapOf(
            "registrasi_options" to own.map { mapOf("id" to it.id, "nomor_registrasi" to it.nomor, "cabang" to cabang(it.cabangId).label) },
            "chart" to chart(r),
        ))
    }

    /**
     * The first player's past times as a line chart in a 600 × 300 space with a 40 margin. y grows
     * downward (canvas style), and a faster (smaller) time is drawn higher, i.e. with a smaller y.
     */
    private fun chart(r: Registrasi?): Map<String, Any?> {
        val (w, h, m) = Triple(600.0, 300.0, 40.0)
        val c = r?.let { cabang(it.cabangId) }
        val p = r?.pemains?.firstOrNull()
        val times = p?.atletId?.let { id -> db.atlets.find { it.id == id } }?.times.orEmpty()
        fun round(x: Double) = Math.round(x * 100) / 100.0
        fun x(i: Int, n: Int) = round(if (n == 1) w / 2 else m + i * (w - 2 * m) / (n - 1))
        val points: List<Map<String, Any>>
        val grid: List<Map<String, Any>>
        if (times.isEmpty()) {
            points = (0 until 5).map { mapOf("ke" to it + 1, "label" to "-", "x" to x(it, 5), "y" to h / 2) }
            grid = (0..4).map { mapOf("y" to m + it * (h - 2 * m) / 4, "label" to "") }
        } else {
            val lo0 = times.minOf { it.second }
            val hi0 = times.maxOf { it.second }
            val pad = maxOf((hi0 - lo0) * 0.1, 0.5)
            val lo = lo0 - pad
            val hi = hi0 + pad
            fun y(t: Double) = round(m + (t - lo) / (hi - lo) * (h - 2 * m))
            points = times.mapIndexed { i, (_, t) -> mapOf("ke" to i + 1, "label" to formatTime(t), "x" to x(i, times.size), "y" to y(t)) }
            grid = (0..4).map { k -> (lo + k * (hi - lo) / 4).let { mapOf("y" to y(it), "label" to formatTime(it)) } }
        }
        return mapOf(
            "cabang" to (c?.cabang ?: "-"), "kategori" to (c?.kategori ?: "-"), "pemain" to (p?.nama ?: "-"), "satuan" to "detik",
            "isDummy" to times.isEmpty(), "width" to w, "height" to h, "points" to points, "gridLines" to grid,
        )
    }

    private fun bukuAcara(): ByteArray {
        val lines = db.pertandingans.sortedWith(compareBy({ it.tanggal }, { it.jam })).flatMap { t ->
            val v = db.venues.first { it.id == t.venueId }
            listOf("${t.tanggal} ${t.jam}  ${tandingLabel(t)}  [${t.status}]", "    Venue: ${v.nama}, ${v.kota ?: "-"}") +
                t.cabangIds.map { id ->
                    val c = cabang(id)
                    "    Cabang: ${c.label} (${peserta(id)} peserta)"
                } + ""
        }
        return pdfDoc("Buku Acara - ${db.events.first().nama}", lines)
    }

    private fun bukuHasil(): ByteArray {
        val lines = db.sertifikats.sortedWith(compareBy({ it.tahun }, { it.cabang }, { it.peringkat })).map {
            "${it.tahun}  ${it.cabang ?: "-"}  Juara ${it.peringkat}: ${it.nama} (${it.sekolah})  No. ${it.no}"
        }
        return pdfDoc("Buku Hasil", lines)
    }

    /** A plain A4 PDF: a bold title, then one line per entry, new pages as needed. */
    private fun pdfDoc(title: String, lines: List<String>): ByteArray = PDDocument().use { doc ->
        val font = PDType1Font(Standard14Fonts.FontName.HELVETICA)
        val bold = PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD)
        fun ascii(s: String) = String(s.map { if (it.code in 32..126) it else '-' }.toCharArray())
        var out: PDPageContentStream? = null
        var y = 0f
        fun write(text: String, f: PDType1Font, size: Float) {
            if (out == null || y < 50f) {
                out?.close()
                val page = PDPage(PDRectangle.A4).also { doc.addPage(it) }
                out = PDPageContentStream(doc, page)
                y = 790f
            }
            out.apply { beginText(); setFont(f, size); newLineAtOffset(50f, y); showText(ascii(text)); endText() }
            y -= size + 5f
        }
        write(title, bold, 16f)
        write("Dibuat ${LocalDateTime.now().format(STAMP)}", font, 9f)
        lines.forEach { write(it, font, 10f) }
        out?.close()
        ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
    }

    private fun adminDashboard(u: User): MockResponse {
        val role = u.roles.firstOrNull() ?: "sekolah"
        val aktif = db.pertandingans.count(::isAktif)
        val pemains = db.regs.sumOf { it.pemains.size }
        val lunas = db.regs.count(::isLunas)
        val cards: List<Pair<Int, String>> = when (role) {
            "super_admin" -> listOf(db.users.size to "Pengguna", db.events.size to "Event", db.regs.size to "Registrasi",
                db.invoices.count { it.status == "lunas" } to "Invoice Lunas")
            "admin_event" -> listOf(db.events.count { it.status == "open" } to "Event Dibuka", db.cabangs.size to "Cabang & Kategori",
                db.regs.size to "Registrasi", pemains to "Peserta")
            "verifikator_dokumen" -> listOf(db.regs.size - lunas to "Registrasi Menunggu", lunas to "Registrasi Terverifikasi",
                db.invoices.count { it.status == "menunggu" && it.bukti != null } to "Bukti Bayar Masuk",
                db.regs.sumOf { r -> r.pemains.count { it.dokumen != null } } to "Dokumen Pemain")
            "panitia_lapangan" -> listOf(aktif to "Pertandingan Aktif", db.venues.size to "Venue", pemains to "Peserta")
            "juri" -> listOf(aktif to "Pertandingan Aktif", db.sertifikats.size to "Hasil Tercatat")
            "starter" -> listOf(aktif to "Pertandingan Aktif",
                db.regs.filter(::isLunas).sumOf { it.pemains.size } to "Peserta Terverifikasi")
            else -> db.regs.filter { it.timId == u.timId }.let { own ->
                listOf(own.size to "Registrasi", own.sumOf { it.pemains.size } to "Pemain",
                    db.invoices.count { it.timId == u.timId && it.status == "menunggu" } to "Invoice Menunggu")
            }
        }
        return json(mapOf("role" to role, "cards" to cards.map { mapOf("value" to it.first, "label" to it.second) }))
    }
}

/** Runs the stub alone: `stubs.ApiStubKt <port>`; prints the app's base URL and serves until killed. */
fun main(args: Array<String>) {
    val server = ApiStub().start(args.getOrNull(0)?.toIntOrNull() ?: 0)
    println(server.url("/api/v1/"))
    Thread.sleep(Long.MAX_VALUE)
}
