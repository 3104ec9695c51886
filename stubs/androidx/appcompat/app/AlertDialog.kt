// Stand-in for androidx's AlertDialog (AAR not served here): hands on to the framework's.
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface

object AlertDialog {
    const val BUTTON_POSITIVE = DialogInterface.BUTTON_POSITIVE
    const val BUTTON_NEGATIVE = DialogInterface.BUTTON_NEGATIVE
    const val BUTTON_NEUTRAL = DialogInterface.BUTTON_NEUTRAL

    /**
     * Builds framework dialogs, unlike androidx's Builder, which builds its own AlertDialog.
     */
    class Builder(context: Context) : android.app.AlertDialog.Builder(context)
}
