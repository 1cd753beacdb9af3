// STAND-IN for the app's backend: the server behind RetrofitClient's base URL (https://www.app-backend.example/,
// every endpoint of network/VirtusApiService.java), the get_image.php / download_file.php pages that the app
// loads with the session token, and the privacy.php / terms.php pages it opens in the browser. It loads users,
// companies, stores, surveys, campaigns, giustificativi, resources, circolari, VOC tickets and categories and the
// update record from stubs/backend/data.json (photos and files from
// stubs/backend/files), checks logins, issues the token it then requires, keeps what the app sends in memory and
// serves it back in later lists. JSON bodies travel encrypted with the app's own CryptoUtils.
// Start alone: see README.md, "Start". Tests and runs: BackendServer.shared (a free port of this machine).
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import it.norradex.app.network.*
import it.norradex.app.utils.CryptoUtils
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date

private class SeedUser(val id: Int, var email: String, var password: String, val name: String, val role: String,
                       val companies: List<Int>, val stores: List<Int>, val permissions: List<String>?)

private class SeedCompany(val id: Int, val name: String, val stores: List<AssignedStore>,
                          val voc_categories: List<String>?, val voc_classifications: List<String>?,
                          val surveys: List<JsonObject>?, val campaigns: List<CampaignItem>?,
                          val giustificativi: List<JsonObject>?, val resources: List<ResourceFolder>?,
                          val circolari: List<JsonObject>?, val vocs: List<JsonObject>?)

private class Seed(val users: List<SeedUser>, val companies: List<SeedCompany>, val update: UpdateResponse)

private class Session(val user: SeedUser, val companyId: Int)

/** A record of the data file or of the app, with the store (and company) it belongs to. */
private class Owned<T>(val storeId: Int, val companyId: Int, var item: T)

private class SavedAnswers(val surveyId: Int, val storeId: Int, val answers: List<AnswerItem>)

private class Part(val name: String, val fileName: String?, val data: ByteArray) {
    val text get() = String(data, Charsets.UTF_8)
}

private class HttpError(val code: Int, message: String) : Exception(message)

class BackendServer(private val dir: File = File("stubs/backend")) {
    private val gson = Gson()
    private val seed = gson.fromJson(File(dir, "data.json").readText(), Seed::class.java)
    private val files = File(dir, "files").let { root ->
        root.walk().filter { it.isFile }.associateBy { it.relativeTo(root).invariantSeparatorsPath }
    }
    private val uploads = HashMap<String, ByteArray>()
    private val sessions = HashMap<String, Session>()
    private val answers = ArrayList<SavedAnswers>()
    private val campaignPhotos = HashMap<Pair<Int, Int>, MutableList<String>>()
    private val requests = owned(SeedCompany::giustificativi) { gson.fromJson(it, GiustificativoItem::class.java) }
    private val tickets = owned(SeedCompany::vocs) { vocWithCount(gson.fromJson(it, VocItem::class.java)) }
    private var lastTicketId = tickets.maxOfOrNull { it.item.id } ?: 0
    /** The crash reports received, which tests read. */
    val crashLogs = java.util.concurrent.CopyOnWriteArrayList<LogCrashRequest>()
    private val random = SecureRandom()

    lateinit var url: String
        private set

    /** While true the stand-in is unreachable, as a backend that is down: every connection is dropped unanswered. */
    @Volatile
    var down = false

    /** Starts on [port] (0 = any free one) of this machine's loopback interface; [url] is then the base URL. */
    fun start(port: Int): BackendServer {
        val address = InetAddress.getLoopbackAddress()
        // The default executor handles one exchange at a time, so the in-memory records need no locks.
        val server = HttpServer.create(InetSocketAddress(address, port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            start()
        }
        url = "http://${address.hostAddress}:${server.address.port}/"
        return this
    }

    private fun <T> owned(list: (SeedCompany) -> List<JsonObject>?, parse: (JsonObject) -> T) =
        seed.companies.flatMap { c -> list(c).orEmpty().map { Owned(it["store_id"].asInt, c.id, parse(it)) } }.toMutableList()

    private fun handle(ex: HttpExchange) {
        if (down) return
        val page = ex.requestURI.path.substringAfterLast('/')
        try {
            val session = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { sessions[it] }
            when (page) {
                "get_image.php", "download_file.php" -> return serveFile(ex)
                // The site's legal pages, which the account screen opens in the browser.
                "privacy.php", "terms.php" ->
                    return send(ex, 200, files["pages/${page.removeSuffix(".php")}.html"]!!.readBytes(), "text/html; charset=utf-8")
                "api_login.php" -> return reply(ex, login(body(ex)))
                // An update check and a crash report can come before any login.
                "check_update.php" -> return reply(ex, update())
                "api_log_crash.php" -> return reply(ex, logCrash(body(ex)))
            }
            val s = session ?: throw HttpError(401, "Sessione scaduta")
            reply(ex, when (page) {
                "api_update_profile.php" -> updateProfile(s, body(ex))
                "get_surveys.php" -> surveys(s, body(ex))
                "api_mobile.php" -> saveAnswers(s, body(ex))
                "submit_voc_v2.php" -> submitVoc(s, parts(ex))
                "get_campaigns.php" -> campaigns(s, body(ex))
                "upload_campaign_photos.php" -> uploadCampaignPhotos(s, parts(ex))
                "get_giustificativi.php" -> giustificativi(s, body(ex))
                "upload_giustificativo.php" -> uploadGiustificativo(s, parts(ex))
                "get_resources.php" -> resources(s, body(ex))
                "get_vocs.php" -> vocs(s, body(ex))
                "api_circolari.php" -> circolari(s, body(ex))
                "api_delete_voc.php" -> deleteVoc(s, body(ex))
                "api_update_voc.php" -> updateVoc(s, body(ex))
                "api_voc_categories.php" -> vocCategories(s, body(ex))
                else -> throw HttpError(404, "Pagina non trovata")
            })
        } catch (e: Exception) {
            val code = (e as? HttpError)?.code ?: 400
            // Errors go out as plain JSON: the app decrypts only successful replies.
            send(ex, code, gson.toJson(GenericResponse(false, e.message)).toByteArray(), "application/json")
        }
    }

    // ---- plumbing: encrypted JSON in and out, multipart parts, files

    private inline fun <reified T> body(ex: HttpExchange): T =
        gson.fromJson(CryptoUtils.decrypt(String(ex.requestBody.readBytes(), Charsets.UTF_8)), T::class.java)

    private fun reply(ex: HttpExchange, result: Any) =
        send(ex, 200, CryptoUtils.encrypt(gson.toJson(result)).toByteArray(), "text/plain; charset=utf-8")

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun parts(ex: HttpExchange): List<Part> {
        val boundary = ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) throw HttpError(400, "Richiesta multipart attesa")
        // ISO-8859-1 maps every byte to one char, so the file bytes come back unchanged.
        val text = String(ex.requestBody.readBytes(), Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).dropLast(1).map { chunk ->
            val headers = chunk.substringBefore("\r\n\r\n")
            Part(Regex("name=\"([^\"]*)\"").find(headers)!!.groupValues[1],
                Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1),
                chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun List<Part>.value(name: String) =
        find { it.name == name }?.text ?: throw HttpError(400, "Campo mancante: $name")

    /** Keeps an uploaded photo under a name no other upload has, and returns that name. */
    private fun keep(prefix: String, fileName: String?, data: ByteArray): String {
        var name = "${prefix}_${fileName?.substringAfterLast('/')?.ifBlank { null } ?: "foto.jpg"}"
        while (name in uploads || name in files) name = "${prefix}_${uploads.size}_$name"
        uploads[name] = data
        return name
    }

    private fun serveFile(ex: HttpExchange) {
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val token = query["token"] ?: ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (token == null || token !in sessions) throw HttpError(401, "Sessione scaduta")
        val name = query["file"].orEmpty()
        val bytes = uploads[name] ?: files[name]?.readBytes() ?: throw HttpError(404, "File non trovato")
        val type = when (name.substringAfterLast('.').lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"; "png" -> "image/png"; "pdf" -> "application/pdf"; "csv" -> "text/csv"
            else -> "application/octet-stream"
        }
        val disposition = if (query["download"] == "1") "attachment" else "inline"
        ex.responseHeaders.set("Content-Disposition", "$disposition; filename=\"${name.substringAfterLast('/')}\"")
        send(ex, 200, bytes, type)
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())

    private fun company(id: Int) = seed.companies.find { it.id == id } ?: throw HttpError(400, "Azienda sconosciuta")

    /** The session's company and the store, which must be one of the user's stores in that company. */
    private fun storeOf(s: Session, storeId: Int): Pair<SeedCompany, AssignedStore> {
        val c = company(s.companyId)
        val store = c.stores.find { it.id == storeId && it.id in s.user.stores }
        return c to (store ?: throw HttpError(403, "Punto vendita non assegnato"))
    }

    private fun vocWithCount(v: VocItem) = v.copy(attachments_count = v.attached_photos.orEmpty().size,
        attached_photos = v.attached_photos.orEmpty(), notes = v.notes.orEmpty())

    // ---- endpoints

    private fun login(req: LoginRequest): LoginResponse {
        val user = seed.users.find { it.email.equals(req.email.trim(), true) && it.password == req.password }
            ?: return LoginResponse(false, "Email o password non corretti", null, null)
        val companyId = req.target_company_id ?: user.companies.first()
        if (companyId !in user.companies) return LoginResponse(false, "Azienda non autorizzata", null, null)
        val token = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        sessions[token] = Session(user, companyId)
        val stores = company(companyId).stores.filter { it.id in user.stores }
        val companies = user.companies.map { AuthorizedCompany(it, company(it).name) }
        return LoginResponse(true, null, token, User(user.id, companyId, user.role, user.name, user.permissions, stores, companies))
    }

    private fun updateProfile(s: Session, req: UpdateProfileRequest): GenericResponse {
        if (req.user_id != s.user.id) throw HttpError(403, "Utente non valido")
        if (req.old_pass != s.user.password) return GenericResponse(false, "La password attuale non è corretta")
        val email = req.email?.trim().orEmpty()
        if (email.isNotEmpty() && seed.users.any { it !== s.user && it.email.equals(email, true) }) {
            return GenericResponse(false, "Email già in uso")
        }
        if (email.isNotEmpty()) s.user.email = email
        if (!req.new_pass.isNullOrBlank()) s.user.password = req.new_pass
        return GenericResponse(true, "Profilo aggiornato")
    }

    private fun surveys(s: Session, req: SurveyRequest): SurveyListResponse {
        val store = req.store_id?.takeIf { it > 0 }?.let { storeOf(s, it).second }
        val list = company(s.companyId).surveys.orEmpty()
            .filter { it["store_id"] == null || it["store_id"].asInt == store?.id }
            .map { q ->
                val id = q["id"].asInt
                val questions = q["questions"].asJsonArray
                val storeId = store?.id ?: q["store_id"]?.asInt
                Survey(id, q["title"].asString, questions.toString(), storeId, store?.store_name, store?.city,
                    previousAnswers(questions, answers.lastOrNull { it.surveyId == id && it.storeId == storeId }))
            }
        return SurveyListResponse(true, null, list)
    }

    /** The last answers sent for a survey, by question id (an answer names its question by id or by text). */
    private fun previousAnswers(questions: JsonArray, saved: SavedAnswers?): Map<String, String>? = saved?.let {
        questions.map { it.asJsonObject }.filter { it.has("id") }.mapNotNull { q ->
            val id = q["id"].asString
            val text = q["quesito"]?.asString
            saved.answers.find { it.ean_sku == id || it.ean_sku == text }?.let { id to it.prezzo_rilevato }
        }.toMap()
    }

    private fun saveAnswers(s: Session, req: SaveAnswersRequest): GenericResponse {
        if (req.action != "save_answers") throw HttpError(400, "Azione sconosciuta")
        val (c, _) = storeOf(s, req.store_id)
        if (c.surveys.orEmpty().none { it["id"].asInt == req.survey_id }) return GenericResponse(false, "Task non trovato")
        answers.add(SavedAnswers(req.survey_id, req.store_id, req.answers))
        return GenericResponse(true, "Risposte salvate")
    }

    private fun submitVoc(s: Session, parts: List<Part>): GenericResponse {
        val storeId = parts.value("store_id").toInt()
        val (c, _) = storeOf(s, storeId)
        val id = ++lastTicketId
        val photos = parts.filter { it.name == "foto[]" }.map { keep("voc$id", it.fileName, it.data) }
        tickets.add(Owned(storeId, c.id, VocItem(id, parts.value("titolo"), parts.value("descrizione"), "new", now(),
            parts.value("voc_type"), parts.value("category"), parts.value("classification"), photos.size, photos,
            s.user.name, s.user.role, emptyList())))
        return GenericResponse(true, "Segnalazione TKT-%04d inviata".format(id))
    }

    private fun campaigns(s: Session, req: GetCampaignsRequest): CampaignListResponse {
        storeOf(s, req.store_id)
        val list = company(s.companyId).campaigns.orEmpty().map {
            it.copy(uploaded_photos = campaignPhotos[it.id to req.store_id]?.size ?: 0, example_photos = it.example_photos.orEmpty())
        }
        return CampaignListResponse(true, null, list)
    }

    private fun uploadCampaignPhotos(s: Session, parts: List<Part>): GenericResponse {
        val storeId = parts.value("store_id").toInt()
        val campaignId = parts.value("campaign_id").toInt()
        val (c, _) = storeOf(s, storeId)
        if (c.campaigns.orEmpty().none { it.id == campaignId }) return GenericResponse(false, "Campagna non trovata")
        val photos = parts.filter { it.name == "foto[]" }
        if (photos.isEmpty()) return GenericResponse(false, "Nessuna foto ricevuta")
        campaignPhotos.getOrPut(campaignId to storeId) { ArrayList() } += photos.map { keep("camp$campaignId", it.fileName, it.data) }
        return GenericResponse(true, "${photos.size} foto caricate")
    }

    private fun giustificativi(s: Session, req: GetGiustificativiPayload): GiustificativiResponse {
        storeOf(s, req.store_id)
        return GiustificativiResponse(true, null, requests.filter { it.storeId == req.store_id }.map { it.item })
    }

    private fun uploadGiustificativo(s: Session, parts: List<Part>): GenericResponse {
        val storeId = parts.value("store_id").toInt()
        val requestId = parts.value("request_id").toInt()
        storeOf(s, storeId)
        val request = requests.find { it.storeId == storeId && it.item.id == requestId }
            ?: return GenericResponse(false, "Richiesta non trovata")
        val photo = parts.find { it.name == "foto" } ?: return GenericResponse(false, "Nessuna foto ricevuta")
        val names = request.item.image_urls.orEmpty().split(",").filter { it.isNotBlank() } +
            keep("giust$requestId", photo.fileName, photo.data)
        request.item = request.item.copy(status = "submitted", image_urls = names.joinToString(","))
        return GenericResponse(true, "Foto inviata")
    }

    private fun resources(s: Session, req: GetResourcesRequest): ResourcesResponse {
        if (req.company_id != s.companyId) throw HttpError(403, "Azienda non autorizzata")
        val folders = company(req.company_id).resources.orEmpty().map { folder ->
            folder.copy(files = folder.files.map { it.copy(file_size = files[it.file_path]?.length() ?: 0L) })
        }
        return ResourcesResponse(true, null, folders)
    }

    private fun vocs(s: Session, req: GetVocsRequest): VocListResponse {
        storeOf(s, req.store_id)
        return VocListResponse(true, null, tickets.filter { it.storeId == req.store_id }.map { it.item }.sortedByDescending { it.id })
    }

    private fun circolari(s: Session, req: GetCircularsRequest): CircularListResponse {
        val (c, _) = storeOf(s, req.store_id)
        val list = c.circolari.orEmpty()
            .filter { o -> o["store_ids"]?.asJsonArray?.any { it.asInt == req.store_id } ?: true }
            .map { gson.fromJson(it, CircularItem::class.java) }
            .map { it.copy(attached_photos = it.attached_photos.orEmpty()) }
            .sortedByDescending { it.created_at }
        return CircularListResponse(true, null, list)
    }

    private fun ticket(s: Session, id: Int) =
        tickets.find { it.item.id == id && it.storeId in s.user.stores && it.companyId == s.companyId } ?: throw HttpError(404, "Ticket non trovato")

    private fun deleteVoc(s: Session, req: DeleteVocRequest): GenericResponse {
        tickets.remove(ticket(s, req.ticket_id))
        return GenericResponse(true, "Ticket eliminato")
    }

    private fun updateVoc(s: Session, req: UpdateVocRequest): GenericResponse {
        val t = ticket(s, req.ticket_id)
        val old = t.item
        // Photos added with an update carry the "voc_upd_" marker, which the app uses to show them apart.
        val added = req.photos.orEmpty().mapIndexed { i, b64 -> keep("voc_upd_${old.id}", "$i.jpg", Base64.getDecoder().decode(b64)) }
        val note = if (req.note.isNotBlank() || req.status != old.status) {
            listOf(VocNote(s.user.name, s.user.role, req.note, old.status, req.status, now()))
        } else emptyList()
        t.item = vocWithCount(old.copy(title = req.title, description = req.description, category = req.category,
            classification = req.classification, status = req.status,
            attached_photos = old.attached_photos.orEmpty() + added, notes = old.notes.orEmpty() + note))
        return GenericResponse(true, "Ticket aggiornato")
    }

    private fun vocCategories(s: Session, req: GetVocCategoriesRequest): VocCategoriesResponse {
        if (req.company_id != s.companyId) throw HttpError(403, "Azienda non autorizzata")
        val c = company(req.company_id)
        return VocCategoriesResponse(true, null, c.voc_categories.orEmpty(), c.voc_classifications.orEmpty())
    }

    private fun update() = seed.update.let {
        if (it.download_url.startsWith("http")) it else it.copy(download_url = url + it.download_url)
    }

    private fun logCrash(req: LogCrashRequest): GenericResponse {
        crashLogs.add(req)
        println("[backend stand-in] crash log from user ${req.user_id} (${req.device_model}): ${req.error_message}")
        return GenericResponse(true, "Log ricevuto")
    }

    companion object {
        /** One stand-in for the tests and runs of this JVM, on a free port; the app's RetrofitClient points at it. */
        val shared: BackendServer by lazy {
            BackendServer().start(0).also { System.setProperty(RetrofitClient.BASE_URL_PROPERTY, it.url) }
        }
    }
}

/** Standalone: serves on the port given as argument or as -Dnorradex.backend.port (8080 by default) until stopped. */
fun main(args: Array<String>) {
    val server = BackendServer().start((args.firstOrNull() ?: System.getProperty("norradex.backend.port") ?: "8080").toInt())
    println("Backend stand-in serving ${server.url} (data: stubs/backend/data.json). Stop with Ctrl+C.")
    Thread.currentThread().join()
}
