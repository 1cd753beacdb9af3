package it.norradex.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.Survey

/** The list's static members that the Java lambda holders call. */
internal object MainScreenKt {
    /** The list's restart (ScreenRouteLambda kind 0): composed again through the composer it is given. */
    @JvmStatic
    fun updateMainScreen(
        viewModel: VirtusViewModel, onOpenMenu: () -> Unit, onSurveyClick: (Survey) -> Unit, changed: Int, composer: Composer,
        ignored: Int,
    ): Any {
        MainScreen(viewModel, onOpenMenu, onSurveyClick, composer, changed or 1)
        return Unit
    }
}

/** The error state's retry (ValueThunk kind 1): the surveys are fetched again. */
internal object MainScreenRetry {
    @JvmStatic
    fun fetchSurveysOnRetry(viewModel: VirtusViewModel): Any {
        viewModel.fetchSurveys()
        return Unit
    }
}

/** The search field (StringActionCallback kind 3) and the room below the last survey (ItemCallback kind 2). */
internal object MainScreenContent {
    @JvmStatic
    fun onSearchQueryChange(searchQuery: MutableState<String>, text: String): Any {
        searchQuery.value = text
        return Unit
    }

    @JvmStatic
    fun addSpacerItem(scope: LazyListScope): Any {
        scope.item { Spacer(Modifier.height(64.dp)) }
        return Unit
    }
}
