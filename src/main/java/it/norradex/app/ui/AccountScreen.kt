// The object AccountScreenKt below, which the Java lambda holders call, takes the name of this file's class; the
// file's own class takes another name so the two don't clash.
@file:JvmName("AccountScreenUi")

package it.norradex.app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.PrivacyTip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.norradex.app.BuildConfig
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.RetrofitClient
import it.norradex.app.utils.TokenManager
import q0.runComposable

/**
 * The user's account: change the e-mail and password on the server, turn biometric login on or off, the legal notes,
 * the support contact and the app version.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(viewModel: VirtusViewModel, onOpenMenu: () -> Unit) {
    val context = LocalContext.current
    val tokenManager = remember { TokenManager(context) }
    val email = remember { mutableStateOf(tokenManager.getSavedEmail() ?: "") }
    val currentPassword = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val biometricEnabled = remember { mutableStateOf(tokenManager.isBiometricEnabled()) }
    val profileState = viewModel.profileState.collectAsState()
    // No support address is known: the mail opens with its subject and the user picks the recipient.
    val supportEmail = ""
    val appVersion = BuildConfig.VERSION_NAME
    val slateDark = Color(0xFF0F172A)
    val bgLight = Color(0xFFF8FAFC)

    // The outcome of a profile change is shown once, then the state goes back to Idle.
    LaunchedEffect(profileState.value) {
        when (val state = profileState.value) {
            is UiState.Success<*> -> {
                Toast.makeText(context, state.data.toString(), Toast.LENGTH_SHORT).show()
                viewModel.resetProfileState()
            }
            is UiState.Error -> {
                Toast.makeText(context, state.message, Toast.LENGTH_LONG).show()
                viewModel.resetProfileState()
            }
            else -> {}
        }
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(stringResource(R.string.account_appbar_title), fontWeight = FontWeight.ExtraBold, fontSize = 18.sp, color = slateDark) },
                navigationIcon = {
                    IconButton(onClick = { AccountScreenKt.invokeOnClick(onOpenMenu) }) {
                        Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.content_desc_menu), tint = slateDark)
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = bgLight)
            )
        },
        containerColor = bgLight
    ) { paddingValues ->
        @Suppress("UNCHECKED_CAST")
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = AccountScreenCallback(
                tokenManager, context, supportEmail, viewModel, profileState,
                slateDark.value.toLong(), Color(0xFF94A3B8).value.toLong(), Color(0xFF2563EB).value.toLong(),
                biometricEnabled, email, currentPassword, newPassword, appVersion
            ) as LazyListScope.() -> Unit
        )
    }
}

/** The route class AccountRoute runs the screen through its own composer. */
@JvmName("AccountScreenWithComposer")
fun AccountScreen(viewModel: VirtusViewModel, onOpenMenu: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) { AccountScreen(viewModel, onOpenMenu) }

/** A row of the legal notes: icon and text, tapped to open what it names. */
@Composable
internal fun LegalRow(icon: ImageVector, text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = Color(0xFF64748B), modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(12.dp))
        Text(text, fontSize = 15.sp, color = Color(0xFF0F172A))
    }
}

@Composable
private fun SectionLabel(text: String, color: Color) {
    Text(
        text,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        color = color,
        letterSpacing = 1.sp,
        modifier = Modifier.padding(start = 4.dp, top = 12.dp, bottom = 4.dp)
    )
}

@Composable
private fun SectionCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Color(0xFFE2E8F0))
    ) {
        Column(modifier = Modifier.padding(16.dp)) { content() }
    }
}

/** Static members of the screen that the Java lambda holders call. */
internal object AccountScreenKt {
    /** The screen's restart (ScreenDispatchLambda kind 0): composed again through the composer it is given. */
    @JvmStatic
    fun accountScreenRecompose(viewModel: VirtusViewModel, onOpenMenu: () -> Unit, changed: Int, composer: Composer, ignored: Int): Any {
        AccountScreen(viewModel, onOpenMenu, composer, changed or 1)
        return Unit
    }

    /** A legal row's restart (ScreenItemLambda kind 0). */
    @JvmStatic
    fun legalRowItemRecompose(icon: ImageVector, text: String, onClick: () -> Unit, changed: Int, composer: Composer, ignored: Int): Any {
        runComposable(composer) { LegalRow(icon, text, onClick) }
        return Unit
    }

    /** The menu button (NoArgDispatchLambda kind 1). */
    @JvmStatic
    fun invokeOnClick(onOpenMenu: () -> Unit): Any {
        onOpenMenu()
        return Unit
    }
}

/** The screen's content (AccountScreenCallback): credentials, quick access, legal notes, version. */
internal object AccountContent {
    @JvmStatic
    fun buildAccountContent(
        textColor: Long,
        tokenManager: TokenManager,
        context: Context,
        labelColor: Long,
        accentColor: Long,
        biometricEnabled: MutableState<Boolean>,
        supportEmail: String,
        viewModel: VirtusViewModel,
        email: MutableState<String>,
        currentPassword: MutableState<String>,
        newPassword: MutableState<String>,
        profileState: State<UiState<*>>,
        appVersion: String,
        scope: LazyListScope
    ): Any {
        @Suppress("UNCHECKED_CAST")
        val privacy = ContextThunk(context, 0) as () -> Unit
        @Suppress("UNCHECKED_CAST")
        val terms = ContextThunk(context, 1) as () -> Unit
        val title = Color(textColor.toULong())
        val label = Color(labelColor.toULong())
        val accent = Color(accentColor.toULong())
        scope.item {
            SectionLabel(stringResource(R.string.account_section_credentials), label)
            SectionCard {
                OutlinedTextField(
                    value = email.value,
                    onValueChange = { AccountCredentialFields.setEmail(email, it) },
                    label = { Text(stringResource(R.string.account_label_email)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(8.dp))
                OutlinedTextField(
                    value = currentPassword.value,
                    onValueChange = { AccountCredentialFields.setCurrentPassword(currentPassword, it) },
                    label = { Text(stringResource(R.string.account_label_current_pwd)) },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(8.dp))
                OutlinedTextField(
                    value = newPassword.value,
                    onValueChange = { AccountCredentialFields.setNewPassword(newPassword, it) },
                    label = { Text(stringResource(R.string.account_label_new_pwd)) },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(16.dp))
                val saving = profileState.value is UiState.Loading
                Button(
                    onClick = { viewModel.updateProfile(email.value, currentPassword.value, newPassword.value) },
                    enabled = !saving,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = accent),
                    modifier = Modifier.fillMaxWidth().height(50.dp)
                ) {
                    if (saving) CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp, modifier = Modifier.size(20.dp))
                    else Text(stringResource(R.string.btn_save_credentials), fontWeight = FontWeight.Bold)
                }
            }
        }
        scope.item {
            SectionLabel(stringResource(R.string.account_section_quick_access), label)
            SectionCard {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.account_bio_title), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = title)
                        Text(stringResource(R.string.account_bio_desc), fontSize = 12.sp, color = Color(0xFF64748B))
                    }
                    Switch(
                        checked = biometricEnabled.value,
                        onCheckedChange = { AccountBiometricSwitch.onCheckedChange(tokenManager, context, biometricEnabled, it) }
                    )
                }
            }
        }
        scope.item {
            SectionLabel(stringResource(R.string.account_section_legal), label)
            SectionCard {
                LegalRow(Icons.Outlined.PrivacyTip, stringResource(R.string.account_privacy), privacy)
                LegalRow(Icons.Outlined.Description, stringResource(R.string.account_terms), terms)
                LegalRow(Icons.Outlined.Email, stringResource(R.string.account_support)) {
                    AccountLegalRows.sendSupportEmail(context, supportEmail)
                }
            }
        }
        scope.item {
            Column(modifier = Modifier.fillMaxWidth().padding(top = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.account_version, appVersion), fontSize = 12.sp, color = label)
                Text(stringResource(R.string.account_made_with), fontSize = 12.sp, color = label)
            }
        }
        return Unit
    }
}

/** The biometric switch (DispatchCallback kind 0): saved with the stored credentials, then confirmed. */
internal object AccountBiometricSwitch {
    @JvmStatic
    fun onCheckedChange(tokenManager: TokenManager, context: Context, biometricEnabled: MutableState<Boolean>, enabled: Boolean): Any {
        biometricEnabled.value = enabled
        tokenManager.saveCredentials(tokenManager.getSavedEmail() ?: "", tokenManager.getSavedPass() ?: "", enabled)
        Toast.makeText(context, context.getString(R.string.account_toast_settings_saved), Toast.LENGTH_SHORT).show()
        return Unit
    }
}

/** The three credential fields (StringActionCallback kinds 0-2). */
internal object AccountCredentialFields {
    @JvmStatic
    fun setEmail(email: MutableState<String>, text: String): Any {
        email.value = text
        return Unit
    }

    @JvmStatic
    fun setCurrentPassword(currentPassword: MutableState<String>, text: String): Any {
        currentPassword.value = text
        return Unit
    }

    @JvmStatic
    fun setNewPassword(newPassword: MutableState<String>, text: String): Any {
        newPassword.value = text
        return Unit
    }
}

/** The legal rows (ContextThunk kinds 0 and 1, ScreenThunk kind 0). */
internal object AccountLegalRows {
    /** The privacy notice on the app's site, in the browser. */
    @JvmStatic
    fun openPrivacyPolicy(context: Context): Any =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("${RetrofitClient.serverUrl("https://www.app.example/")}privacy.php")))

    /** The terms on the app's site, in the browser. */
    @JvmStatic
    fun openTerms(context: Context): Any =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("${RetrofitClient.serverUrl("https://www.app.example/")}terms.php")))

    /** A new mail to [address] with the support subject; without a mail app, a toast says so. */
    @JvmStatic
    fun sendSupportEmail(context: Context, address: String): Any {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.account_email_subject))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.account_toast_no_email_client), Toast.LENGTH_SHORT).show()
        }
        return Unit
    }
}
