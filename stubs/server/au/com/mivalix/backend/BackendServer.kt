// Backend replacement (the real server can't be had): a small HTTP server on 127.0.0.1 that answers
// the app's REST API from the data in stubs/server/data.json. It keeps accounts and tokens, answers
// 401 to a missing or unknown token, searches, filters by category, pages, and keeps each user's
// My Glossary (glossary terms, command terms, key terms and flash cards), FAQs and contact messages.
// Purchases are verified by purchaseCheck, which can verify none and so refuses.
package au.com.mivalix.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class BackendServer(dataFile: File = File("stubs/server/data.json")) {
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val users = data.getAsJsonArray("users").map { it.asJsonObject }.toMutableList()
    private val tokens = HashMap<String, JsonObject>()
    /** My Glossary: each row has its own id and points at an item of one kind (glossaries, keyactions, ...). */
    private class Favorite(val id: Int, val userId: Int, val kind: String, val itemId: Int)
    private val favorites = mutableListOf<Favorite>()
    private var lastFavoriteId = 0
    val contactMessages = mutableListOf<String>()
    /** Verifies a store purchase (token, product id); no store can be reached, so none verifies. */
    var purchaseCheck: (String?, String?) -> Boolean = { _, _ -> false }
    private var server: HttpServer? = null

    /** Starts on the port (0: a free one) and gives the API base URL. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/api/v1/"
    }

    fun stop() = server?.stop(0)

    private class Reply(val code: Int, val body: Any?)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path
            if (path.startsWith("/api/v1/pages/home/")) {
                // The home page of the signed-in user: the site's home page
                exchange.responseHeaders.add("Location", "/storage/html/5.0_Home.html")
                exchange.sendResponseHeaders(302, -1)
                exchange.close()
                return
            }
            if (path.startsWith("/files/") || path.startsWith("/storage/html/")) {
                val file = File("stubs/server/files", path.substringAfterLast('/'))
                val bytes = if (file.isFile) file.readBytes() else ByteArray(0)
                exchange.sendResponseHeaders(if (file.isFile) 200 else 404, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
                return
            }
            val params = parse(exchange.requestURI.rawQuery) +
                parse(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
            route(exchange.requestMethod, path.removePrefix("/api/v1/"), params, user)
        } catch (e: Exception) {
            Reply(422, envelope(e.message ?: "Invalid request."))
        }
        val body = Gson().toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun parse(s: String?): Map<String, String> = s.orEmpty().split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun envelope(message: String, payload: Any? = null) =
        mapOf("message" to message, "result" to true, "payload" to payload)

    private fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    private fun route(method: String, path: String, p: Map<String, String>, user: JsonObject?): Reply {
        when ("$method $path") {
            "POST login" -> {
                val found = users.find { it["email"].asString.equals(p["email"]?.trim(), true) }
                if (found == null || found["password"].asString != p["password"]) fail("Invalid email or password.")
                return Reply(200, envelope("Login successful.", signIn(found)))
            }
            "POST register" -> {
                val email = p["email"]?.trim().orEmpty()
                if (p["first_name"].isNullOrBlank()) fail("The first name field is required.")
                if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) fail("The email must be a valid email address.")
                if (users.any { it["email"].asString.equals(email, true) }) fail("The email has already been taken.")
                if ((p["password"] ?: "").length < 8 || p["password"] != p["password_confirmation"]) fail("The password confirmation does not match.")
                val created = JsonObject().apply {
                    addProperty("id", users.maxOf { it["id"].asInt } + 1)
                    addProperty("email", email); addProperty("password", p["password"])
                    addProperty("first_name", p["first_name"]); addProperty("last_name", p["last_name"])
                    addProperty("package_type", "3"); addProperty("is_premium", false)
                }
                users.add(created)
                return Reply(200, envelope("Registration successful.", signIn(created)))
            }
            "POST password/email" -> {
                users.find { it["email"].asString.equals(p["email"]?.trim(), true) } ?: fail("We can't find a user with that email address.")
                return Reply(200, envelope("We have emailed your password reset link!"))
            }
            "GET settings" -> return Reply(200, envelope("Settings", list("settings")))
        }
        user ?: return Reply(401, envelope("Unauthenticated."))
        val id = user["id"].asInt
        return when ("$method $path") {
            "GET logout" -> { tokens.values.removeIf { it === user }; Reply(200, envelope("Logged out.")) }
            "POST password/edit" -> {
                if (user["password"].asString != p["old_password"]) fail("The current password is incorrect.")
                if ((p["password"] ?: "").length < 8 || p["password"] != p["password_confirmation"]) fail("The password confirmation does not match.")
                user.addProperty("password", p["password"])
                Reply(200, envelope("Password changed."))
            }
            "GET profile" -> Reply(200, envelope("Profile", publicUser(user)))
            "PUT profile" -> {
                if (p["first_name"].isNullOrBlank()) fail("The first name field is required.")
                if (users.any { it !== user && it["email"].asString.equals(p["email"], true) }) fail("The email has already been taken.")
                user.addProperty("first_name", p["first_name"]); user.addProperty("last_name", p["last_name"])
                user.addProperty("email", p["email"])
                Reply(200, envelope("Profile updated.", publicUser(user)))
            }
            "GET categories" -> Reply(200, envelope("Categories", list("categories").filter { c ->
                p["type"] == null || c["type"].asString == p["type"]
            }))
            "POST contact" -> {
                if (p["message"].isNullOrBlank()) fail("The message field is required.")
                contactMessages.add(p["message"]!!); Reply(200, envelope("Thank you for contacting us."))
            }
            "GET faqs" -> page("FAQs", search(list("faqs"), p, "title").filter { inCategories(it, p["category_ids"], "category_id") }, p)
            "POST faqs" -> {
                if (p["title"].isNullOrBlank()) fail("The title field is required.")
                val faqs = data.getAsJsonArray("faqs")
                faqs.add(JsonObject().apply {
                    addProperty("id", faqs.maxOf { it.asJsonObject["id"].asInt } + 1)
                    addProperty("title", p["title"]); addProperty("details", p["details"])
                    addProperty("category_id", p["category_id"]?.toInt()); addProperty("is_admin", 0)
                })
                Reply(200, envelope("Your question has been submitted."))
            }
            "GET glossaries" -> page("Glossaries", marked(search(list("glossaries"), p, "name"), "glossaries", id).filter { inCategories(it, p["category_ids"], "category_id") }, p)
            "POST glossaries/my-glossaries" -> toggle("glossaries", id, p["glossary_id"], "My Glossary")
            "GET favorites" -> page("My Glossary", favorites.filter { it.userId == id }.map { f ->
                val item = list(f.kind).first { it["id"].asInt == f.itemId }
                JsonObject().apply {
                    addProperty("id", f.id); addProperty("name", (item["name"] ?: item["title"]).asString)
                    add("description", item["description"]); addProperty("is_favorited", true)
                }
            }, p)
            "DELETE favorites" -> {
                favorites.removeIf { it.userId == id && it.id == p["id"]?.toIntOrNull() } || fail("Not in My Glossary.")
                Reply(200, envelope("Removed from My Glossary."))
            }
            "GET keyaction" -> page("Command terms", marked(search(list("keyactions"), p, "name"), "keyactions", id).filter { inCategories(it, p["category_ids"], "category_id") }, p)
            "POST keyaction/my-keyaction" -> toggle("keyactions", id, p["key_action_id"], "My Glossary")
            "GET studydesign" -> page("Key terms", marked(search(list("studydesigns"), p, "name"), "studydesigns", id).filter { inCategories(it, p["category_ids"], "category_id") }, p)
            "POST studydesign/my-studydesign" -> toggle("studydesigns", id, p["study_design_id"], "My Glossary")
            "GET flashcards" -> page("Flash cards", marked(list("flashcards"), "flashcards", id), p)
            "POST flashcards/my-flashcards" -> toggle("flashcards", id, p["flash_card_id"], "My Glossary")
            "GET resources" -> page("Resources", search(list("resources"), p, "title").filter {
                (p["type"] == null || it["type"].asString == p["type"]) && inCategories(it, p["sub_category_ids"], "sub_category_id")
            }, p)
            "GET premium-videos" -> page("Videos", search(list("premium_videos"), p, "title").filter {
                p["type"] == null || p["type"] == "3" || it["type"].asString == p["type"]
            }, p)
            "GET exam-materials" -> page("Exam materials", search(list("exam_materials"), p, "title"), p)
            "POST subscriptions" -> {
                if (!purchaseCheck(p["purchase_token"], p["product_id"])) return Reply(422, envelope("The purchase could not be verified."))
                val type = p["package_type"] ?: fail("The package type field is required.")
                user.addProperty("package_type", type); user.addProperty("is_premium", type == "1")
                Reply(200, envelope("Plan updated.", publicUser(user)))
            }
            else -> Reply(404, envelope("Not found."))
        }
    }

    private fun signIn(user: JsonObject): JsonObject {
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        return publicUser(user).apply { addProperty("access_token", token) }
    }

    private fun publicUser(user: JsonObject) = user.deepCopy().apply { remove("password") }

    /** The rows of a table; a "/files/..." value becomes a URL of this server. */
    private fun list(name: String) = data.getAsJsonArray(name).map { row ->
        row.asJsonObject.deepCopy().apply {
            entrySet().filter { it.value.isJsonPrimitive && it.value.asString.startsWith("/files/") }
                .forEach { addProperty(it.key, "http://127.0.0.1:${server!!.address.port}${it.value.asString}") }
        }
    }

    private fun search(items: List<JsonObject>, p: Map<String, String>, field: String) =
        items.filter { p["q"].isNullOrBlank() || it[field].asString.contains(p["q"]!!.trim(), true) }

    /** "4, 9, 12": a row matches when its category is one of them; no ids match everything. */
    private fun inCategories(item: JsonObject, ids: String?, field: String): Boolean {
        val wanted = ids.orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
        return wanted.isEmpty() || item[field]?.asInt in wanted
    }

    private fun marked(items: List<JsonObject>, kind: String, userId: Int) = items.onEach { item ->
        item.addProperty("is_favorited", favorites.any { it.userId == userId && it.kind == kind && it.itemId == item["id"].asInt })
    }

    private fun toggle(kind: String, userId: Int, itemId: String?, place: String): Reply {
        val itemIdInt = itemId?.toIntOrNull() ?: fail("The id field is required.")
        if (list(kind).none { it["id"].asInt == itemIdInt }) return Reply(404, envelope("Not found."))
        val added = !favorites.removeIf { it.userId == userId && it.kind == kind && it.itemId == itemIdInt }
        if (added) favorites.add(Favorite(++lastFavoriteId, userId, kind, itemIdInt))
        return Reply(200, envelope(if (added) "Added to $place." else "Removed from $place."))
    }

    /** A page of the sorted rows, with the paginator the app reads. */
    private fun page(message: String, items: List<JsonObject>, p: Map<String, String>): Reply {
        val perPage = p["per_page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 15
        val current = p["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val sorted = items.sortedBy { (it["name"] ?: it["title"]).asString.lowercase() }
        val rows = sorted.drop((current - 1) * perPage).take(perPage)
        val last = maxOf(1, (sorted.size + perPage - 1) / perPage)
        return Reply(200, mapOf("message" to message, "result" to true, "payload" to rows,
            "paginator" to mapOf("current_page" to current, "per_page" to perPage, "last_page" to last,
                "to" to (current - 1) * perPage + rows.size, "total" to sorted.size)))
    }
}
