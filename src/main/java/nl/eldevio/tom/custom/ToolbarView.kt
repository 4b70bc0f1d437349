/*
 * Custom toolbar view that inflates a fixed layout, styles it from XML attributes, and switches
 * between a logo or title header and an inline search field. The constructor binds the child
 * views, reads colors, paddings, drawables and an optional back-button layout, then tints and pads
 * the icons. toggleSearchBar and hideSearchBar swap the search field against the logo and the left
 * button. Whether that left button is the back button or the inbox frame is decided by
 * leftButtonState through setBackOrInboxVisibility. The search icon's padding is saved when the
 * bar opens so that closing can restore it.
 */
package nl.eldevio.tom.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import nl.jip.benzineapp.R
import nl.eldevio.tom.R.styleable
import nl.eldevio.tom.custom.textviews.CustomTextView
import nl.eldevio.tom.utils.Utils
import nl.eldevio.tom.utils.ViewUtils
import nl.eldevio.tom.utils.exhaustive
import nl.eldevio.tom.utils.setOnThrottledClickListener

class ToolbarView : BaseToolbarView {

    enum class LeftButtonState {
        BACK,
        INBOX
    }
    /**
     * Assigning this does not update any view by itself. The new state shows only on the next call
     * that goes through setBackOrInboxVisibility, such as hideSearchBar or
     * setOnBackButtonVisibility.
     */
    var leftButtonState: LeftButtonState = LeftButtonState.BACK

    /**
     * Holds the search icon's bottom padding, captured when the search bar opens and applied to
     * all four sides when it closes. It stays 0 until the bar has been opened once through
     * toggleSearchBar.
     */
    private var originalSearchBtnIconPadding: Int = 0

    @BindView(R.id.navbar_text)
    lateinit var navBarText: CustomTextView

    @BindView(R.id.drawer_header_logo)
    lateinit var logo: ImageView

    @BindView(R.id.search_city)
    lateinit var searchCity: EditText

    @BindView(R.id.back_btn)
    lateinit var backBtn: ViewGroup

    @BindView(R.id.inboxFrame)
    lateinit var inboxFrame: ConstraintLayout

    @BindView(R.id.inboxCounter)
    lateinit var inboxCounter: NotificareUnreadCounterView

    @BindView(R.id.back_btn_ic)
    lateinit var backBtnIcon: ImageView

    @BindView(R.id.back_btn_background)
    lateinit var backBtnBackground: ImageView

    @BindView(R.id.search_btn_ic)
    lateinit var searchBtnIcon: ImageView

    @BindView(R.id.search_btn_background)
    lateinit var searchBtnBackground: ImageView

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        inflate(context, R.layout.toolbar_default, this)
        ButterKnife.bind(this, this)

        // Values resolve from the XML attributes first, then from the theme's R.attr.Toolbar
        // style, with no default style resource.
        val typedAttrs =
            context.obtainStyledAttributes(
                attr,
                styleable.Toolbar,
                R.attr.Toolbar,
                0
            )
        try {
            val backgroundColor =
                typedAttrs.getColor(
                    styleable.Toolbar_tbBackgroundColor,
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )

            val logoIcon = typedAttrs.getDrawable(styleable.Toolbar_tbLogo)

            // Kept for toggleSearchBar, which swaps the search icon to this drawable while the
            // search field is open.
            closeDrawable = typedAttrs.getDrawable(styleable.Toolbar_tbCloseDrawable)
            closeDrawablePadding =
                typedAttrs.getDimensionPixelSize(styleable.Toolbar_tbCloseDrawablePadding, 0)
            // The search drawable is the icon already in the inflated layout, not an attribute, so
            // the same icon comes back when the search closes.
            searchDrawable = searchBtnIcon.drawable

            val logoIconVPadding =
                typedAttrs.getDimensionPixelSize(styleable.Toolbar_tbLogoVerticalPadding, 0)
            val backButtonLayout =
                typedAttrs.getResourceId(styleable.Toolbar_tbBackButtonLayout, 0)
            // One value pads all four sides of the back icon; for example, 8px gives 8px on each
            // side, and 0 when the attribute is unset.
            val backBtnIconPadding =
                typedAttrs.getDimensionPixelSize(styleable.Toolbar_tbBackIconPadding, 0)
            val backBtnIconColor =
                typedAttrs.getColor(
                    styleable.Toolbar_tbButtonIconTint,
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )
            val backBtnBackgroundColor =
                typedAttrs.getColor(
                    styleable.Toolbar_tbButtonBackgroundTint,
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )

            root.setBackgroundColor(backgroundColor)

            // A custom layout, when given, replaces the default back button content
            if (backButtonLayout != 0) {
                val inflater = LayoutInflater.from(context)
                // Passing root with attachToRoot false gives the inflated view layout params for
                // root's type without adding it to root. It is then placed in backBtn instead of
                // the default children.
                val backButtonContent =
                    inflater.inflate(backButtonLayout, root, false)
                backBtn.removeAllViews()
                backBtn.addView(backButtonContent)
            } else {
                // Without a custom layout, the default icon and background drawables are tinted
                // and set back onto their views.
                val tintedBack = backBtnIcon.drawable
                ViewUtils.getTintDrawable(tintedBack, backBtnIconColor)
                backBtnIcon.setImageDrawable(tintedBack)

                val tintedBackground = backBtnBackground.drawable
                ViewUtils.getTintDrawable(tintedBackground, backBtnBackgroundColor)
                backBtnBackground.setImageDrawable(tintedBackground)
            }

            logo.setImageDrawable(logoIcon)
            logo.setPadding(0, logoIconVPadding, 0, logoIconVPadding)

            backBtnIcon.setPadding(
                backBtnIconPadding,
                backBtnIconPadding,
                backBtnIconPadding,
                backBtnIconPadding
            )

            // The search icon uses the button icon tint and its background uses the button
            // background tint, the same pair as the back button.
            ViewUtils.getTintDrawable(searchDrawable, backBtnIconColor)
            searchBtnIcon.setImageDrawable(searchDrawable)

            val tintedSearchBackground = searchBtnBackground.drawable
            ViewUtils.getTintDrawable(tintedSearchBackground, backBtnBackgroundColor)
            searchBtnBackground.setImageDrawable(tintedSearchBackground)
        } finally {
            // Runs in finally so the TypedArray is recycled even if reading an attribute or
            // touching a view throws.
            typedAttrs.recycle()
        }
    }

    override fun toggleSearchBar() {
        // The search field's visibility is the only state that decides which way the toggle goes.
        if (searchCity.visibility == View.VISIBLE) {
            searchCity.visibility = View.GONE
            setBackOrInboxVisibility(View.VISIBLE)

            searchBtnIcon.setImageDrawable(searchDrawable)
            searchBtnIcon.setPadding(
                originalSearchBtnIconPadding,
                originalSearchBtnIconPadding,
                originalSearchBtnIconPadding,
                originalSearchBtnIconPadding
            )

            logo.visibility = View.VISIBLE
        } else {
            searchCity.setText("")
            searchCity.visibility = View.VISIBLE
            searchCity.requestFocus()
            Utils.showKeyboard(context, searchCity)
            setBackOrInboxVisibility(View.GONE)

            searchBtnIcon.setImageDrawable(closeDrawable)
            // Padding is read before the close padding is set, so it saves the layout's value.
            // Only the bottom side is read, and all four sides are treated as equal. For example,
            // 12px is saved, 4px close padding is applied, and closing restores 12px.
            originalSearchBtnIconPadding = searchBtnIcon.paddingBottom
            searchBtnIcon.setPadding(
                closeDrawablePadding,
                closeDrawablePadding,
                closeDrawablePadding,
                closeDrawablePadding
            )

            logo.visibility = View.GONE
        }
    }

    override fun setTitle(text: String) {
        // An empty string shows the logo and hides the title, so this method never shows both at
        // once.
        if (text.isNotEmpty()) {
            logo.visibility = View.GONE
            title.text = text
            title.visibility = View.VISIBLE
        } else {
            logo.visibility = View.VISIBLE
            title.text = ""
            title.visibility = View.GONE
        }
    }

    override fun getSearchQuery(): String {
        return searchCity.text.toString()
    }

    override fun setOnSearchEditorActionListener(listener: TextView.OnEditorActionListener) {
        searchCity.setOnEditorActionListener(listener)
    }

    override fun setSearchHintText(text: String) {
        searchCity.hint = text
    }

    override fun getSearchBarVisibility(): Int {
        return searchCity.visibility
    }

    /**
     * Only hides the field; the left button, logo and search icon keep whatever state they had.
     */
    override fun resetToolbar() {
        searchCity.visibility = View.GONE
    }

    /**
     * Restores the left button, but unlike toggleSearchBar it leaves the search icon, its padding
     * and the logo as they are.
     */
    override fun hideSearchBar() {
        searchCity.visibility = View.GONE
        setBackOrInboxVisibility(View.VISIBLE)
    }

    override fun setOnBackButtonListener(listener: View.OnClickListener) {
        super.setOnBackButtonListener(listener)
        backBtn.setOnClickListener(listener)
    }

    override fun setOnBackButtonVisibility(visibility: Int) {
        // The visibility goes to the back button or the inbox frame depending on leftButtonState,
        // not always to the back button.
        super.setOnBackButtonVisibility(visibility)
        setBackOrInboxVisibility(visibility)
    }

    fun setInboxClickedListener(block: (View) -> Unit) {
        inboxFrame.setOnThrottledClickListener(block)
    }

    /**
     * Only one of the two left-slot views can be visible. The one picked by leftButtonState gets
     * the given visibility, and the other is set to GONE. Using the when as an expression via
     * exhaustive requires every enum value to be covered.
     */
    private fun setBackOrInboxVisibility(visibility: Int) {
        when (leftButtonState) {
            LeftButtonState.BACK -> {
                backBtn.visibility = visibility
                inboxFrame.visibility = View.GONE
            }
            LeftButtonState.INBOX -> {
                backBtn.visibility = View.GONE
                inboxFrame.visibility = visibility
            }
        }.exhaustive
    }
}
