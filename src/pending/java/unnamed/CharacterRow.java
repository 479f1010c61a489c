/*
 * Holds a row of CharacterItem objects and drives them from text. updateCharacters compares the
 * current characters with a new array through TextDiff, then keeps, inserts or blanks items to
 * match, and draw paints each item from left to right. setCharacterLists must come first, because
 * it builds the CharacterSet array handed to every item and the union of characters that the diff
 * needs.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CharacterRow {
    public final ArrayList<CharacterItem> items = new ArrayList<>();
    private final CharWidthCache options;
    private CharacterSet[] characterSets;
    private Set<Character> allCharacters;

    public CharacterRow(CharWidthCache options) {
        this.options = options;
    }

    /**
     * Shifts the canvas right by each item's width after drawing it, so the canvas ends up
     * translated by the row's total width.
     */
    public void draw(Canvas c, Paint tmpPaint) {
        int n = items.size();
        for (int i = 0; i < n; i++) {
            CharacterItem item = items.get(i);
            item.draw(c, tmpPaint);
            c.translate(item.getWidth(), 0);
        }
    }

    public void reset() {
        int n = items.size();
        for (int i = 0; i < n; i++) {
            items.get(i).reset();
        }
    }

    public char[] getCharacters() {
        int n = items.size();
        char[] out = new char[n];
        for (int i = 0; i < n; i++) {
            out[i] = items.get(i).getCharacter();
        }
        return out;
    }

    public void setTextSize(float size) {
        int n = items.size();
        for (int i = 0; i < n; i++) {
            items.get(i).setTextSize(size);
        }
    }

    public CharacterSet[] getCharacterSets() {
        return characterSets;
    }

    public float getWidth() {
        int n = items.size();
        float width = 0;
        for (int i = 0; i < n; i++) {
            width += items.get(i).getWidth();
        }
        return width;
    }

    public float getWeight() {
        int n = items.size();
        float weight = 0;
        for (int i = 0; i < n; i++) {
            weight += items.get(i).getWeight();
        }
        return weight;
    }

    public void setCharacterLists(String... sets) {
        characterSets = new CharacterSet[sets.length];
        for (int i = 0; i < sets.length; i++) {
            characterSets[i] = new CharacterSet(sets[i]);
        }
        allCharacters = new HashSet<>();
        for (int i = 0; i < sets.length; i++) {
            allCharacters.addAll(characterSets[i].getCharacters());
        }
        for (CharacterItem item : items) {
            item.setCharacterSets(characterSets);
        }
    }

    /**
     * srcIdx walks the new chars and tgtIdx walks items. Example: items 'a','b', new chars {'b'}
     * and actions {2, 0}: item 0 gets char 0 and item 1 gets 'b'. The blanked item stays in the
     * list until a later call finds its width at or below 0.
     */
    public void updateCharacters(char[] chars) {
        if (characterSets == null) {
            throw new IllegalStateException("Need to call #setCharacterLists first.");
        }

        // Dropping items whose width is not positive first means the diff sees only items that
        // still take space.
        int i = 0;
        while (i < items.size()) {
            if (items.get(i).getWidth() > 0) {
                i++;
            } else {
                items.remove(i);
            }
        }

        int[] actions = TextDiff.diff(getCharacters(), chars, allCharacters);

        int srcIdx = 0;
        int tgtIdx = 0;
        for (int j = 0; j < actions.length; j++) {
            // 0: same position, 1: inserted, 2: removed
            switch (actions[j]) {
                case 0 -> {
                    items.get(tgtIdx).setCharacter(chars[srcIdx]);
                    srcIdx++;
                    tgtIdx++;
                }
                case 1 -> {
                    // A new item gets the same characterSets array that setCharacterLists gave the
                    // existing items.
                    items.add(tgtIdx, new CharacterItem(characterSets, options));
                    items.get(tgtIdx).setCharacter(chars[srcIdx]);
                    srcIdx++;
                    tgtIdx++;
                }
                case 2 -> {
                    items.get(tgtIdx).setCharacter((char)0);
                    tgtIdx++;
                }
                default -> throw new IllegalArgumentException("Unknown action: "+actions[j]);
            }
        }
    }
}
