/*
 * A horizontal bar of icon-and-label tabs inflated from a layout. addTab tags each tab with its
 * position and paints it in the default color, and setSelected recolors the tabs. A click reports
 * the tapped tab's tag to the registered listener but does not move the highlight, so the caller
 * must call setSelected. In the layout editor, three sample tabs are shown.
 */
package nl.eldevio.tom.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import nl.jip.benzineapp.R;

public class TabBarView extends LinearLayout implements View.OnClickListener {
    public interface TabBarClickListener {
        void onTabSelected(int id);
    }

    private Context context;

    private int selectedColor;
    private int defaultColor;

    private TabBarClickListener listener;

    public TabBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray  styleAttributes  = context.obtainStyledAttributes(attrs, nl.eldevio.tom.R.styleable.TabBar);

        try {
            selectedColor = styleAttributes.getColor(nl.eldevio.tom.R.styleable.TabBar_tabSelectedColor, ContextCompat.getColor(context, android.R.color.black));
            defaultColor = styleAttributes.getColor(nl.eldevio.tom.R.styleable.TabBar_tabDefaultColor, ContextCompat.getColor(context, android.R.color.white));
        } finally {
            styleAttributes.recycle();
        }

        if(isInEditMode()) {
            addTab("Tab", android.R.drawable.ic_dialog_alert,0);
            addTab("Tab", android.R.drawable.ic_dialog_alert,1);
            addTab("Tab", android.R.drawable.ic_dialog_alert,2);

            setSelected(0);
        }
    }

    public void addTab(String name, int iconId, int position) {
        // The item is inflated without attaching, so its own layout params are kept, and is then
        // added at the end of the bar.
        FrameLayout tab = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_tabbar_item, this, false);

        ImageView iconView = tab.findViewById(R.id.tab_bar_item_icon);
        TextView labelView = tab.findViewById(R.id.tab_bar_item_label);

        // onClick reports this tag back, and it must be an Integer for the cast there.
        tab.setTag(position);
        iconView.setImageResource(iconId);
        iconView.setColorFilter(defaultColor);
        labelView.setText(name);
        labelView.setTextColor(defaultColor);

        tab.setOnClickListener(this);

        addView(tab);
    }

    /**
     * Tabs are matched by child index, not by tag. The reported tab is highlighted only when
     * positions were given in insertion order starting at 0, and an out-of-range position leaves
     * every tab in the default color.
     */
    public void setSelected(int position) {
        for(int i = 0; i < getChildCount(); i++) {
            ViewGroup tab = (ViewGroup)this.getChildAt(i);

            if(i == position) {
                setTabColor(tab, selectedColor);
            } else {
                setTabColor(tab, defaultColor);
            }
        }
    }

    public void setTabBarClickListener(TabBarClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only direct TextView and ImageView children are recolored; views nested deeper in the item
     * keep their colors.
     */
    private void setTabColor(ViewGroup tab, int color) {
        for(int i = 0; i < tab.getChildCount(); i++) {
            View child = tab.getChildAt(i);

            if(child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else if(child instanceof ImageView) {
                ((ImageView) child).setColorFilter(color);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks are ignored.
        if(listener != null) {
            listener.onTabSelected((int)view.getTag());
        }
    }
}
