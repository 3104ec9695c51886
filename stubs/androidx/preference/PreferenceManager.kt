// Stand-in for androidx's PreferenceManager (AAR not served here): hands on to the framework's.
package androidx.preference

import android.content.Context

object PreferenceManager {
    fun getDefaultSharedPreferences(context: Context) =
        android.preference.PreferenceManager.getDefaultSharedPreferences(context)
}
