// Stand-in for androidx's ContextCompat (AAR not served here): hands on to the framework.
package androidx.core.content

import android.content.Context

object ContextCompat {
    fun getColor(context: Context, id: Int) = context.getColor(id)
}
