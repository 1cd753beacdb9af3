/*
 * Composes a modal drawer that starts open, runs DrawerStateStep1 on its state from the
 * composition's own coroutine scope, and expects the drawer to be closed afterwards with the
 * screen content showing.
 */
package it.norradex.app

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DrawerStateStepTest {
    @get:Rule
    val rule = createComposeRule()

    /** Choosing a drawer item closes the open drawer (the step the navigate lambda launches). */
    @Test
    fun drawerStepClosesTheOpenDrawer() {
        lateinit var drawerState: DrawerState
        lateinit var scope: CoroutineScope
        // The state and scope are caught from inside setContent because both remember calls work
        // only in composition; the test drives them afterwards from outside.
        rule.setContent {
            drawerState = rememberDrawerState(DrawerValue.Open)
            scope = rememberCoroutineScope()
            ModalNavigationDrawer(drawerContent = { ModalDrawerSheet { Text("Menu") } }, drawerState = drawerState) {
                Text("Home")
            }
        }
        // Confirms the drawer really starts open.
        rule.onNodeWithText("Menu").assertIsDisplayed()

        // The composition's scope carries the frame clock that drawer animations need; waitForIdle
        // lets the step and recomposition finish before the checks.
        scope.launch { DrawerStateStep1(drawerState) }
        rule.waitForIdle()

        assertTrue(drawerState.isClosed)
        rule.onNodeWithText("Home").assertIsDisplayed()
    }
}
