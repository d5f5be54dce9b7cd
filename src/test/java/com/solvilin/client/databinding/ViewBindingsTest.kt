/*
 * Finds every generated view-binding class on the test classpath. Each one is inflated through its
 * static three-argument inflate method with a throwaway FrameLayout parent, and every public
 * instance field must come back non-null. The inflater comes from a fully set-up
 * AppCompatActivity. A second test checks that binding an included error layout against a whole
 * screen root finds the same view that findViewById does.
 */
package com.solvilin.client.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/** Every view-binding class inflates its layout in the app's theme and binds every field. */
@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun everyBindingInflatesAndBindsEveryField() {
        // Lists the class files under the databinding package on every classpath root. distinct
        // drops names that appear in more than one root. File(toURI()) needs each root to be a
        // plain directory, not a jar.
        val names = javaClass.classLoader!!.getResources("com/solvilin/client/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.distinct()
        // This pins the number of binding classes, so adding or removing a layout means changing
        // this count.
        assertEquals(82, names.size)
        for (name in names) {
            val type = Class.forName("com.solvilin.client.databinding.$name")
            val binding = try {
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, activity.layoutInflater, FrameLayout(activity), false)
            } catch (e: InvocationTargetException) {
                // Reflection wraps the layout's own failure. Rethrowing the cause reports the
                // binding name along with the real error.
                throw AssertionError("$name does not inflate: ${e.targetException}", e.targetException)
            }
            // Static fields are skipped; only the instance fields that hold views must be bound.
            type.fields.filter { !Modifier.isStatic(it.modifiers) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }

    @Test
    fun errorLayoutIsFoundAsAChildOfTheScreenRoot() {
        val root = FragmentMybookingsBinding.inflate(activity.layoutInflater).root
        // bind gets the whole screen root, not the included layout's own root. The view it finds
        // must be the same object findViewById reaches.
        val error = NointernetAndNodataLayoutBinding.bind(root)
        assertSame(root.findViewById(R.id.noInternetAndNoDataErrorLayout), error.noInternetAndNoDataErrorLayout)
    }
}
