package com.rennenix.blackspell;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The spell list's adapter: each row is the layout given (a TextView) showing its card's name.
 */
public class SpellCardAdapter extends ArrayAdapter<SpellCard> {

    public SpellCardAdapter(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public void addCard(SpellCard card) {
        add(card);
    }
}
