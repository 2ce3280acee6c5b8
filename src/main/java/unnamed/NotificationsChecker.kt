/*
 * Reads whether the user lets the app post notifications.
 */
package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationsChecker(context: Context) {
    @JvmField
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
