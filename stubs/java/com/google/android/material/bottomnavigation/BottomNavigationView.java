// Stand-in for Material's BottomNavigationView: a row of its app:menu items; a tap goes to the listener.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    /**
     * These colours are fixed, where Material takes them from the theme or from app:itemTextColor.
     */
    private static final ColorStateList ITEM_COLORS = new ColorStateList(
            new int[][] {{android.R.attr.state_selected}, {}}, new int[] {0xFF00695C, 0xFF616161});
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        // Only app:menu is read; other attributes, such as app:itemIconTint, change nothing here.
        int menuResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuResId != 0) {
            // Any number of items is taken, whereas Material throws IllegalArgumentException
            // beyond five.
            new MenuInflater(context).inflate(menuResId, menu);
        }
        // As in Material, every item starts checkable and the first one checked.
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            item.setCheckable(true).setChecked(index == 0);
            TextView button = new TextView(context);
            button.setText(item.getTitle());
            button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(ITEM_COLORS);
            button.setOnClickListener(view -> select(item));
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(MenuItem item) {
        boolean accepted = listener == null || listener.onNavigationItemSelected(item);
        if (accepted && item.isCheckable()) {
            for (int index = 0; index < menu.size(); index++) {
                menu.getItem(index).setChecked(menu.getItem(index) == item);
            }
            showChecked();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showChecked();
    }

    /** Highlights the checked item, if the items are still checkable. */
    private void showChecked() {
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            getChildAt(index).setSelected(item.isCheckable() && item.isChecked());
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
