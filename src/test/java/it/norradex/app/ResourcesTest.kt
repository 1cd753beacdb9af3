/*
 * Checks that AppResources mirrors the generated R class, so that each nested holder's int fields
 * equal the R fields of the same name, and that a string resolves through an AppResources id under
 * Robolectric.
 */
package it.norradex.app

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun everyAppResourcesIdIsTheIdThatRGives() {
        var checked = 0
        // Each nested class of AppResources is paired by its simple name with R's nested class. A
        // holder with no R counterpart makes Class.forName throw.
        for (holder in AppResources::class.java.declaredClasses) {
            val rHolder = Class.forName("it.norradex.app.R\$" + holder.simpleName)
            for (field in holder.declaredFields) {
                assertEquals("${holder.simpleName}.${field.name}", field.getInt(null), rHolder.getField(field.name).getInt(null))
                checked++
            }
        }
        // The lower bound makes the test fail if reflection found few or no fields and so compared
        // almost nothing.
        assertTrue(checked > 300)
    }

    @Test
    fun aStringResolvesByItsAppResourcesId() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("NorraDex", context.getString(AppResources.string.app_name))
        assertTrue(context.getString(AppResources.string.dash_hello_user, "Anna").contains("Anna"))
    }
}
