package com.rennenix.blackspell;

/**
 * One card of the spell list. The list row shows toString(), which is the spell's name.
 */
public class SpellCard {

    private final String name;

    public SpellCard(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
