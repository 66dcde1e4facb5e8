package com.nl.launcher;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders apps by their names as the locale sorts them.
 */
final class AppNameComparator implements Comparator<ShortcutInfo> {
    private final Collator collator;

    AppNameComparator(Collator collator) {
        this.collator = collator;
    }

    @Override
    public int compare(ShortcutInfo a, ShortcutInfo b) {
        // String.valueOf turns a null title into "null", so such apps sort as that word.
        return this.collator.compare(String.valueOf(a.title), String.valueOf(b.title));
    }
}
