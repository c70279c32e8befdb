package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.Objects;

/** Stand-in for the EJS library's LocaleItem: "_default_" or a Java locale name. */
public class LocaleItem {

	private final Locale locale;

	private LocaleItem(Locale locale) { this.locale = locale; }

	/** The default item for "_default_", the item of an available Java locale, else null. */
	static public LocaleItem getLocaleItem(String name) {
		if("_default_".equals(name))
			return new LocaleItem(null);
		for(Locale locale : Locale.getAvailableLocales())
			if(locale.toString().equals(name))
				return new LocaleItem(locale);
		return null;
	}

	public boolean isDefaultItem() { return locale==null; }

	@Override
	public boolean equals(Object o) { return o instanceof LocaleItem && Objects.equals(locale,((LocaleItem) o).locale); }

	@Override
	public int hashCode() { return Objects.hashCode(locale); }
}
