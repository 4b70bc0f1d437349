/*
 * Shows one title and one body passed as intent extras. getCallingIntent packs the extras, and
 * initDependencies fills analytics and the translations repository. onCreate binds the views and
 * copies the extras into fields. onStart sends a screen event and puts the repository's result for
 * each non-empty string into its view. The translation happens in onStart, so it is repeated each
 * time the screen becomes visible.
 */
package nl.eldevio.tom.ui.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.custom.ToolbarView;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.base.BaseActivity;
import nl.eldevio.tom.ui.info.di.DaggerTextualDetailComponent;
import nl.eldevio.tom.ui.info.di.TextualDetailModule;
import nl.eldevio.tom.ui.info.mvp.TextualDetailView;

public class TextualDetailActivity extends BaseActivity implements TextualDetailView {

    /**
     * The class-name prefix keeps these extras from colliding with other keys in the same intent.
     */
    private static final String TITLE_KEY = "TextualDetailActivity.title_extra";
    private static final String TEXT_KEY = "TextualDetailActivity.text_extra";

    @BindView(R.id.about_tom_section_title)
    TextView titleView;
    @BindView(R.id.about_tom_section_body)
    TextView bodyView;
    @BindView(R.id.base_toolbar)
    ToolbarView toolbar;

    /**
     * Stays null when the intent lacks the extra; onStart then leaves that view as the layout
     * defines it.
     */
    private String title;
    private String text;

    /**
     * Package-private so TextualDetailActivity_MembersInjector can assign it. It is null until
     * initDependencies has run.
     */
    Analytics analytics;
    TranslationsRepository translationsRepository;

    /**
     * For example, calling it with "a" and "b" yields an intent for this activity carrying
     * TITLE_KEY="a" and TEXT_KEY="b", which onCreate reads back.
     */
    public static Intent getCallingIntent(Context context, String title, String text) {
        Intent intent = new Intent(context, TextualDetailActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(TEXT_KEY, text);
        return intent;
    }

    @Override
    public void initDependencies(final AppComponent appComponent) {
        DaggerTextualDetailComponent.builder()
                .appComponent(appComponent)
                .textualDetailModule(new TextualDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textual_detail);
        // Must follow setContentView, because binding looks up the ids in the layout just set.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(TITLE_KEY)) {
                this.title = intent.getStringExtra(TITLE_KEY);
            }
            if (intent.hasExtra(TEXT_KEY)) {
                this.text = intent.getStringExtra(TEXT_KEY);
            }
        }
        // Routes the toolbar's back button to the normal back handling.
        toolbar.setOnBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen sends the event again.
        analytics.sendScreenToGa(this, "about-detail");
        // Null and "" both skip the lookup, so an absent or empty extra never reaches the
        // repository.
        if (title != null && !title.isEmpty()) {
            titleView.setText(translationsRepository.get(title));
        }
        if (text != null && !text.isEmpty()) {
            bodyView.setText(translationsRepository.get(text));
        }
    }

}
