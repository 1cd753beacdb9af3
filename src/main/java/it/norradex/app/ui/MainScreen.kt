// The compiled name MainScreenKt belongs to the home in MainScreenHomes.kt, which the Java lambda holders call; this
// file's own classes take another name so the two don't clash.
@file:JvmName("MainScreenUi")

package it.norradex.app.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.Survey
import it.norradex.app.utils.TokenManager
import q0.runComposable

/** Route "surveys" calls the list in this form: it runs [MainScreen] through the given composer. */
@JvmName("MainScreenThroughComposer")
fun MainScreen(viewModel: VirtusViewModel, onOpenMenu: () -> Unit, onSurveyClick: (Survey) -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) { MainScreen(viewModel, onOpenMenu, onSurveyClick) }

/**
 * The surveys ("Task") of the selected store: loaded on entry, searched by title or number, opened by a tap. Until
 * the shift is checked in a banner says so and the surveys don't open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(viewModel: VirtusViewModel, onOpenMenu: () -> Unit, onSurveyClick: (Survey) -> Unit) {
    val context = LocalContext.current
    val state by viewModel.surveys.collectAsState()
    val isCheckedIn = remember { TokenManager(context).isCheckedIn() }
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val title = stringResource(R.string.main_appbar_title)
    val menuDesc = stringResource(R.string.content_desc_menu)
    val retry = stringResource(R.string.btn_retry)
    val textDark = Color(0xFF0F172A)
    val textMuted = Color(0xFF64748B)
    val singletons = ComposableSingletonsMainScreen

    LaunchedEffect(Unit) { viewModel.fetchSurveys() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title, fontWeight = FontWeight.Bold, color = textDark) },
                navigationIcon = { IconButton(onClick = onOpenMenu) { Icon(Icons.Filled.Menu, menuDesc, tint = textDark) } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        },
        containerColor = Color(0xFFF1F5F9)
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            if (!isCheckedIn) {
                Surface(
                    modifier = Modifier.fillMaxWidth().animateContentSize(),
                    color = Color(0xFFFEF2F2),
                    border = BorderStroke(1.dp, Color(0xFFFECACA))
                ) { singletons.lockedBanner.invoke(currentComposer, 0) }
            }
            OutlinedTextField(
                value = searchQuery.value,
                onValueChange = { MainScreenContent.onSearchQueryChange(searchQuery, it) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = { singletons.searchPlaceholder.invoke(currentComposer, 0) },
                leadingIcon = { Icon(Icons.Filled.Search, null, tint = textMuted) },
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(focusedContainerColor = Color.White, unfocusedContainerColor = Color.White)
            )
            when (val s = state) {
                is UiState.Loading -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    items(5) { index -> singletons.placeholderCard.invoke(this, index, currentComposer, 0) }
                }
                is UiState.Error -> Column(
                    Modifier.fillMaxSize().padding(32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(stringResource(R.string.err_conn_title), fontWeight = FontWeight.Bold, fontSize = 18.sp, color = textDark)
                    Text(s.message, color = textMuted, modifier = Modifier.padding(vertical = 8.dp))
                    Button(onClick = { MainScreenRetry.fetchSurveysOnRetry(viewModel) }) { Text(retry) }
                }
                is UiState.Success<*> -> {
                    val surveys = (s.data as? List<*>).orEmpty().filterIsInstance<Survey>()
                    val query = searchQuery.value.trim()
                    val shown = surveys.filter { query.isEmpty() || it.title.contains(query, ignoreCase = true) || it.id.toString() == query }
                    when {
                        surveys.isEmpty() -> EmptyStateView(
                            stringResource(R.string.main_all_completed_title), stringResource(R.string.main_all_completed_desc), currentComposer, 0
                        )
                        shown.isEmpty() -> EmptyStateView(
                            stringResource(R.string.main_no_tasks_today), stringResource(R.string.res_no_results_desc), currentComposer, 0
                        )
                        else -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                            items(shown, key = { it.id }) { survey -> SurveyCard(survey, isCheckedIn) { onSurveyClick(survey) } }
                            MainScreenContent.addSpacerItem(this)
                        }
                    }
                }
                else -> {}
            }
        }
    }
}

/** One survey of the list: title, reference number and store; it opens only when [enabled]. */
@Composable
private fun SurveyCard(survey: Survey, enabled: Boolean, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(survey.title, fontWeight = FontWeight.Bold, fontSize = 16.sp, color = Color(0xFF0F172A))
                Text(stringResource(R.string.main_task_ref, survey.id.toString()), fontSize = 12.sp, color = Color(0xFF64748B))
                if (survey.store_name != null) {
                    Text(listOfNotNull(survey.store_name, survey.city).joinToString(" - "), fontSize = 12.sp, color = Color(0xFF64748B))
                }
            }
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = if (enabled) Color(0xFF2563EB) else Color(0xFFCBD5E1))
        }
    }
}
