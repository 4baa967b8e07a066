/*
 * Walks every nested class of R by reflection and asks the runtime resources about each field's
 * id, requiring its type name to match the class and its entry name to match the field.
 */
package id.my.johanwijanrko.sportsclub.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The committed R ids resolve to their own resources at run time (public.xml pins them). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResourceIdsTest {
    @Test
    fun everyCommittedIdNamesItsOwnResource() {
        val resources = RuntimeEnvironment.getApplication().resources
        for (type in R::class.java.declaredClasses) {
            for (field in type.declaredFields) {
                // The fields are static, so getInt takes null as receiver.
                val id = field.getInt(null)
                assertEquals("${type.simpleName}.${field.name}", type.simpleName, resources.getResourceTypeName(id))
                // R turns dots in entry names into underscores, e.g. Theme.SwimPoint.NoDrawer
                // becomes Theme_SwimPoint_NoDrawer.
                assertEquals("${type.simpleName}.${field.name}", field.name, resources.getResourceEntryName(id).replace('.', '_'))
            }
        }
    }
}
