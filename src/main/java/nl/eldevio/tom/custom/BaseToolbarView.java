/*
 * An abstract app bar that holds a toolbar, a title and a search button, all filled in by
 * ButterKnife through the generated BaseToolbarView_ViewBinding. Subclasses supply the title and
 * all search-bar behaviour, and may override the setters that do nothing here.
 */
package nl.eldevio.tom.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;

import nl.jip.benzineapp.R;

abstract public class BaseToolbarView extends AppBarLayout {

    /**
     * Package-private so the binding class in this package can assign them; they are null until
     * binding runs, so the search button setters below throw if called earlier.
     */
    @BindView(R.id.toolbar)
    Toolbar root;
    @BindView(R.id.navbar_text)
    TextView title;
    @BindView(R.id.search_btn)
    View searchBtn;

    protected int closeDrawablePadding;
    Drawable searchDrawable;
    Drawable closeDrawable;

    public BaseToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    abstract public void setTitle(String text);

    /**
     * Does nothing here; a subclass that uses a FragmentManager overrides it.
     */
    public void setSupportFragmentManager(FragmentManager fragmentManager) {

    }

    public void setOnSearchBtnListener(OnClickListener listener) {
        searchBtn.setOnClickListener(listener);
    }

    public void setOnBackButtonListener(OnClickListener listener) {

    }

    public void setOnBackButtonVisibility(int visibility) {

    }

    public abstract void setSearchHintText(String text);

    /**
     * @return The visibility of the search bar
     */
    public abstract int getSearchBarVisibility();

    /**
     * @return The text that was searched
     */
    public abstract String getSearchQuery();

    public void setOnSearchEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {

    }

    public abstract void hideSearchBar();

    public abstract void toggleSearchBar();

    /**
     * Relies on searchBtn having been bound, like setOnSearchBtnListener.
     */
    public void setSearchBtnVisibility(int visibility) {
        searchBtn.setVisibility(visibility);
    }

    public void setFilterBtnVisibility(int visibility) {

    }

    public void setMenuBtnVisibility(int visibility) {

    }

    public abstract void resetToolbar();

}
