/*
 * Keeps the signed-in session, the selected store and department, the check-in state, saved login
 * fields and survey drafts in one SharedPreferences file, and every read and write goes through an
 * EncryptedPrefs wrapper built in the constructor. Construction must finish before any other call:
 * it creates or reuses an AES-256 GCM key in the Android keystore, registers Tink primitives, gets
 * a SIV keyset and a GCM keyset tied to that key, and wraps the plain preferences with them. The
 * stored token goes to RetrofitClient at start-up and again from saveSession, saveUserSession and
 * clearSession. Stores, companies and permissions are stored as Gson JSON strings and decoded on
 * each read, with defaults when the data is missing or bad.
 */
package it.norradex.app.utils

import P3.KeysetManagerBuilder

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec

import androidx.core.content.edit

import com.google.gson.Gson

import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.Registry
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.proto.AesSivKey

import e4.KeyTypeManager
import e4.PrimitiveFactory

import g2.EncryptedPrefs
import g2.MasterKey
import g2.MasterKeys

import h4.TinkState

import crypto.primitive.DeterministicWrapper

import it.norradex.app.network.AssignedStore
import it.norradex.app.network.AuthorizedCompany
import it.norradex.app.network.RetrofitClient

import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays

import javax.crypto.KeyGenerator

class TokenManager(context: Context) {
    private val masterKey: androidx.security.crypto.MasterKey
    /**
     * Session state is read and written only through this wrapper, built at the end of init.
     */
    private val prefs: SharedPreferences

    init {
        // Master key AES-256 GCM nell'AndroidKeyStore, poi preferenze cifrate (chiavi SIV, valori GCM)
        val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build()
            ?: throw NullPointerException("KeyGenParameterSpec was null after build() check")

        // These checks reject any spec other than 256-bit GCM, NoPadding, encrypt and decrypt;
        // with the builder values above all of them pass, and the authentication check passes
        // because the spec does not ask for user authentication.
        if (spec.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got " + spec.keySize + " bits")
        }
        if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.blockModes))
        }
        if (spec.purposes != 3) {
            throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes)
        }
        if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings))
        }
        if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
        }

        // Holding MasterKeys.lock across the alias test and key creation keeps two constructions
        // from generating the key at the same time; an existing key under the alias is reused, so
        // data written in earlier runs can still be read.
        synchronized(MasterKeys.lock) {
            val alias = spec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (!keyStore.containsAlias(alias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(spec)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    // A keystore provider failure is rethrown as a checked
                    // GeneralSecurityException, with the original cause kept.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val keystoreAlias = spec.keystoreAlias
        masterKey = MasterKey(keystoreAlias, spec)

        // Registrazione delle primitive crittografiche
        Registry.registerPrimitiveWrapper(DeterministicWrapper.instance)
        // The SIV key manager is registered only while TinkState.restricted is false;
        // AeadConfig.register then covers the AES-GCM value keyset.
        if (!TinkState.restricted.get()) {
            val factories = arrayOf(PrimitiveFactory(DeterministicAead::class.java, 9))
            Registry.registerKeyManager(KeyTypeManager(AesSivKey::class.java, factories, 8), true)
        }
        AeadConfig.register()

        val applicationContext = context.applicationContext

        // Preference names use AES256_SIV, a deterministic scheme, so the same name always gives
        // the same stored name and lookups by name keep working.
        val keyManagerBuilder = KeysetManagerBuilder(4)
        keyManagerBuilder.keyTemplate = KeyTemplates.get("AES256_SIV")
        if (applicationContext == null) {
            throw IllegalArgumentException("need an Android context")
        }
        keyManagerBuilder.context = applicationContext
        keyManagerBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
        keyManagerBuilder.prefFileName = "virtus_secure_prefs"
        val keyUri = "android-keystore://" + keystoreAlias
        if (!keyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        keyManagerBuilder.masterKeyUri = keyUri
        val keyKeysetManager = keyManagerBuilder.build()
        // The handle is fetched while holding the manager's own monitor.
        val keyKeysetHandle = synchronized(keyKeysetManager) {
            keyKeysetManager.getKeysetHandle()
        }

        val valueManagerBuilder = KeysetManagerBuilder(4)
        valueManagerBuilder.keyTemplate = KeyTemplates.get("AES256_GCM")
        valueManagerBuilder.context = applicationContext
        valueManagerBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
        valueManagerBuilder.prefFileName = "virtus_secure_prefs"
        val valueUri = "android-keystore://" + keystoreAlias
        if (!valueUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        valueManagerBuilder.masterKeyUri = valueUri
        val valueKeysetManager = valueManagerBuilder.build()
        val valueKeysetHandle = synchronized(valueKeysetManager) {
            valueKeysetManager.getKeysetHandle()
        }

        // keyCipher comes from the SIV keyset and valueAead from the GCM keyset; EncryptedPrefs
        // takes the value primitive first and the key primitive second.
        val keyCipher = keyKeysetHandle.getPrimitive(DeterministicAead::class.java)
        val valueAead = valueKeysetHandle.getPrimitive(Aead::class.java)
        val sharedPreferences = applicationContext.getSharedPreferences("virtus_secure_prefs", Context.MODE_PRIVATE)
        prefs = EncryptedPrefs(sharedPreferences, valueAead, keyCipher)

        // Restoring the token here lets authenticated calls work after a process restart without a
        // new login; with no token stored, the empty string is set.
        val savedToken = prefs.getString("jwt_token", "")
        RetrofitClient.setAuthToken(savedToken ?: "")
    }

    /**
     * Writes the whole session in one edit; null stores or companies are stored as [] and null
     * permissions as ["all"], which hasPermission later treats as access to every module.
     */
    fun saveSession(
        token: String,
        userId: Int,
        companyId: Int,
        role: String,
        name: String,
        stores: List<AssignedStore>?,
        companies: List<AuthorizedCompany>? = null,
        permissions: List<String>? = null
    ) {
        // The androidx edit block applies changes asynchronously by default, so this process sees
        // them at once while the disk write happens later.
        prefs.edit {
            putString("jwt_token", token)
            putInt("user_id", userId)
            putInt("company_id", companyId)
            putString("user_role", role)
            putString("user_name", name)

            val storesJson = Gson().toJson(stores ?: emptyList<AssignedStore>())
            putString("assigned_stores", storesJson)

            val companiesJson = Gson().toJson(companies ?: emptyList<AuthorizedCompany>())
            putString("authorized_companies", companiesJson)

            val permissionsJson = Gson().toJson(permissions ?: listOf("all"))
            putString("user_permissions", permissionsJson)
        }
        // The token goes to RetrofitClient only after the edit, so the next request carries it.
        RetrofitClient.setAuthToken(token)
    }

    /** The session as VirtusViewModel.loginWithStore saves it: the modules the account may open are its permissions. */
    fun saveUserSession(token: String, role: String, userId: Int, companyId: Int, availableModules: List<String>) {
        // Unlike saveSession, this leaves user_name, assigned_stores and authorized_companies
        // untouched, so values from an earlier session stay until clearSession.
        prefs.edit {
            putString("jwt_token", token)
            putString("user_role", role)
            putInt("user_id", userId)
            putInt("company_id", companyId)
            putString("user_permissions", Gson().toJson(availableModules))
        }
        RetrofitClient.setAuthToken(token)
    }

    fun saveAssignedStores(stores: List<AssignedStore>) {
        prefs.edit { putString("assigned_stores", Gson().toJson(stores)) }
    }

    /**
     * Removes the session, store selection and check-in keys but keeps saved_email, saved_pass,
     * use_biometric, survey drafts and pending_forgotten_checkout_log, so remembered login data
     * and drafts survive a logout.
     */
    fun clearSession() {
        prefs.edit {
            remove("jwt_token")
            remove("user_id")
            remove("company_id")
            remove("user_role")
            remove("user_name")
            remove("assigned_stores")
            remove("authorized_companies")
            remove("user_permissions")
            remove("selected_store_id")
            remove("selected_store_name")
            remove("selected_department_id")
            remove("selected_department_name")
            remove("is_checked_in")
            remove("check_in_day")
        }
        // Sets the same empty token the constructor uses when none is stored.
        RetrofitClient.setAuthToken("")
    }

    /**
     * Defaults differ per getter: an empty name, a null token, role "operator" and user id 0; only
     * getToken returns null for a missing session.
     */
    fun getUserName(): String? = prefs.getString("user_name", "")
    fun getToken(): String? = prefs.getString("jwt_token", null)
    fun getUserRole(): String? = prefs.getString("user_role", "operator")
    fun getUserId(): Int = prefs.getInt("user_id", 0)

    // Property form of the getters, as the drawer reads them
    val userName: String? @JvmName("userNameValue") get() = getUserName()
    val userRole: String? @JvmName("userRoleValue") get() = getUserRole()
    val selectedStoreId: Int? @JvmName("selectedStoreIdValue") get() = getSelectedStoreId()
    val selectedStoreName: String? @JvmName("selectedStoreNameValue") get() = getSelectedStoreName()

    /**
     * A missing key reads as ["all"], and a null decode or a parse error also gives ["all"], so an
     * account with no stored permissions can open every module.
     */
    fun getUserPermissions(): List<String> {
        val json = prefs.getString("user_permissions", "[\"all\"]")
        val type = object : com.google.gson.reflect.TypeToken<List<String>>() {}.type
        return try { Gson().fromJson(json, type) ?: listOf("all") } catch (e: Exception) { listOf("all") }
    }

    /**
     * Example: a stored ["reports"] lets hasPermission("reports") pass and
     * hasPermission("surveys") fail, while any list that contains "all" passes every name.
     */
    fun hasPermission(moduleName: String): Boolean {
        val permissions = getUserPermissions()
        return permissions.contains("all") || permissions.contains(moduleName)
    }

    /**
     * A missing key, a null decode or a parse error each give an empty list.
     */
    fun getAuthorizedCompanies(): List<AuthorizedCompany> {
        val json = prefs.getString("authorized_companies", "[]")
        val type = object : com.google.gson.reflect.TypeToken<List<AuthorizedCompany>>() {}.type
        return try { Gson().fromJson(json, type) ?: emptyList() } catch (e: Exception) { emptyList() }
    }

    /**
     * Defaults to company 1, not 0, when no company has been saved.
     */
    fun getCompanyId(): Int = prefs.getInt("company_id", 1)

    /**
     * Changing company also drops the selected store, department and check-in state, so no store
     * of the previous company stays selected.
     */
    fun switchCompany(companyId: Int) {
        prefs.edit {
            putInt("company_id", companyId)
        }
        clearSelectedStore()
    }

    fun getAssignedStores(): List<AssignedStore> {
        val json = prefs.getString("assigned_stores", "[]")
        val type = object : com.google.gson.reflect.TypeToken<List<AssignedStore>>() {}.type
        return try {
            Gson().fromJson(json, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    // --- SAVED CREDENTIALS (Login & Biometria) ---
    fun saveCredentials(email: String, pass: String, useBio: Boolean) {
        prefs.edit {
            putString("saved_email", email)
            putString("saved_pass", pass)
            putBoolean("use_biometric", useBio)
        }
    }

    fun getSavedEmail(): String? = prefs.getString("saved_email", null)
    fun getSavedPass(): String? = prefs.getString("saved_pass", null)
    /**
     * Biometric login counts as off when it was never saved.
     */
    fun isBiometricEnabled(): Boolean = prefs.getBoolean("use_biometric", false)

    /**
     * The role is lowercased, so "Admin" and "ADMIN" both bypass; a null role becomes "" and falls
     * through to the flag check.
     */
    fun isCheckedIn(): Boolean {
        // Questi ruoli possono sempre operare bypassando il controllo del negozio
        val role = getUserRole()?.lowercase() ?: ""
        if (role in listOf("master", "admin", "supervisor", "vendor", "external")) return true

        // Controlla se il flag generale è spento
        if (!prefs.getBoolean("is_checked_in", false)) return false

        // Controlla la data!
        val savedDay = prefs.getInt("check_in_day", -1)
        // The day comes from the device calendar: a check-in saved on day 45 and read on day 46 is
        // stale, while a flag stored without check_in_day (read as -1) is accepted.
        val todayDay = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR)

        // Se c'è una data salvata e non è quella di oggi, è uno stato "sporco" derivante da un check-in dimenticato.
        if (savedDay != -1 && savedDay != todayDay) {
            // Clearing the state and raising pending_forgotten_checkout_log happen in two separate
            // edits; consumeForgottenCheckoutLog later reports the flag once.
            setCheckInState(false)
            prefs.edit {
                putBoolean("pending_forgotten_checkout_log", true) // Segnala un check-out dimenticato da registrare
            }
            return false
        }
        return true
    }

    /**
     * Checking in records today's day so isCheckedIn can spot a stale check-in; checking out
     * removes the day, so -1 is read afterwards.
     */
    fun setCheckInState(checkedIn: Boolean) {
        prefs.edit {
            if (checkedIn) {
                val todayDay = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR)
                putBoolean("is_checked_in", true)
                putInt("check_in_day", todayDay)
            } else {
                putBoolean("is_checked_in", false)
                remove("check_in_day")
            }
        }
    }

    /**
     * The name is stored as "name (city)", for example "Main (Milan)"; a department is kept only
     * for a positive id, and otherwise any earlier department is removed so it does not outlive
     * the store change.
     */
    fun saveSelectedStore(id: Int, name: String, city: String, deptId: Int? = null, deptName: String? = null) {
        prefs.edit {
            putInt("selected_store_id", id)
            putString("selected_store_name", "$name ($city)")
            if (deptId != null && deptId > 0) {
                putInt("selected_department_id", deptId)
                putString("selected_department_name", deptName ?: "")
            } else {
                remove("selected_department_id")
                remove("selected_department_name")
            }
        }
    }

    /** The two-value form: the name comes as the app shows it (AssignedStore.displayName); no department. */
    fun saveSelectedStore(id: Int, name: String?) {
        prefs.edit {
            putInt("selected_store_id", id)
            putString("selected_store_name", name)
            remove("selected_department_id")
            remove("selected_department_name")
        }
    }

    /**
     * contains is checked first because getInt alone cannot tell a stored 0 from a missing key; a
     * missing key returns null.
     */
    fun getSelectedStoreId(): Int? {
        return if (prefs.contains("selected_store_id")) prefs.getInt("selected_store_id", 0) else null
    }

    /**
     * Falls back to the label "Nessun Negozio" when no store is selected.
     */
    fun getSelectedStoreName(): String? = prefs.getString("selected_store_name", "Nessun Negozio")

    /**
     * Looks the selected id up in the decoded assigned stores; the result is null when nothing is
     * selected or the id is not in that list.
     */
    fun getSelectedStoreLat(): Double? {
        val storeId = getSelectedStoreId() ?: return null
        return getAssignedStores().find { it.id == storeId }?.latitude
    }

    /**
     * Same lookup as getSelectedStoreLat, decoding the store list again on each call.
     */
    fun getSelectedStoreLng(): Double? {
        val storeId = getSelectedStoreId() ?: return null
        return getAssignedStores().find { it.id == storeId }?.longitude
    }

    fun getSelectedDepartmentId(): Int? {
        return if (prefs.contains("selected_department_id")) prefs.getInt("selected_department_id", 0) else null
    }

    fun getSelectedDepartmentName(): String? {
        return prefs.getString("selected_department_name", null)
    }

    /**
     * Also clears the check-in state, so a new store needs a new check-in; unlike clearSession, it
     * keeps the token and user data.
     */
    fun clearSelectedStore() {
        prefs.edit {
            remove("selected_store_id")
            remove("selected_store_name")
            remove("selected_department_id")
            remove("selected_department_name")
            remove("is_checked_in")
            remove("check_in_day")
        }
    }

    // --- GESTIONE BOZZE QUESTIONARIO ("Cestino") ---
    // Salviamo la bozza direttamente sul disco del telefono!
    fun saveSurveyDraft(surveyId: Int, draftJson: String) {
        // Drafts are keyed per survey, for example draft_survey_12 for survey 12, and a new save
        // replaces the earlier draft for that id.
        prefs.edit { putString("draft_survey_$surveyId", draftJson) }
    }

    fun getSurveyDraft(surveyId: Int): String? {
        return prefs.getString("draft_survey_$surveyId", null)
    }

    fun clearSurveyDraft(surveyId: Int) {
        prefs.edit { remove("draft_survey_$surveyId") }
    }

    // --- GESTIONE TIMBRATURA DIMENTICATA ---

    fun consumeForgottenCheckoutLog(): Boolean {
        // Read and clear: the first call after isCheckedIn finds a stale check-in returns true,
        // and later calls return false until another stale check-in is found.
        val pending = prefs.getBoolean("pending_forgotten_checkout_log", false)
        if (pending) {
            prefs.edit { remove("pending_forgotten_checkout_log") }
        }
        return pending
    }
}
