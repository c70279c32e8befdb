package org.colos.ejs.library.utils;

/** Stand-in for the EJS library's TranslatorUtil: this model ships no translations. */
public class TranslatorUtil {
}
