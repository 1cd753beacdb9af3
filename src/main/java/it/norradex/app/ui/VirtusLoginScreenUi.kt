/*
 * Builds the login screen: email and password fields prefilled from TokenManager, a biometric
 * switch, and buttons that log in either with the typed credentials or through a biometric prompt
 * that uses the saved ones. Field and switch values live in remembered MutableState, while the
 * login result comes from viewModel.loginState and drives the spinner, the error text and, on
 * Success, a reset followed by onLoginSuccess. The access button stores the credentials and the
 * switch value before it calls viewModel.login, and that store is what a later biometric login
 * reads back. VirtusLoginScreenKt repeats the callback bodies as static functions that take their
 * captured values as parameters.
 */
package it.norradex.app.ui

import android.content.Context
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.utils.TokenManager
import java.util.concurrent.Executor
import q0.runComposable

/**
 * The screen only reports a successful login through onLoginSuccess and leaves navigation to the
 * caller; autoTriggerBiometric lets a caller stop the prompt from opening by itself on entry.
 */
@Composable
fun VirtusLoginScreen(
    viewModel: VirtusViewModel,
    autoTriggerBiometric: Boolean = true,
    onLoginSuccess: () -> Unit
) {
    val context = LocalContext.current
    // Kept across recompositions, so every read below goes through the same TokenManager instance
    // for as long as the screen stays composed.
    val tokenManager = remember { TokenManager(context) }
    
    // The prefill is read once, when the state is first remembered; a later change to the stored
    // values does not reach the field until the screen leaves and re-enters composition.
    val email = remember { mutableStateOf(tokenManager.getSavedEmail() ?: "") }
    val password = remember { mutableStateOf(tokenManager.getSavedPass() ?: "") }
    val useBiometric = remember { mutableStateOf(tokenManager.isBiometricEnabled()) }
    
    // Each new value emitted by loginState recomposes the screen and restarts the LaunchedEffect
    // keyed on it.
    val loginState by viewModel.loginState.collectAsState()
    
    // This is null when the context is not a FragmentActivity; promptBiometric then returns at
    // once, and the fingerprint button and the auto-trigger do nothing.
    val fragmentActivity = context as? FragmentActivity
    // The prompt delivers its callback through this executor, so viewModel.login and the toast run
    // on the main thread.
    val executor = remember { ContextCompat.getMainExecutor(context) }
    // These strings are resolved here, during composition, because stringResource cannot be called
    // from inside the prompt callback.
    val noPasswordSavedMsg = stringResource(R.string.login_toast_no_password_saved)
    val bioTitle = stringResource(R.string.login_bio_title)
    val bioSubtitle = stringResource(R.string.login_bio_subtitle)
    val bioNegativeBtn = stringResource(R.string.login_bio_negative_btn)

    // Shows the biometric prompt and logs in with the saved credentials on success
    fun authenticateWithBiometrics() {
        // Every value the prompt needs is passed explicitly, so the same body serves both the
        // auto-trigger and the fingerprint button.
        VirtusLoginScreenKt.promptBiometric(
            fragmentActivity, bioTitle, bioSubtitle, bioNegativeBtn, executor, tokenManager, viewModel, context, noPasswordSavedMsg
        )
    }

    // Auto-trigger biometric if enabled and credentials exist
    LaunchedEffect(Unit) {
        // The Unit key makes this run once per entry into composition. It tests the switch value
        // loaded from storage, not a value the user has changed on this screen.
        if (useBiometric.value && tokenManager.getSavedEmail() != null && autoTriggerBiometric) {
            authenticateWithBiometrics()
        }
    }

    // Calling resetLoginState before onLoginSuccess means the Success value is handled once, even
    // if the caller keeps this screen composed.
    LaunchedEffect(loginState) {
        if (loginState is UiState.Success) {
            viewModel.resetLoginState()
            onLoginSuccess()
        }
    }
    
    val logoPainter = painterResource(R.drawable.logo)
    val descLogo = stringResource(R.string.logo_content_desc)
    val titleWelcome = stringResource(R.string.login_welcome_back)
    val descInstruction = stringResource(R.string.login_instruction_text)
    val lblEmail = stringResource(R.string.login_label_email)
    val lblPassword = stringResource(R.string.login_label_password)
    val titleBioSwitch = stringResource(R.string.login_bio_switch_title)
    val descBioSwitch = stringResource(R.string.login_bio_switch_desc)
    val descSecure = stringResource(R.string.content_desc_secure)
    val textSecureConnection = stringResource(R.string.login_secure_connection)
    
    // These are ARGB literals, where the leading FF means fully opaque.
    val deepForest = Color(0xFF0F172A)
    val accentMint = Color(0xFF14B8A6)
    val softMintBg = Color(0xFFF1F5F9)
    val textGray = Color(0xFF64748B)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(32.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // The Logo
        Image(
            painter = logoPainter,
            contentDescription = descLogo,
            modifier = Modifier.width(220.dp).padding(bottom = 48.dp),
            contentScale = ContentScale.Fit
        )

        // Welcome Text
        Text(
            text = titleWelcome,
            fontSize = 36.sp,
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = (-1).sp,
            color = deepForest
        )
        // The top and bottom padding set the gap between the two welcome texts and between them
        // and the form.
        Text(
            text = descInstruction,
            modifier = Modifier.padding(top = 8.dp, bottom = 40.dp),
            fontSize = 15.sp,
            lineHeight = 22.sp,
            color = textGray
        )

        // Form Fields
        Text(
            text = lblEmail,
            color = textGray,
            fontWeight = FontWeight.ExtraBold,
            fontSize = 11.sp,
            letterSpacing = 1.2.sp
        )
        Spacer(Modifier.height(8.dp))
        // Each keystroke is written into email, and the access button reads that value when
        // tapped.
        TextField(
            value = email.value,
            onValueChange = { email.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = RoundedCornerShape(12.dp),
            placeholder = {
                Text(stringResource(R.string.login_ph_email), color = textGray.copy(alpha = 0.5f))
            },
            leadingIcon = { Icon(Icons.Outlined.Person, contentDescription = null, tint = textGray) },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedTextColor = deepForest,
                unfocusedTextColor = deepForest,
                focusedContainerColor = softMintBg,
                unfocusedContainerColor = softMintBg,
                cursorColor = accentMint,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )

        Spacer(Modifier.height(24.dp))
        Text(
            text = lblPassword,
            color = textGray,
            fontWeight = FontWeight.ExtraBold,
            fontSize = 11.sp,
            letterSpacing = 1.2.sp
        )
        Spacer(Modifier.height(8.dp))
        // PasswordVisualTransformation only masks what is drawn; password.value still holds the
        // plain text that is saved and sent to login.
        TextField(
            value = password.value,
            onValueChange = { password.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = RoundedCornerShape(12.dp),
            placeholder = { Text("••••••••", color = textGray.copy(alpha = 0.5f)) },
            leadingIcon = { Icon(Icons.Outlined.Lock, contentDescription = null, tint = textGray) },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedTextColor = deepForest,
                unfocusedTextColor = deepForest,
                focusedContainerColor = softMintBg,
                unfocusedContainerColor = softMintBg,
                cursorColor = accentMint,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )

        // A tap on the row outside the Switch flips the same state the Switch writes, so the whole
        // row acts as one toggle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .clickable { useBiometric.value = !useBiometric.value },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Flipping the switch changes memory only; the choice is stored only when the access
            // button passes useBiometric.value to saveCredentials.
            Switch(
                checked = useBiometric.value,
                onCheckedChange = { useBiometric.value = it },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = accentMint
                )
            )
            Spacer(Modifier.width(12.dp))
            Column {
                Text(titleBioSwitch, fontWeight = FontWeight.Bold, fontSize = 14.sp, color = deepForest)
                Text(descBioSwitch, fontSize = 11.sp, color = textGray)
            }
        }

        Spacer(Modifier.height(40.dp))
        
        // While loading, the spinner takes the place of both buttons, so neither can be tapped
        // again until loginState leaves Loading.
        if (loginState is UiState.Loading) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = accentMint)
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Pulsante di accesso biometrico con le credenziali salvate
                if (useBiometric.value && tokenManager.getSavedEmail() != null) {
                    // getSavedEmail is read on each recomposition and is not state-backed, so the
                    // button appears only when something else causes a recomposition. Inside
                    // size(56.dp), the end padding of 12.dp leaves a 44dp button followed by a
                    // 12dp gap.
                    FilledIconButton(
                        onClick = { authenticateWithBiometrics() },
                        modifier = Modifier
                            .size(56.dp)
                            .padding(end = 12.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = IconButtonDefaults.filledIconButtonColors(
                            containerColor = softMintBg,
                            contentColor = deepForest
                        )
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Fingerprint,
                            contentDescription = null
                        )
                    }
                }

                // weight(1f) gives this button all the width left in the row, either after the
                // 56dp slot taken by the fingerprint button or the full row when that button is
                // hidden.
                Button(
                    onClick = {
                        // Salva le credenziali e la preferenza biometrica
                        tokenManager.saveCredentials(email.value, password.value, useBiometric.value)
                        viewModel.login(email.value, password.value)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(56.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = accentMint
                    ),
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 0.dp
                    )
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Text(
                            stringResource(R.string.btn_login_access),
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp,
                            color = Color.White
                        )
                    }
                }
            }
        }

        // Show Error State
        if (loginState is UiState.Error) {
            // An explicit cast is needed because loginState is a delegated local property, and
            // Kotlin does not smart-cast those after the `is` check.
            val errorState = loginState as UiState.Error
            Text(
                text = errorState.message,
                color = Color.Red,
                fontSize = 14.sp,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                fontWeight = FontWeight.Medium
            )
        }

        // In a Column, a weighted child takes all the remaining height, so the security row below
        // is pushed to the bottom edge.
        Spacer(Modifier.weight(1f))
        
        // Visual accent for security
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is a platform drawable from android.R, not one from the app's own resources.
            Icon(
                painter = painterResource(android.R.drawable.ic_secure),
                contentDescription = descSecure,
                modifier = Modifier.size(14.dp),
                tint = textGray
            )
            Spacer(Modifier.width(6.dp))
            Text(textSecureConnection, fontSize = 12.sp, color = textGray, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * The route class's call (LoginRoute): the screen run through the composer it passes; bit 1
 * of [default] leaves autoTriggerBiometric at its default.
 */
@JvmName("VirtusLoginScreenWithComposer")
fun VirtusLoginScreen(
    viewModel: VirtusViewModel,
    autoTriggerBiometric: Boolean,
    onLoginSuccess: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int
) = runComposable(composer) {
    // Bit 1 of default is tested. For example, default = 2 or 3 gives a non-zero result, so true
    // is used; default = 0 or 1 passes autoTriggerBiometric through unchanged.
    VirtusLoginScreen(viewModel, if (default and 2 != 0) true else autoTriggerBiometric, onLoginSuccess)
}

/**
 * The login screen's lambda bodies under the name the Java lambda holders call (VirtusLoginScreenKt, free: this file's
 * facade is VirtusLoginScreenUiKt), with the values the lambdas capture as parameters.
 */
internal object VirtusLoginScreenKt {
    /** The email field (StringActionCallback kind 15). */
    @JvmStatic
    fun setEmail(email: MutableState<String>, text: String): Any {
        // The callers expect an Any result, so each of these setters hands back Unit after writing
        // the state.
        email.value = text
        return Unit
    }

    /** The password field (StringActionCallback kind 16). */
    @JvmStatic
    fun setPassword(password: MutableState<String>, text: String): Any {
        password.value = text
        return Unit
    }

    /** The biometric switch (StringActionCallback kind 17). */
    @JvmStatic
    fun setChecked(useBiometric: MutableState<Boolean>, checked: Boolean): Any {
        useBiometric.value = checked
        return Unit
    }

    /** A tap on the biometric row (ScreenCallbackDispatcher kind 16) turns the switch over. */
    @JvmStatic
    fun toggleBiometric(useBiometric: MutableState<Boolean>): Any {
        // The new value is the negation of the current one, so false becomes true and a second tap
        // brings it back to false.
        useBiometric.value = !useBiometric.value
        return Unit
    }

    /** The access button (ComposeThunk kind 2): the credentials and the biometric choice are saved, then the login runs. */
    @JvmStatic
    fun saveCredentialsAndLogin(
        tokenManager: TokenManager, viewModel: VirtusViewModel, email: MutableState<String>, password: MutableState<String>,
        useBiometric: MutableState<Boolean>
    ): Any {
        // The credentials are stored before the login result is known, so a failed login still
        // leaves them saved for prefill and for biometric use.
        tokenManager.saveCredentials(email.value, password.value, useBiometric.value)
        viewModel.login(email.value, password.value)
        return Unit
    }

    /**
     * The biometric prompt (VirtusLoginLambda kind 1; authenticateWithBiometrics): on success the login runs with the saved
     * credentials, or a toast says none are saved.
     */
    @JvmStatic
    fun promptBiometric(
        fragmentActivity: FragmentActivity?, bioTitle: String, bioSubtitle: String, bioNegativeBtn: String, executor: Executor,
        tokenManager: TokenManager, viewModel: VirtusViewModel, context: Context, noPasswordSavedMsg: String
    ): Any {
        // With no FragmentActivity, no prompt is built and no toast is shown.
        if (fragmentActivity == null) return Unit
        // This builder needs negative-button text whenever device credentials are not allowed, and
        // none are allowed here, so setNegativeButtonText must stay.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(bioTitle)
            .setSubtitle(bioSubtitle)
            .setNegativeButtonText(bioNegativeBtn)
            .build()
        // Only success is overridden; errors, cancellations and rejected fingerprints use the
        // empty base-class methods and leave the screen as it is.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // Both values are read from storage when the prompt succeeds, not taken from the
                // fields, so text that was typed but never saved is ignored.
                val savedUser = tokenManager.getSavedEmail()
                val savedPass = tokenManager.getSavedPass()
                // Both values must be non-empty; for example, a saved email with an empty saved
                // password leads to the toast instead of a login.
                if (!savedUser.isNullOrEmpty() && !savedPass.isNullOrEmpty()) {
                    // Esegui subito il login con credenziali salvate
                    viewModel.login(savedUser, savedPass)
                } else {
                    // The toast uses the screen's Context, which was captured when promptBiometric
                    // was called.
                    Toast.makeText(context, noPasswordSavedMsg, Toast.LENGTH_LONG).show()
                }
            }
        }
        // A new BiometricPrompt is created on each call and tied to this activity; its callback
        // runs on the given executor.
        BiometricPrompt(fragmentActivity, executor, callback).authenticate(promptInfo)
        return Unit
    }
}
