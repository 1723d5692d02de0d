/*
 * Shows an update prompt whose button opens the app's store listing through a market URI, falling
 * back to the path from the Path extra when no activity handles that URI.
 */
package dk.telvetro.bilkatogo.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.ActivityUpdateVersionBinding

class UpdateVersionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUpdateVersionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateVersionBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.UpdateVersion)
        val path = intent.getStringExtra("Path")
        binding.btnUpdate.setOnClickListener {
            AnalyticsHelper.logExternalClickEvent(path)
            // Without a path the button does nothing, even though the store link itself does not
            // use it.
            if(path != null){
                try{
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "dk.telvetro.bilkatogo"))
                    startActivity(intent)
                } catch (anfe: ActivityNotFoundException){
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(path))
                    startActivity(intent)
                }
            }
        }
    }
}
