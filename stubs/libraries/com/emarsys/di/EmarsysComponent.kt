// Stand-in for the Emarsys SDK's isEmarsysComponentSetup (com.emarsys.di), which no registry here
// serves: true once Emarsys.setup has been given a configuration.
package com.emarsys.di

import com.emarsys.Emarsys

fun isEmarsysComponentSetup(): Boolean = Emarsys.config != null
