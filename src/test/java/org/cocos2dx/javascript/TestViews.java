/*
 * Depth-first search of a view tree for TextViews whose text exactly equals a string, plus a click
 * helper that insists on exactly one match.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Finds views by the words they show, as a person would. */
public final class TestViews {

    private TestViews() {
    }

    public static List<TextView> withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        // Buttons are TextViews, so they match too; the comparison uses the full text after
        // toString.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Parents are added before their children, in child index order.
                found.addAll(withText(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    public static void click(View root, String text) {
        List<TextView> found = withText(root, text);
        // Zero matches and several matches both fail, with the count in the message, e.g. "2 views
        // show 关闭".
        if (found.size() != 1) {
            throw new AssertionError(found.size() + " views show " + text);
        }
        found.get(0).performClick();
    }
}
