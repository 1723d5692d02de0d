package dk.telvetro.bilkatogo.model

/**
 * A row inviting the user to fill out a survey; link is opened when its button is tapped.
 */
class SurveyItem(val link: String) : PageItem
