// Stand-in for the Emarsys SDK's EmarsysConfig (com.emarsys.config), which no registry here
// serves: the application, application code and merchant id that B2GApplication sets up with.
package com.emarsys.config

import android.app.Application

class EmarsysConfig(
    val application: Application,
    val applicationCode: String?,
    val merchantId: String?
)
