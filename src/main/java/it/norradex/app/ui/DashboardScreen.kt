/*
 * Renders the home dashboard and runs the shift check-in and check-out. It reads the operator
 * name, store, role and saved check-in flag from a TokenManager, collects three view-model flows,
 * and starts their fetches once when the screen enters composition. The layout is a greeting, up
 * to two stat cards, the store card and, for roles outside the external list, a shift card whose
 * button calls handleCheckInClick. That handler either ends the shift at once, or asks for
 * location permission, or reads the fused provider's last location and starts the shift only
 * within 200 m of the stored store coordinates. isCheckedIn and isLocating are Compose state
 * shared by the handler, its asynchronous listeners and the button's rendering. The top-level
 * functions after the two composables repeat the screen, the card, the permission answer and the
 * location answer, with every captured value passed in as a parameter and MutableState holders in
 * place of the local delegated variables.
 */
package it.norradex.app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.CircularItem
import it.norradex.app.network.Survey
import it.norradex.app.network.VocItem
import it.norradex.app.utils.HapticUtils
import it.norradex.app.utils.TokenManager
import it.norradex.app.utils.shimmerEffect
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import q0.runComposable

/**
 * onOpenMenu is wired only to the top bar's menu icon. The TokenManager getters below run again on
 * every recomposition. isCheckedIn is the exception: it is read from storage once, into remembered
 * state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    viewModel: VirtusViewModel,
    onOpenMenu: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so one TokenManager instance lives for as long as the screen stays in
    // composition, instead of a new one being built on each recomposition.
    val tokenManager = remember { TokenManager(context) }
    val activeOperatorName = stringResource(R.string.default_operator_name)
    val noStoreSelected = stringResource(R.string.default_no_store_selected)
    // A null name or store falls back to the localised default strings resolved just above, so the
    // greeting and store card never show an empty value from storage.
    val userName = tokenManager.getUserName() ?: activeOperatorName
    val storeName = tokenManager.getSelectedStoreName() ?: noStoreSelected
    // Lowercasing makes the role test case-insensitive. A missing role becomes "operator", which
    // is not in the external list, so the shift card is shown.
    val role = tokenManager.getUserRole()?.lowercase() ?: "operator"
    // Exact membership after lowercasing. For example, a stored "Vendor" becomes "vendor",
    // matches, and hides the shift card, while "vendor_lead" does not match and keeps it.
    val isExternalWorkforce = role in listOf("vendor", "external", "master", "admin")

    // Formatted once when the screen enters composition, in the device locale, with full weekday
    // and month names. replaceFirstChar capitalises a weekday that the locale writes in lowercase.
    // A screen left open past midnight keeps the old text.
    val currentDate = remember {
        val format = SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault())
        format.format(Date()).replaceFirstChar { it.uppercase() }
    }

    // Shift and GPS acquisition states
    var isCheckedIn by remember { mutableStateOf(tokenManager.isCheckedIn()) }
    // True only from the moment the location request starts until one of its listeners or the
    // SecurityException branch clears it. It drives the spinner and blocks repeat taps.
    var isLocating by remember { mutableStateOf(false) }

    // One client is kept for the screen's lifetime, so each check-in reuses it rather than
    // creating a new provider client.
    val fusedLocationClient = remember { LocationServices.getFusedLocationProviderClient(context) }

    val slateDark = Color(0xFF0F172A)
    val bgLight = Color(0xFFF8FAFC)

    // Get models StateFlow
    val surveysState by viewModel.surveys.collectAsState()
    val circolariState by viewModel.circolariList.collectAsState()
    val vocState by viewModel.vocList.collectAsState()

    // Keyed on Unit, so the fetches run once when the screen enters composition and not on
    // recompositions. Survey and VOC fetches depend on the user's permissions. Circulars are
    // always fetched, even when the VOC card takes their place in the row.
    LaunchedEffect(Unit) {
        if (tokenManager.hasPermission("survey")) {
            viewModel.fetchSurveys(true)
        }
        if (tokenManager.hasPermission("voc")) {
            viewModel.fetchVocs(true)
        }
        viewModel.fetchCircolari(true)
    }

    // All messages are resolved here because stringResource can only be called from a composable.
    // The click handler and the location listeners then use these captured strings.
    val permissionGrantedMsg = stringResource(R.string.toast_gps_permission_granted)
    val permissionDeniedMsg = stringResource(R.string.toast_gps_permission_denied)
    val checkoutMsg = stringResource(R.string.toast_checkout_registered)
    val errCoordsMsg = stringResource(R.string.toast_err_no_coords)
    val checkinOkMsg = stringResource(R.string.toast_checkin_validated)
    val checkinFarMsg = stringResource(R.string.toast_checkin_too_far)
    val errWeakSignalMsg = stringResource(R.string.toast_err_weak_gps)
    val errConnMsg = stringResource(R.string.toast_err_gps_conn)
    val errSecMsg = stringResource(R.string.toast_err_gps_sec)
    val toastFakeGps = stringResource(R.string.toast_fake_gps)

    // Either permission being granted counts as success. The callback only reports the outcome: it
    // does not resume the check-in, so the user has to tap the button again.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        ) {
            Toast.makeText(context, permissionGrantedMsg, Toast.LENGTH_SHORT).show()
        } else {
            HapticUtils.playError(context)
            Toast.makeText(context, permissionDeniedMsg, Toast.LENGTH_LONG).show()
        }
    }

    // Ends the shift, or starts it after checking the device position against the selected store
    @Suppress("MissingPermission")
    fun handleCheckInClick() {
        // Ending a shift needs no location. The state and the saved flag are cleared immediately,
        // and the method returns before any permission check.
        if (isCheckedIn) {
            isCheckedIn = false
            tokenManager.setCheckInState(false)
            HapticUtils.playSuccess(context)
            Toast.makeText(context, checkoutMsg, Toast.LENGTH_SHORT).show()
            return
        }

        // Either fine or coarse location is enough to go on. With only coarse granted, the
        // distance check still runs, on a less precise fix.
        val hasFine = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val hasCoarse = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // With neither permission, the method asks for both and stops. isLocating is never set on
        // this path, so the button stays active.
        if (!hasFine && !hasCoarse) {
            HapticUtils.playError(context)
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            return
        }

        // A null value or an exact 0.0 on either axis counts as missing store coordinates. Such a
        // store falls through to the errCoordsMsg toast below instead of a location request.
        val storeLat = tokenManager.getSelectedStoreLat()
        val storeLng = tokenManager.getSelectedStoreLng()
        if (storeLat != null && storeLng != null && storeLat != 0.0 && storeLng != 0.0) {
            // Set before the asynchronous call, so the button shows the spinner and ignores taps
            // until a listener clears the flag.
            isLocating = true
            HapticUtils.playClick(context)
            try {
                // lastLocation returns the provider's cached fix, which can be null when none is
                // cached. The listeners attached without an executor run later on the main thread,
                // after this method has already returned.
                fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                    isLocating = false
                    if (location != null) {
                        @Suppress("DEPRECATION")
                        val isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            location.isMock
                        } else {
                            location.isFromMockProvider
                        }
                        // A mocked fix ends the attempt with an error toast. isCheckedIn and the
                        // saved flag are left unchanged.
                        if (isMock) {
                            HapticUtils.playError(context)
                            Toast.makeText(context, toastFakeGps, Toast.LENGTH_LONG).show()
                            return@addOnSuccessListener
                        }

                        // distanceBetween writes the distance in metres into results[0], so the
                        // array needs at least one slot.
                        val results = FloatArray(1)
                        Location.distanceBetween(location.latitude, location.longitude, storeLat, storeLng, results)
                        val distance = results[0]
                        // Check-in is accepted within 200 m of the selected store
                        if (distance <= 200f) {
                            // The boundary is inclusive. For example, 150.4 m and exactly 200.0 m
                            // both start the shift, while 200.3 m is refused.
                            isCheckedIn = true
                            tokenManager.setCheckInState(true)
                            HapticUtils.playSuccess(context)
                            Toast.makeText(context, checkinOkMsg, Toast.LENGTH_SHORT).show()
                        } else {
                            HapticUtils.playError(context)
                            // checkinFarMsg must contain an integer placeholder. toInt truncates
                            // the distance, so 350.9 m is shown as 350. String.format uses the
                            // default locale.
                            Toast.makeText(context, String.format(checkinFarMsg, distance.toInt()), Toast.LENGTH_LONG).show()
                        }
                    } else {
                        // A null fix means nothing was cached. It is reported as a weak signal and
                        // nothing is retried.
                        HapticUtils.playError(context)
                        Toast.makeText(context, errWeakSignalMsg, Toast.LENGTH_SHORT).show()
                    }
                }.addOnFailureListener {
                    // The failure path must clear isLocating too, or the button would stay stuck
                    // on the spinner.
                    isLocating = false
                    HapticUtils.playError(context)
                    Toast.makeText(context, errConnMsg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: SecurityException) {
                // Catches a permission revoked between the check above and the call. No listener
                // will run in that case, so isLocating is reset here.
                isLocating = false
                HapticUtils.playError(context)
                Toast.makeText(context, errSecMsg, Toast.LENGTH_SHORT).show()
            }
            // Returns so that a started location request never also shows the missing-coordinates
            // toast below.
            return
        }

        // Reached only when permission is present but the store coordinates are null or zero.
        HapticUtils.playError(context)
        Toast.makeText(context, errCoordsMsg, Toast.LENGTH_LONG).show()
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        stringResource(R.string.app_name),
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 18.sp,
                        color = slateDark
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onOpenMenu) {
                        // The menu icon is the only navigation entry on this screen, and it hands
                        // control to the caller through onOpenMenu.
                        Icon(
                            Icons.Filled.Menu,
                            contentDescription = stringResource(R.string.content_desc_menu),
                            tint = slateDark
                        )
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = bgLight
                )
            )
        },
        containerColor = bgLight
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 20.dp)
        ) {
            // The greeting block shows the remembered date line, then the hello text built by
            // inserting userName into dash_hello_user.
            Spacer(modifier = Modifier.height(16.dp))

            // Greeting header
            Text(
                text = currentDate,
                fontSize = 13.sp,
                color = Color(0xFF64748B),
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(bottom = 4.dp)
            )
            Text(
                text = stringResource(R.string.dash_hello_user, userName),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                color = slateDark
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Key statistics
            val isAnySyncing = surveysState is UiState.Loading ||
                circolariState is UiState.Loading ||
                vocState is UiState.Loading

            // isAnySyncing is shared by every card. Any of the three flows loading puts all cards
            // into shimmer, including a circulars fetch while only the survey and VOC cards are
            // visible.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Stat 1: Surveys (if applicable)
                if (tokenManager.hasPermission("survey")) {
                    // Any state other than Success, such as loading or an error, shows "0". The
                    // generic type in the cast is unchecked and is trusted to match the flow.
                    val surveyCount = if (surveysState is UiState.Success) {
                        (surveysState as UiState.Success<List<Survey>>).data.size.toString()
                    } else {
                        "0"
                    }
                    // weight(1f) on each card splits the row evenly. One card alone takes the full
                    // width, and two cards take half each.
                    DashboardStatCard(
                        title = stringResource(R.string.dash_stat_surveys),
                        value = surveyCount,
                        icon = "📋",
                        isLoading = isAnySyncing,
                        modifier = Modifier.weight(1f)
                    )
                }

                // Stat 2: Criticalities or Circulars
                if (tokenManager.hasPermission("voc")) {
                    // Counts items whose status is not exactly "closed". For statuses open, closed
                    // and Closed the result is 2, because the comparison is case-sensitive.
                    val openVocCount = if (vocState is UiState.Success) {
                        (vocState as UiState.Success<List<VocItem>>).data.count { it.status != "closed" }.toString()
                    } else {
                        "0"
                    }
                    DashboardStatCard(
                        title = stringResource(R.string.dash_stat_voc),
                        value = openVocCount,
                        icon = "⚠️",
                        isLoading = isAnySyncing,
                        modifier = Modifier.weight(1f)
                    )
                } else {
                    // The circulars card appears only when the VOC permission is missing, so the
                    // row never holds more than two cards. A user with neither survey nor VOC
                    // permission sees only this card.
                    val circularCount = if (circolariState is UiState.Success) {
                        (circolariState as UiState.Success<List<CircularItem>>).data.size.toString()
                    } else {
                        "0"
                    }
                    DashboardStatCard(
                        title = stringResource(R.string.dash_stat_circulars),
                        value = circularCount,
                        icon = "📢",
                        isLoading = isAnySyncing,
                        modifier = Modifier.weight(1f)
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Active store context
            Text(
                stringResource(R.string.dash_label_operational_hq),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF94A3B8),
                letterSpacing = 1.sp,
                modifier = Modifier.padding(start = 4.dp, bottom = 8.dp)
            )

            // The store card shows the name chosen in TokenManager, or the no-store default. It
            // has no click action.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = Color.White,
                border = BorderStroke(1.dp, Color(0xFFE2E8F0))
            ) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Surface(
                        shape = RoundedCornerShape(10.dp),
                        color = Color(0xFFF1F5F9)
                    ) {
                        Icon(
                            Icons.Filled.Home,
                            contentDescription = null,
                            modifier = Modifier.padding(10.dp)
                        )
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    Column {
                        // Store name
                        Text(
                            storeName,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = slateDark
                        )
                        Text(
                            stringResource(R.string.dash_today_assignment),
                            fontSize = 12.sp,
                            color = Color(0xFF64748B)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Shift management is hidden for external workforce roles
            if (!isExternalWorkforce) {
                // This section, the card below and the check-in button exist only for roles
                // outside the external list. For those roles, handleCheckInClick cannot be reached
                // from this screen.
                Text(
                    stringResource(R.string.dash_label_shift_management),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF94A3B8),
                    letterSpacing = 1.sp,
                    modifier = Modifier.padding(start = 4.dp, bottom = 8.dp)
                )

                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                    border = BorderStroke(1.dp, Color(0xFFE2E8F0))
                ) {
                    Column(modifier = Modifier.padding(20.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A small dot whose colour follows isCheckedIn, next to the status
                            // label that switches with it.
                            Box(
                                modifier = Modifier
                                    .size(10.dp)
                                    .clip(CircleShape)
                                    .background(if (isCheckedIn) Color(0xFF10B981) else Color(0xFF94A3B8))
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                if (isCheckedIn) {
                                    stringResource(R.string.dash_status_in_shift)
                                } else {
                                    stringResource(R.string.dash_status_off_shift)
                                },
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                                color = if (isCheckedIn) Color(0xFF059669) else Color(0xFF64748B)
                            )
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        // The title and description swap between the registered and ready-to-start
                        // texts, driven by the same isCheckedIn state as the dot.
                        Text(
                            if (isCheckedIn) {
                                stringResource(R.string.dash_title_presence_registered)
                            } else {
                                stringResource(R.string.dash_title_ready_to_start)
                            },
                            fontSize = 20.sp,
                            fontWeight = FontWeight.ExtraBold,
                            color = slateDark
                        )
                        Text(
                            if (isCheckedIn) {
                                stringResource(R.string.dash_desc_in_perimeter)
                            } else {
                                stringResource(R.string.dash_desc_do_checkin)
                            },
                            fontSize = 13.sp,
                            color = Color(0xFF64748B),
                            lineHeight = 18.sp,
                            modifier = Modifier.padding(top = 6.dp, bottom = 24.dp)
                        )

                        // A tap while a location request is pending starts no second one.
                        Button(
                            onClick = { if (!isLocating) handleCheckInClick() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(52.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if (isCheckedIn) slateDark else Color(0xFF2563EB)
                            )
                        ) {
                            // Locating is checked first, so the spinner wins over the other two
                            // contents. The handler sets isLocating only on the check-in path, so
                            // locating and checked-in are not both true through it.
                            if (isLocating) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    color = Color.White,
                                    strokeWidth = 2.dp
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                                Text(
                                    stringResource(R.string.btn_acquiring_gps),
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    letterSpacing = 0.5.sp
                                )
                            } else if (isCheckedIn) {
                                Text(
                                    stringResource(R.string.btn_end_shift),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    letterSpacing = 0.5.sp
                                )
                            } else {
                                // The not-checked-in content: a location icon and the start label.
                                // The button's container colour also changes with isCheckedIn.
                                Icon(
                                    Icons.Filled.LocationOn,
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    stringResource(R.string.btn_start_shift),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    letterSpacing = 0.5.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one fixed-height statistic tile. The caller passes value already formatted as text, such
 * as the counts built above. While isLoading is true the whole card body is replaced by a shimmer
 * box, so neither the title nor the value is drawn.
 */
@Composable
fun DashboardStatCard(
    title: String,
    value: String,
    icon: String,
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    // The height is chained onto the caller's modifier, so a weight passed in still applies and
    // every card in the row stays 100 dp high.
    Card(
        modifier = modifier.height(100.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, Color(0xFFE2E8F0))
    ) {
        // The shimmer fills the whole card, covering the title row and the value together.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize().shimmerEffect())
        } else {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        title,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = Color(0xFF64748B)
                    )
                    // The icon is a plain text glyph drawn as a Text, not a vector Icon.
                    Text(icon, fontSize = 16.sp)
                }
                Text(
                    value,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.ExtraBold,
                    color = Color(0xFF0F172A)
                )
            }
        }
    }
}

/** The route class's call (DashboardRoute): the screen run through the composer it passes. */
@JvmName("DashboardScreenWithComposer")
fun DashboardScreen(viewModel: VirtusViewModel, onOpenMenu: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) { DashboardScreen(viewModel, onOpenMenu) }

// The screen's restarts and listener bodies under the names the Java lambda holders call (DashboardScreenKt, this
// file's facade). The listener bodies are those of handleCheckInClick and the permission callback above, with the values
// those lambdas capture as parameters.

/** The screen's restart (ScreenDispatchLambda kind 3): composed again through the composer it is given. */
fun rebuildDashboardScreen(viewModel: VirtusViewModel, onOpenMenu: () -> Unit, changed: Int, composer: Composer, ignored: Int): Any {
    DashboardScreen(viewModel, onOpenMenu, composer, changed or 1)
    // The function is declared to return Any, so Unit is returned explicitly after composing.
    return Unit
}

/** A stat card's restart (PairCallback kind 0); bit 4 of [default] leaves the modifier at its default. */
fun rebuildDashboardStatCard(
    title: String, value: String, icon: String, isLoading: Boolean, modifier: Modifier?, changed: Int, default: Int,
    composer: Composer, ignored: Int
): Any {
    // The default-modifier test is checked first. For example, default 16 gives Modifier even when
    // a modifier is passed, default 0 with a non-null modifier passes that modifier through, and a
    // null modifier always falls back to Modifier.
    runComposable(composer) {
        DashboardStatCard(title, value, icon, isLoading, if (default and 16 != 0 || modifier == null) Modifier else modifier)
    }
    return Unit
}

/** The location permission's answer (DispatchCallback kind 4): granted or denied is only reported. */
fun onPermissionResult(context: Context, permissionGrantedMsg: String, permissionDeniedMsg: String, permissions: Map<String, Boolean>): Any {
    // Same rule as the launcher callback in the screen: either location permission granted shows
    // the short toast, and both denied play the error haptic with the long toast. Nothing is
    // retried.
    if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
        permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
    ) {
        Toast.makeText(context, permissionGrantedMsg, Toast.LENGTH_SHORT).show()
    } else {
        HapticUtils.playError(context)
        Toast.makeText(context, permissionDeniedMsg, Toast.LENGTH_LONG).show()
    }
    // Unit is returned because the function is declared to return Any.
    return Unit
}

/** The last known location handed to the check-in listener (TaskListener kind 0's success). */
fun invokeCallback(listener: LocationCallback, location: Any?) {
    // The location is passed on as it arrives, including null. onCheckInLocation reports a null
    // fix as a weak signal.
    listener.invoke(location)
}

/**
 * The check-in listener (LocationCallback): a mocked fix is rejected, within 200 m of the store the shift starts, farther
 * away the distance is reported, and no fix counts as a weak signal.
 */
fun onCheckInLocation(
    context: Context, toastFakeGps: String, storeLat: Double, storeLng: Double, tokenManager: TokenManager,
    checkinOkMsg: String, checkinFarMsg: String, errWeakSignalMsg: String, isLocating: MutableState<Boolean>,
    isCheckedIn: MutableState<Boolean>, location: Location?
): Any {
    // Cleared before any branch, so every outcome, including the early return for a mocked fix,
    // re-enables the button.
    isLocating.value = false
    if (location != null) {
        @Suppress("DEPRECATION")
        val isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else {
            location.isFromMockProvider
        }
        // A mocked fix returns without touching isCheckedIn or the saved flag, matching the
        // in-screen listener.
        if (isMock) {
            HapticUtils.playError(context)
            Toast.makeText(context, toastFakeGps, Toast.LENGTH_LONG).show()
            return Unit
        }
        val results = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, storeLat, storeLng, results)
        val distance = results[0]
        // Same inclusive limit as the screen. For example, 199.8 m starts the shift, while 240.6 m
        // is refused and shown as 240.
        if (distance <= 200f) {
            isCheckedIn.value = true
            // Written to storage as well as to isCheckedIn.value, so the screen's next first
            // composition reads the shift as started.
            tokenManager.setCheckInState(true)
            HapticUtils.playSuccess(context)
            Toast.makeText(context, checkinOkMsg, Toast.LENGTH_SHORT).show()
        } else {
            HapticUtils.playError(context)
            // checkinFarMsg must accept an integer argument for the truncated distance.
            Toast.makeText(context, String.format(checkinFarMsg, distance.toInt()), Toast.LENGTH_LONG).show()
        }
    } else {
        // No fix at all takes the weak-signal branch, with the short toast and the error haptic.
        HapticUtils.playError(context)
        Toast.makeText(context, errWeakSignalMsg, Toast.LENGTH_SHORT).show()
    }
    return Unit
}
