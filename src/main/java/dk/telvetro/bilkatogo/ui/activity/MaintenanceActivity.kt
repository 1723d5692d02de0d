/*
 * Shows a standalone maintenance screen outside BaseActivity, sets its status bar colour and
 * reports the screen to analytics.
 */
package dk.telvetro.bilkatogo.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.ActivityMaintenanceBinding

class MaintenanceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMaintenanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMaintenanceBinding.inflate(layoutInflater)

        setContentView(binding.root)

        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryBackground)

        // Tracking happens in onCreate, so every recreation, such as a rotation, reports the
        // screen again.
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Maintenance)
    }
}
