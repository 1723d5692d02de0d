/*
 * Enumerates front page sliders by display title; WEEK_FEATURED is the only one.
 */
package dk.telvetro.bilkatogo.model

enum class FrontPageSliderWithAdhese(val title: String) {
    WEEK_FEATURED("Ugens Udvalgte")
}
