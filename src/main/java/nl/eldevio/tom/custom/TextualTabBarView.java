/*
 * A row of text-only tabs in which the selected one differs in background, text color and font
 * style. The bar stays hidden until the first addTab. Each tab carries its position as a tag, and
 * both setSelected and clicks match tabs by that tag. A click first notifies the listener and then
 * moves the highlight, and selected remembers the last position set.
 */
package nl.eldevio.tom.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.textviews.CustomTextView;

public class TextualTabBarView extends LinearLayout implements View.OnClickListener {
    public interface TextualTabBarClickListener {
        void onTabSelected(int id);
    }

    private Context context;

    private int selectedBackgroundColor;
    private int defaultBackgroundColor;

    private int selectedTextColor;
    private int defaultTextColor;

    private int selectedFontStyle;
    private int defaultFontStyle;

    /**
     * Holds 0 until setSelected is called, even though no tab is highlighted yet.
     */
    private int selected;

    private TextualTabBarClickListener listener;

    public TextualTabBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // The bar is hidden so that an empty bar takes no space; addTab makes it visible.
        setVisibility(GONE);

        TypedArray  styleAttributes  = context.obtainStyledAttributes(attrs, nl.eldevio.tom.R.styleable.TextualTabBar);

        try {
            defaultTextColor = styleAttributes.getColor(nl.eldevio.tom.R.styleable.TextualTabBar_ttbDefaultTextColor, ContextCompat.getColor(context, android.R.color.white));
            selectedTextColor = styleAttributes.getColor(nl.eldevio.tom.R.styleable.TextualTabBar_ttbSelectedTextColor, ContextCompat.getColor(context, android.R.color.black));
            defaultBackgroundColor = styleAttributes.getColor(nl.eldevio.tom.R.styleable.TextualTabBar_ttbDefaultBackground, ContextCompat.getColor(context, android.R.color.black));
            selectedBackgroundColor = styleAttributes.getColor(nl.eldevio.tom.R.styleable.TextualTabBar_ttbSelectedBackground, ContextCompat.getColor(context, android.R.color.white));
            defaultFontStyle = styleAttributes.getInt(nl.eldevio.tom.R.styleable.TextualTabBar_ttbDefaultFontStyle, 0);
            selectedFontStyle = styleAttributes.getInt(nl.eldevio.tom.R.styleable.TextualTabBar_ttbSelectedFontStyle, 0);
        } finally {
            styleAttributes.recycle();
        }

        if(isInEditMode()) {
            addTab("Tab", 0);
            addTab("Tab", 1);
            addTab("Tab", 2);

            setSelected(0);
        }
    }

    public void addTab(String name, int position) {
        if(getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }

        // The root of the item layout must be a CustomTextView, or this cast fails.
        CustomTextView tab = (CustomTextView) LayoutInflater.from(context).inflate(R.layout.view_textual_tabbar_item, this, false);

        tab.setTag(position);
        tab.setText(name);
        tab.setBackgroundColor(defaultBackgroundColor);
        tab.setFontStyle(defaultFontStyle);
        tab.setTextColor(defaultTextColor);

        tab.setOnClickListener(this);
        addView(tab);
    }

    public void setSelected(int position) {
        selected = position;

        for(int i = 0; i < getChildCount(); i++) {
            CustomTextView tab = (CustomTextView)this.getChildAt(i);

            // Tabs are compared by tag, so positions need not follow child order. A position that
            // no tab carries is still stored but leaves every tab unselected.
            if((int)tab.getTag() == position) {
                tab.setBackgroundColor(selectedBackgroundColor);
                tab.setFontStyle(selectedFontStyle);
                tab.setTextColor(selectedTextColor);
            } else {
                tab.setBackgroundColor(defaultBackgroundColor);
                tab.setFontStyle(defaultFontStyle);
                tab.setTextColor(defaultTextColor);
            }
        }
    }

    public int getSelected() {
        return selected;
    }

    public void setTabClickListener(TextualTabBarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The listener runs before the highlight moves, so getSelected inside the callback still
        // returns the previous position.
        if(listener != null) {
            listener.onTabSelected((int)view.getTag());
        }

        // This runs on every click, so tapping the current tab also restyles all tabs.
        setSelected((int)view.getTag());
    }
}
