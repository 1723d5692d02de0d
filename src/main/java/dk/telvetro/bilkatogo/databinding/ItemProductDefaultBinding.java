package dk.telvetro.bilkatogo.databinding;
